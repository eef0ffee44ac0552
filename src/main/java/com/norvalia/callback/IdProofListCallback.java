package com.norvalia.callback;

import com.norvalia.model.IdProofType;

import java.util.ArrayList;

/** Told of the ID-type list once the answer's status and message are in ResponseInfo. */
public interface IdProofListCallback {
    void onIdProofsLoaded(ArrayList<IdProofType> idProofTypes);
}
