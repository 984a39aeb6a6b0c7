package com.zalterix.cloud.activity.employee;

/**
 * Captures path and name at creation. Each run passes both to onSuccess, in that order.
 */
final class UploadIdPathRunnable implements Runnable {
  private final UploadIdActivity.UploadIdCallback owner;

  private final String path;

  private final String name;

  private UploadIdPathRunnable(UploadIdActivity.UploadIdCallback owner, String path, String name) {
    this.owner = owner;
    this.path = path;
    this.name = name;
  }

  public static Runnable create(UploadIdActivity.UploadIdCallback owner, String path, String name) {
    return new UploadIdPathRunnable(owner, path, name);
  }

  @Override
  public void run() {
    owner.onSuccess(path, name);
  }
}
