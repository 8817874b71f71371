package com.garsatra.www.view.listener;

/** Told when a cart quantity changes. */
public interface ShopCarListener {
    void updateShopCar();
}
