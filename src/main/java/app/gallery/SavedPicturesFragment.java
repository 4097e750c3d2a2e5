/*
 * Shows the pictures in ShowPictureItems.savedFolder() as a two-column grid, newest first; this is
 * the folder that PicturesFragment's download button copies into. The flow matches
 * PicturesFragment: onCreateView fills pictureList through loadPictures and passes that list to
 * SavedPictureAdapter. onResume clears, refills and refreshes the list, so a picture saved from
 * the other tab appears when this screen resumes. Cells show only the thumbnail, and tapping one
 * opens ShowPictureItems with its position.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import com.obtech.statussaver.Activity.ShowPictureItems;
import com.obtech.statussaver.R;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class SavedPicturesFragment extends Fragment {

    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    GridLayoutManager layoutManager;
    /**
     * Absolute paths of the saved pictures, shared as the same object with the adapter, so it is
     * refilled in place rather than replaced.
     */
    List<String> pictureList;
    TextView statusText;
    ImageView emptyImage;

    public SavedPicturesFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_saved_picture, container, false);

        recyclerView = view.findViewById(R.id.savedPicturesRecView);
        recyclerView.setHasFixedSize(true);
        // Keeps up to 30 off-screen item views bound, so scrolling back to them does not reload
        // their thumbnails.
        recyclerView.setItemViewCacheSize(30);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        layoutManager = new GridLayoutManager(getContext(), 2);
        statusText = view.findViewById(R.id.statTxt);
        emptyImage = view.findViewById(R.id.cryingEmoji);
        recyclerView.setLayoutManager(layoutManager);

        pictureList = new ArrayList<>();

        // The list is filled before the adapter is created. The adapter keeps this same list
        // object, so onResume() can refill it in place.
        loadPictures();

        // The raw cast holds because pictureList was created as an ArrayList just above.
        adapter = new SavedPictureAdapter((ArrayList) pictureList, getContext());// we pass the list of images to the adapter
        recyclerView.setAdapter(adapter);

        return view;
    }

    private void loadPictures() {
        //IMAGE
        try {
            // This is the download button's destination, so every picture copied there from the
            // status grid is listed here.
            String targetPath = ShowPictureItems.savedFolder().toString();

            Log.d("test", "onStart: " + targetPath);

            File targetDirector = new File(targetPath);
            // listFiles returns null when the folder is missing or unreadable. The sort then
            // throws, the catch takes the exception, and the views keep their earlier visibility.
            File[] files = targetDirector.listFiles();


            // Sorting the files
            Arrays.sort(files , LastModifiedFileComparator.LASTMODIFIED_REVERSE);

            // Files are newest first, so the most recently saved picture fills the first cell, and
            // its position is the one the click handler sends.
            for (int i = 0; i < files.length; i++) {
                // The name is lower-cased first, so ".JPG" and ".PNG" files are listed too.
                if(files[i].getName().toLowerCase().endsWith(".jpg") || files[i].getName().toLowerCase().endsWith(".png")) {
                    pictureList.add(files[i].getAbsolutePath());
                }
            }

            // Visibility depends on the count of pictures, after the extension filter above.
            if(pictureList.size() > 0){
                recyclerView.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);
                emptyImage.setVisibility(View.GONE);

            } else {
                recyclerView.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                emptyImage.setVisibility(View.VISIBLE);
            }

        } catch (Exception ex) {

        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Without the clear, the load already done in onCreateView would be added again and every
        // picture would show twice after the first resume.
        pictureList.clear();
        loadPictures();
        // One full refresh is enough, because the adapter reads the very list that was just
        // refilled.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Reads the shared path list by position for both the count and each cell. Unlike
     * PictureAdapter, it attaches no per-item listener while binding.
     */
    public class SavedPictureAdapter extends RecyclerView.Adapter<SavedPictureAdapter.SavedPictureHolder> {

        List<String> pictures = new ArrayList<>();

        public SavedPictureAdapter(ArrayList<String> pictures, Context context) {
            //constructor
            this.pictures = pictures;
        }

        @NonNull
        @Override
        public SavedPictureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            //set xml file to be used in the recView
            return new SavedPictureHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pictures_template, parent, false));

        }

        @Override
        public void onBindViewHolder(@NonNull SavedPictureHolder holder, int position) {
            File imgFile = new File(pictures.get(position));

            // Loads the saved file scaled to the cell and cropped to fill it, with the network
            // policy set so no network fetch is tried.
            Picasso.with(SavedPicturesFragment.this.getContext()).load(imgFile)
                    .fit()
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .centerCrop()
                    .into(holder.thumbnail, new Callback() {
                @Override
                public void onError() {
                    // A failed load is only logged; the cell gets no error image.
                    Log.d("test", "onError: ");
                }

                @Override
                public void onSuccess() {

                }
            });

        }

        @Override
        public int getItemCount() {
            //total number of images
            return pictures.size();
        }

        /**
         * Holds only the thumbnail. These cells have no download button, because the files are
         * already in the saved folder.
         */
        class SavedPictureHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView thumbnail;

            public SavedPictureHolder(@NonNull View itemView) {
                super(itemView);
                //initialize components

                thumbnail = itemView.findViewById(R.id.imageView);


                thumbnail.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                Intent opener = new Intent(SavedPicturesFragment.this.getContext(), ShowPictureItems.class);//start ShowPictureItems activity
                // The position goes as a string, e.g. the first cell sends "0", and it indexes the
                // newest-first order built by loadPictures.
                opener.putExtra("pos", "" + getAdapterPosition());
                // setFlags replaces every flag on the intent with this one.
                opener.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                ActivityOptionsCompat activityOptions =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(Objects.requireNonNull(SavedPicturesFragment.this.getActivity()),
                                this.thumbnail,
                                "imageViewTrans1");
                Objects.requireNonNull(SavedPicturesFragment.this.getContext()).startActivity(opener, activityOptions.toBundle());
            }
        }

    }
}
