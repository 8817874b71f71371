/*
 * Callbacks that refresh two lists of unspecified element type, one for each handling state.
 */
package com.garsatra.www.view;

import java.util.List;

public interface ApproveManagerView {

    void uodateNotDealList(List<?> list);

    void uodateHadDealList(List<?> list);
}
