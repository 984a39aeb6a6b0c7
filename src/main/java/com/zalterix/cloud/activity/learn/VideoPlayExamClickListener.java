/*
 * Starts the exam for the video being shown. It clears all stored exam results and passes the
 * video's id and name under "Extras.Matid" and "Extras.Mat_Title". It then opens the exam activity
 * and stops playback.
 */
package com.zalterix.cloud.activity.learn;

import android.os.Bundle;
import android.view.View;

import com.zalterix.cloud.activity.examination.DataExaminationActivity;
import com.zalterix.cloud.session.ExamResultRepository;

final class VideoPlayExamClickListener implements View.OnClickListener {

    private final VideoPlayActivity activity;

    private VideoPlayExamClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(VideoPlayActivity activity) {
        return new VideoPlayExamClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Results are wiped before the exam opens, so none from earlier remain in the repository.
        ExamResultRepository.deleteAllExamResults();
        Bundle bundle=new Bundle() ;
        bundle.putLong("Extras.Matid",activity.video.getMatuid());
        bundle.putString("Extras.Mat_Title",activity.video.getMatname());
        activity.openActivityWithBundle(DataExaminationActivity.class,bundle);
        // Stopping comes after the launch, so the player does not keep running behind the exam
        // screen.
        activity.videoPlayer.stopVideo();
    }
}
