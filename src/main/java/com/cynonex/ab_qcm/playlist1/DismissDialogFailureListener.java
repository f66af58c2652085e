/*
 * On a failed update, dismisses owner.list's communityDialog so it does not stay open. The
 * exception is dropped.
 */
package com.cynonex.ab_qcm.playlist1;

import com.google.android.gms.tasks.OnFailureListener;

public class DismissDialogFailureListener implements OnFailureListener
{
    public final UserDocumentListener parent;

    public DismissDialogFailureListener( UserDocumentListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onFailure(Exception e)
    {
        parent.owner.list.communityDialog.dismiss();
    }
}
