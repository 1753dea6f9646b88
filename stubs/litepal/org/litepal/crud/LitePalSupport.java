// Stand-in for LitePal 3.x (not served by any registry): the base class of the models LitePal stores.
// The app saves and reads them through the static LitePal calls, so it needs no member here.
package org.litepal.crud;

public class LitePalSupport {
}
