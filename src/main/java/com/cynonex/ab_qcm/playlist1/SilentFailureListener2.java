/*
 * Failure callback that drops the exception; the constructor argument is not stored.
 */
package com.cynonex.ab_qcm.playlist1;

import com.google.android.gms.tasks.OnFailureListener;

public class SilentFailureListener2 implements OnFailureListener
{
    public SilentFailureListener2(Quiz_PlayList.CommentButtonAddedListener parent) {}

    @Override
    public void onFailure( Exception e)
    {
        // Action silencieuse en cas d’échec
    }
}
