/*
 * Shows the .mp4 files in the status folder as a two-column grid, newest first. Each cell shows a
 * mini thumbnail taken from the video and has a button that copies the video into the saved
 * folder. onCreateView wires the grid, the empty-state views and the adapter once. Every onResume
 * rereads the folder into videoList and tells the adapter to rebind, so files added or removed
 * while the fragment was away appear on return. The adapter reads videoList by position, and each
 * button keeps the File of its row as it was at bind time.
 */
package app.gallery;

import android.content.ContentValues;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtech.statussaver.Activity.PicDetail;
import com.obtech.statussaver.Activity.ShowPictureItems;
import com.obtech.statussaver.R;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the .mp4 files from the status folder chosen in settings, two per row, each with its first
 * frame as thumbnail. It uses the Pictures tab's layouts.
 */
public class VideosFragment extends Fragment {

    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    /**
     * Holds absolute paths in display order. It is the adapter's only data source, and loadVideos
     * refills it completely.
     */
    List<String> videoList = new ArrayList<>();
    TextView statusText;
    ImageView emptyImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picture, container, false);

        recyclerView = view.findViewById(R.id.picturesRecView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        statusText = view.findViewById(R.id.statTxt2);
        emptyImage = view.findViewById(R.id.cryingEmoji);
        adapter = new VideoAdapter();
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadVideos must run before notifyDataSetChanged so that the rebind reads the new list.
        loadVideos();
        adapter.notifyDataSetChanged();
    }

    private void loadVideos() {
        // Cleared first so that repeated resumes replace the entries instead of appending to them.
        videoList.clear();
        File[] files = PicDetail.statusFolder(getContext()).listFiles();
        // listFiles returns null when the folder is missing or unreadable. The list then stays
        // empty and the empty state shows.
        if (files != null) {
            // Sorting comes before filtering so the videos keep newest-first order: a file
            // modified at 300 lands ahead of one modified at 100.
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (File file : files) {
                // Lower-casing the name lets "clip.MP4" match as well as "clip.mp4".
                if (file.getName().toLowerCase().endsWith(".mp4")) {
                    videoList.add(file.getAbsolutePath());
                }
            }
        }

        // Exactly one of the two shows: either the grid, or the text and image pair of the empty
        // state.
        boolean empty = videoList.isEmpty();
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        statusText.setVisibility(empty ? View.VISIBLE : View.GONE);
        emptyImage.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies the video into the folder that the saved list reads and adds its media-store entry.
     */
    private void saveVideo(File video) {
        File dir = ShowPictureItems.savedFolder();
        try {
            // If the source has vanished or the copy fails, an IOException jumps to the catch,
            // which skips the media-store insert and the toast.
            FileUtils.copyFileToDirectory(video, dir);

            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            // The path is the destination folder plus the source name, which is where
            // copyFileToDirectory puts the copy.
            values.put(MediaStore.MediaColumns.DATA, dir + "/" + video.getName());
            getContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

            Toast.makeText(getContext(), "Saved", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    class VideoAdapter extends RecyclerView.Adapter<VideoHolder> {

        @NonNull
        @Override
        public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pictures_template, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
            final File video = new File(videoList.get(position));
            // The thumbnail is decoded again on every bind. For an unreadable file
            // createVideoThumbnail returns null, which leaves the image blank.
            holder.thumbnail.setImageBitmap(ThumbnailUtils.createVideoThumbnail(video.getPath(), MediaStore.Images.Thumbnails.MINI_KIND));
            holder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // video is captured on each bind, so a recycled holder gets a new listener
                    // that points at its new row.
                    saveVideo(video);
                }
            });
        }

        @Override
        public int getItemCount() {
            return videoList.size();
        }
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        ImageButton downloadButton;

        VideoHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imageView);
            downloadButton = itemView.findViewById(R.id.imgBdon);
        }
    }
}
