/*
 * Hands each editor action from a text field to the fragment's onSearchAction, with all three
 * arguments unchanged.
 */
package com.zalterix.cloud.frgment.home.target;

final class ClerkTotalEditorListener implements android.widget.TextView.OnEditorActionListener {
  private final ClerkTotalRankFragment fragment;
  private ClerkTotalEditorListener(ClerkTotalRankFragment fragment) {
    this.fragment = fragment;
  }

  public static android.widget.TextView.OnEditorActionListener create(ClerkTotalRankFragment fragment) {
    return new ClerkTotalEditorListener(fragment);
  }

  @Override
  public boolean onEditorAction(android.widget.TextView textView, int actionId,
      android.view.KeyEvent keyEvent) {
    // The fragment's boolean is returned as is, and true tells the TextView the action was
    // handled.
    return fragment.onSearchAction(textView, actionId, keyEvent);
  }
}
