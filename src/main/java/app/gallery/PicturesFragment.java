/*
 * Shows the pictures in the status folder given by PicDetail.statusFolder as a two-column grid,
 * newest first, and lets each one be copied into ShowPictureItems.savedFolder(). onCreateView
 * builds the grid and fills pictureList through loadPictures. onResume clears and refills that
 * same list, then refreshes the adapter. PictureAdapter reads the shared list by position, loads
 * each thumbnail from disk with Picasso and wires the download button. PictureHolder opens
 * PicDetail when a thumbnail is tapped. On every reload, loadPictures switches between the grid
 * and the empty-state text and image.
 */
package app.gallery;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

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
import java.util.Objects;

public class PicturesFragment extends Fragment {

    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    GridLayoutManager layoutManager;
    /**
     * Absolute paths of the listed pictures. The adapter holds this same object, so it must be
     * changed in place; assigning a new list here would leave the grid showing the old one.
     */
    List<String> pictureList;
    TextView statusText;
    ImageView emptyImage;

    public PicturesFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
          View view = inflater.inflate(R.layout.fragment_picture, container, false);

        recyclerView = view.findViewById(R.id.picturesRecView);
        recyclerView.setHasFixedSize(true);
          // Keeps up to 30 off-screen item views bound, so scrolling back to them needs no rebind
          // and no new thumbnail load.
          recyclerView.setItemViewCacheSize(30);
          recyclerView.setDrawingCacheEnabled(true);
          recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Two columns filled row by row, so with 5 pictures the last row holds a single cell.
        layoutManager = new GridLayoutManager(getContext(), 2);
        statusText = view.findViewById(R.id.statTxt2);
        emptyImage = view.findViewById(R.id.cryingEmoji);
        recyclerView.setLayoutManager(layoutManager);

        pictureList = new ArrayList<>();

        // The list is filled before the adapter is created. The adapter keeps this same list
        // object, so onResume() can refill it in place.
        loadPictures();

        // The raw cast holds because pictureList was created as an ArrayList just above.
        adapter = new PictureAdapter((ArrayList) pictureList, getContext());// we pass the list of images to the adapter
        recyclerView.setAdapter(adapter);

        return view;
    }

    private void loadPictures() {
        //IMAGE
        try {
            // Only the path string of the folder is used from here on.
            String targetPath = PicDetail.statusFolder(getContext()).toString();

            Log.d("test", "onStart: " + targetPath);

            File targetDirector = new File(targetPath);
            // listFiles returns null when the folder is missing or can't be read. The sort then
            // throws, the catch below takes the exception, and the list and view visibility stay
            // as they were.
            File[] files = targetDirector.listFiles();


            // Sorting the files
            Arrays.sort(files , LastModifiedFileComparator.LASTMODIFIED_REVERSE);

            // Files are now newest first, in reverse last-modified order: a.jpg modified after
            // b.png comes before it. This order is the list order and the position sent by the
            // click handlers.
            for (int i = 0; i < files.length; i++) {
                // The name is lower-cased first, so ".JPG" and ".PNG" files are listed too.
                if(files[i].getName().toLowerCase().endsWith(".jpg") || files[i].getName().toLowerCase().endsWith(".png")) {
                    // Full paths are stored so the adapter can load the file directly and the
                    // download handler can take the file name from it.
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
        // Clearing first avoids duplicates. onCreateView has already loaded the list, so without
        // this a folder of 3 pictures would show 6 after the first resume.
        pictureList.clear();
        loadPictures();
        // The adapter holds the same list, so one full refresh shows files that were added or
        // removed while paused.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Binds the shared path list to grid cells. Both the item count and each cell's file come from
     * pictures, so it must be the same object as pictureList.
     */
    public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureHolder> {

        List<String> pictures = new ArrayList<>();

        public PictureAdapter(ArrayList<String> pictures, Context context) {
            //constructor
            this.pictures = pictures;
        }

        @NonNull
        @Override
        public PictureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            //set xml file to be used in the recView
            return new PictureHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pictures_template, parent, false));

        }

        @Override
        public void onBindViewHolder(@NonNull PictureHolder holder, int position) {
            //image path | uri of each image on external storage
            final Uri uri = Uri.parse(pictures.get(position));
            File imgFile = new File(pictures.get(position));

            // fit() waits until the cell has a size and scales to it, centerCrop fills the cell
            // without distortion, and OFFLINE keeps the request away from the network.
            Picasso.with(PicturesFragment.this.getContext()).load(imgFile)
                    .fit()
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .centerCrop()
                    .into(holder.thumbnail, new Callback() {
                @Override
                public void onError() {
                    // A failed load is only logged; no error image is set.
                    Log.d("test", "onError: ");
                }

                @Override
                public void onSuccess() {

                }
            });


            //OPTION FOR SAVING TO GALLERY

            holder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //FUNCTION TO SAVE PICTURES

                    //image file path and name
                    File imgFile = new File(uri.toString()); //SOURCE FILE
                    // uri.toString() gives back the stored absolute path, so imgFile is the listed
                    // picture and name is its file name, for example /dir/abc.jpg gives abc.jpg.
                    String name = imgFile.getName();
                    //folder for saving image
                    File dir = ShowPictureItems.savedFolder(); //DESTINATION FOLDER

                    try {
                        // The copy keeps the same file name. If it throws an IOException, the
                        // media entry and the toast are both skipped.
                        FileUtils.copyFileToDirectory(imgFile,dir);

                        ContentValues values = new ContentValues();
                        // Only a .png ending, in any case, gives image/png; SHOT.PNG gives
                        // image/png, while abc.jpg and any other name give image/jpeg.
                        final String IMAGE_TYPE = name.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
                        // Built the way copyFileToDirectory names the copy, so the media entry
                        // points at the copied file, not at the source.
                        String pathSave = dir.toString() + "/" + name;
                        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                        values.put(MediaStore.Images.Media.MIME_TYPE, IMAGE_TYPE);
                        values.put(MediaStore.MediaColumns.DATA, pathSave);

                        // Adds the copy to the media store so that galleries can list it. This
                        // runs only after the copy succeeded.
                        PicturesFragment.this.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                        Toast.makeText(PicturesFragment.this.getContext(), "Saved", Toast.LENGTH_LONG).show();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            //total number of images
            return pictures.size();
        }

        class PictureHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView thumbnail;
            ImageButton downloadButton;

            public PictureHolder(@NonNull View itemView) {
                super(itemView);
                //initialize components

                thumbnail = itemView.findViewById(R.id.imageView);
                // The download button's listener is set in onBindViewHolder, because it needs the
                // current item's path. Setting it on each bind also keeps recycled holders
                // pointing at their new item.
                downloadButton = itemView.findViewById(R.id.imgBdon);


                //set listener to thumbnail
                thumbnail.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Sends the adapter position as a string, e.g. the third cell sends "2". The index
                // refers to the newest-first order built by loadPictures.
                Intent opener = new Intent(PicturesFragment.this.getContext(), PicDetail.class);
                opener.putExtra("pos", "" + getAdapterPosition());
                // setFlags replaces every flag on the intent with this single one.
                opener.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                // The tapped thumbnail is the shared element of the scene transition, under the
                // name imageViewTrans1.
                ActivityOptionsCompat activityOptions =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(Objects.requireNonNull(PicturesFragment.this.getActivity()),
                                this.thumbnail,
                                "imageViewTrans1");
                Objects.requireNonNull(PicturesFragment.this.getContext()).startActivity(opener, activityOptions.toBundle());
            }
        }

    }
}
