/*
 * Adapts a View.OnClickListener to an AutoShiftDialog by forwarding each clicked view to its
 * handleClick method; create is the only way to get one because the constructor is private.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

 final class ClickHandlerAdapter implements View.OnClickListener {
  private final AutoShiftDialog handler;

  private ClickHandlerAdapter(final AutoShiftDialog handler) {
    this.handler = handler;
  }

  public static View.OnClickListener create(final AutoShiftDialog handler) {
    return new ClickHandlerAdapter(handler);
  }

  @Override
  public void onClick(final View view) {
    handler.handleClick(view);
  }
}
