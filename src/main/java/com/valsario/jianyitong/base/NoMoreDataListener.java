/*
 * Callback a loader uses to report whether the list has reached its end.
 */
package com.valsario.jianyitong.base;

public interface NoMoreDataListener {
   void setNoMoreData(boolean noMoreData);
}
