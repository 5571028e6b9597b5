/*
 * Shows the songs of one folder. onCreateView reads the two path arguments that newInstance
 * stored, and loadSongs asks SongRepository for the matching songs and wraps them in a new
 * SongAdapter. The fragment is the adapter's delete handler and scan listener, so delete requests,
 * finished scans and errors all come back here. Each successful event rebuilds the adapter from a
 * fresh query rather than editing the list in place.
 */
package selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.fragment;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.SongChangeCallback;
import app.listeners.callbacks.DeleteHandler;
import app.media.SongRepository;
import app.storage.AppUtils;
import app.ui.library.SongAdapter;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.R;
import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.model.SongModel;

import java.util.ArrayList;

/**
 * One tab of My Collection: the songs saved in one tool's output folder (either of its two path
 * forms), newest first, with the song actions of SongAdapter. From API 30 a delete is asked of
 * the system (request 589) and the list reloads when it is allowed.
 */
public class CollectionFragment extends Fragment implements DeleteHandler, SongChangeCallback {
    /**
     * Copied from the arguments in onCreateView; together with directory it selects the songs
     * loadSongs shows.
     */
    public String legacyPath;
    public String directory;
    public RecyclerView songRecyclerView;
    public SongAdapter adapter;

    /**
     * The values go into the arguments Bundle, so they come back when the system recreates the
     * fragment.
     */
    public static CollectionFragment newInstance(String legacyPathPart, String directory) {
        CollectionFragment fragment = new CollectionFragment();
        Bundle args = new Bundle();
        args.putString("legacy_path", legacyPathPart);
        args.putString("directory", directory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection, container, false);
        // This relies on the fragment being made with newInstance, because getArguments returns
        // null when no arguments were set.
        legacyPath = getArguments().getString("legacy_path");
        directory = getArguments().getString("directory");
        songRecyclerView = view.findViewById(R.id.CollectionRecyclerView);
        songRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loadSongs();
        return view;
    }

    public void loadSongs() {
        // Each call queries the repository again and makes a new adapter, so the list always
        // reflects the current media store.
        adapter = new SongAdapter(getContext(), SongRepository.getSongsMatching(getContext(), legacyPath, directory));
        // These links belong to the adapter and must be set again on each new one; without them,
        // deletes and scan results would not reach this fragment.
        adapter.deleteHandler = this;
        adapter.scanListener = this;
        songRecyclerView.setAdapter(adapter);
    }

    @Override
    public void requestDelete(Object item, int position) {
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external_primary"), ((SongModel) item).id));
        // createDeleteRequest exists only from API 30; the system shows its own confirmation for
        // the listed Uris.
        PendingIntent deleteRequest = MediaStore.createDeleteRequest(getContext().getContentResolver(), uris);
        try {
            // The request is started from the activity, so the result arrives in the activity's
            // onActivityResult, which hands it on here; 589 marks it as this request.
            getActivity().startIntentSenderForResult(deleteRequest.getIntentSender(), 589, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
        }
    }

    /** Handed on by MyCollectionActivity. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // songRecyclerView is null before onCreateView has run, so a result that arrives then
        // causes no reload.
        if (requestCode == 589 && resultCode == Activity.RESULT_OK && songRecyclerView != null) {
            loadSongs();
        }
    }

    /** A rename was scanned: show the new title. */
    @Override
    public void onComplete() {
        loadSongs();
    }

    @Override
    public void onError() {
        // Any error reported by the adapter's scan shows the same generic warning.
        AppUtils.showWarningDialog(getContext(), getContext().getResources().getString(R.string.wrong_warning), null);
    }
}
