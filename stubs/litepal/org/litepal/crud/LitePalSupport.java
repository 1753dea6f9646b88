// Stand-in for LitePal 3.x (not served by any registry): the base class of the app's stored models
// (sql.Customize). The app saves, finds and deletes them only through org.litepal.LitePal, so this
// class needs no member.
package org.litepal.crud;

public class LitePalSupport {
}
