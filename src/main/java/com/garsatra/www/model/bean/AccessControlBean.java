/*
 * Two-level record: a list of rooms, each holding the accounts listed for it. The fields have
 * getters only, so their values come from reading the reply.
 */
package com.garsatra.www.model.bean;

import java.util.List;

/**
 * Rooms of the building with the accounts allowed to open them (api/door/queryRoomLists).
 */
public class AccessControlBean {
    private List<RoomlistsBean> roomlists;

    public List<RoomlistsBean> getRoomlists() {
        return roomlists;
    }

    public static class RoomlistsBean {
        private String roomcode;
        private String roomname;
        /**
         * Nested list for each room; it is null when a room entry carries none, since no default
         * is set.
         */
        private List<AlistBean> alist;

        public String getRoomcode() {
            return roomcode;
        }

        public String getRoomname() {
            return roomname;
        }

        public List<AlistBean> getAlist() {
            return alist;
        }

        public static class AlistBean {
            /**
             * The account id is kept as text, not as a number.
             */
            private String accountid;
            private String accountname;

            public String getAccountid() {
                return accountid;
            }

            public String getAccountname() {
                return accountname;
            }
        }
    }
}
