package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.b_2;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.d.a.e_2;
import c.d.a.q;
import c.d.a.t;
import c.d.a.x;

import com.obtech.statussaver.Activity.ShowPictureItems;
import com.obtech.statussaver.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Lists the .jpg and .png files in the folder that PicturesFragment saves into, two per row,
 * without a download button action.
 */
public class SavedPicturesFragment extends Fragment {

    RecyclerView recyclerView;
    RecyclerView.g adapter;
    GridLayoutManager layoutManager;
    List<String> pictureList;
    TextView statusText;
    ImageView emptyImage;

    public SavedPicturesFragment() {
        // Required empty public constructor
    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_saved_picture, container, false);

        recyclerView = (RecyclerView)view.findViewById(R.id.savedPicturesRecView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(30);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        layoutManager = new GridLayoutManager(m(), 2);
        statusText = view.findViewById(R.id.statTxt);
        emptyImage = view.findViewById(R.id.cryingEmoji);
        recyclerView.setLayoutManager(layoutManager);

        pictureList = new ArrayList<>();

        // The list is filled before the adapter is created. The adapter keeps this same list
        // object, so T() can refill it in place.
        loadPictures();

        adapter = new SavedPictureAdapter((ArrayList) pictureList, m());// we pass the list of images to the adapter
        recyclerView.setAdapter(adapter);

        return view;
    }

    private void loadPictures() {
        //IMAGE
        try {
            // This must stay the same folder that PicturesFragment copies pictures into.
            String targetPath = Environment.getExternalStorageDirectory().toString()+ "/statussaver/";

            Log.d("test", "onStart: " + targetPath);

            File targetDirector = new File(targetPath);
            File[] files = targetDirector.listFiles();


            // Sorting the files
            Arrays.sort(files , e.a.a.a.c.b_2.c);

            // Visibility depends on the count of all files, before the extension filter below.
            if(files.length > 0){
                recyclerView.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);
                emptyImage.setVisibility(View.GONE);

            }

            for (int i = 0; i < files.length; i++) {
                // endsWith is case-sensitive, so ".JPG" and ".PNG" files are not listed.
                if(files[i].getName().endsWith(".jpg") || files[i].getName().endsWith(".png")) {
                    pictureList.add(files[i].getAbsolutePath());
                }
            }

        } catch (Exception ex) {

        }
    }
    @Override
    public void T() {
        super.T();
        // Clearing first stops each file from being listed twice after the reload.
        pictureList.clear();
        loadPictures();
        adapter.d();
    }

    @Override
    public void U() {
        super.U();
    }
    public class SavedPictureAdapter extends RecyclerView.g<SavedPictureAdapter.SavedPictureHolder> {

        List<String> pictures = new ArrayList<>();

        public SavedPictureAdapter(ArrayList<String> pictures, Context context) {
            //constructor
            this.pictures = pictures;
        }

        @NonNull
        @Override
        public SavedPictureHolder b(@NonNull ViewGroup parent, int viewType) {
            //set xml file to be used in the recView
            return new SavedPictureHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pictures_template, parent, false));

        }

        @Override
        public void b(@NonNull SavedPictureHolder holder, int position) {
            //image path | uri of each image on external storage
            final Uri uri = Uri.parse(pictures.get(position));
            // Each list entry is an absolute file path.
            File imgFile = new File(pictures.get(position));

            x requestCreator = t.a(SavedPicturesFragment.this.m()).a(imgFile);
            requestCreator.a();
            requestCreator.a(q.OFFLINE);
            requestCreator.b();
            requestCreator.a(holder.thumbnail, new e_2() {
                @Override
                public void a() {
                    Log.d("test", "onError: ");
                }

                @Override
                public void b() {

                }
            });

        }

        @Override
        public int a() {
            //total number of images
            return pictures.size();
        }

        class SavedPictureHolder extends RecyclerView.d0 implements View.OnClickListener {
            ImageView thumbnail;

            public SavedPictureHolder(@NonNull View itemView) {
                super(itemView);
                //initialize components

                thumbnail = itemView.findViewById(R.id.imageView);
                ImageButton downloadButton = itemView.findViewById(R.id.imgBdon);


                thumbnail.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                Intent opener = new Intent(SavedPicturesFragment.this.m(), ShowPictureItems.class);//start ShowPictureItems activity
                // The position is sent as a String under "pos", so ShowPictureItems has to parse
                // it.
                opener.putExtra("pos", "" + n());
                opener.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                b_2 activityOptions =
                        b_2.a(Objects.requireNonNull(SavedPicturesFragment.this.f()),
                                this.thumbnail,
                                "imageViewTrans1");
                Objects.requireNonNull(SavedPicturesFragment.this.m()).startActivity(opener, activityOptions.a());
            }
        }

    }
}
