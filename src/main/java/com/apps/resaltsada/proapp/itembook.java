/*
 * Holds three strings, an image value, a read URI and a download URI, each with a getter and a
 * setter, filled either by the three-argument constructor or through the setters.
 */
package com.apps.resaltsada.proapp;

public class itembook {
      private String Imge;
      private String uriread;
      private String Uridownlod;

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public  itembook(){

    }

    public itembook(String imge, String uriread, String uridownlod) {
        Imge = imge;
        this.uriread = uriread;
        Uridownlod = uridownlod;
    }

    public String getImge() {
        return Imge;
    }

    public void setImge(String imge) {
        Imge = imge;
    }

    public String getUriread() {
        return uriread;
    }

    public void setUriread(String uriread) {
        this.uriread = uriread;
    }

    public String getUridownlod() {
        return Uridownlod;
    }

    public void setUridownlod(String uridownlod) {
        Uridownlod = uridownlod;
    }
}
