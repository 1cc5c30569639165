/*
 * Shows one interview question above a list of its numbered answers, each row with a share button.
 * The question list builds it with three values: a flag choosing the fresher or experienced set,
 * the question text and the question's index. Those values go into the arguments bundle.
 * onCreateView reads them back, picks the matching string array through getFreshersAnswer or
 * getExperienceAnswer, and hands it to the inner adapter. The adapter renders each answer as HTML
 * and sends the question with that answer to a share chooser.
 */
package com.VeldeRio.HRInterviewQuestion.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.VeldeRio.HRInterviewQuestion.R;

public
class FragmentAnswer extends Fragment {

    ListView listView;
    TextView tvQuestion;
    AnswerDataAdapter answerDataAdapter;
    /**
     * Chooses the answer family: true loads the f-numbered arrays, false the e-numbered ones.
     */
    boolean isFreshers;
    Context context;
    String question;
    /**
     * Answer strings for the current question. One of the two lookup methods fills this array, and
     * only then is the adapter built from it.
     */
    String[] dataArray;
    /**
     * Index of the question within its list, which selects the answer array to load. The question
     * arrays and the numbered answer arrays must therefore stay in the same order.
     */
    int position;

    /**
     * Used when the system re-creates the fragment; every field stays unset until onCreateView
     * fills them from the arguments.
     */
    public FragmentAnswer() {
    }

    /**
     * Sets the fields for immediate use and copies the flag, question and index into the
     * arguments. The context is not stored in the bundle; onCreateView replaces it with the host
     * activity.
     */
    public FragmentAnswer(Context context, boolean isFreshers, String question, int pos) {
        this.context = context;
        this.isFreshers = isFreshers;
        position = pos;
        this.question = question;
        // Kept as arguments too, so the fragment can be re-created after rotation or restore.
        Bundle arguments = new Bundle();
        arguments.putBoolean("isFreshers", isFreshers);
        arguments.putString("question", question);
        arguments.putInt("position", pos);
        setArguments(arguments);
    }

    /**
     * Maps positions 0 to 18 onto the arrays e0 to e18, so position 4 loads e4. Any other value
     * leaves dataArray as it was. getResources needs the fragment to be attached, which holds when
     * this is called from onCreateView.
     */
    public void getExperienceAnswer() {
        if (position == 0) {
            dataArray = getResources().getStringArray(R.array.e0);
        } else if (position == 1) {
            dataArray = getResources().getStringArray(R.array.e1);
        } else if (position == 2) {
            dataArray = getResources().getStringArray(R.array.e2);
        } else if (position == 3) {
            dataArray = getResources().getStringArray(R.array.e3);
        } else if (position == 4) {
            dataArray = getResources().getStringArray(R.array.e4);
        } else if (position == 5) {
            dataArray = getResources().getStringArray(R.array.e5);
        } else if (position == 6) {
            dataArray = getResources().getStringArray(R.array.e6);
        } else if (position == 7) {
            dataArray = getResources().getStringArray(R.array.e7);
        } else if (position == 8) {
            dataArray = getResources().getStringArray(R.array.e8);
        } else if (position == 9) {
            dataArray = getResources().getStringArray(R.array.e9);
        } else if (position == 10) {
            dataArray = getResources().getStringArray(R.array.e10);
        } else if (position == 11) {
            dataArray = getResources().getStringArray(R.array.e11);
        } else if (position == 12) {
            dataArray = getResources().getStringArray(R.array.e12);
        }else if (position == 13) {
            dataArray = getResources().getStringArray(R.array.e13);
        }else if (position == 14) {
            dataArray = getResources().getStringArray(R.array.e14);
        }else if (position == 15) {
            dataArray = getResources().getStringArray(R.array.e15);
        }else if (position == 16) {
            dataArray = getResources().getStringArray(R.array.e16);
        }else if (position == 17) {
            dataArray = getResources().getStringArray(R.array.e17);
        }else if (position == 18) {
            dataArray = getResources().getStringArray(R.array.e18);
        }

    }

    /**
     * Maps positions 0 to 29 onto the arrays f0 to f29. Any other index falls through to the
     * fresher question array itself, so the list then shows question texts in the answer rows.
     */
    public void getFreshersAnswer() {
        if (position == 0) {
            dataArray = getResources().getStringArray(R.array.f0);
        } else if (position == 1) {
            dataArray = getResources().getStringArray(R.array.f1);
        } else if (position == 2) {
            dataArray = getResources().getStringArray(R.array.f2);
        } else if (position == 3) {
            dataArray = getResources().getStringArray(R.array.f3);
        } else if (position == 4) {
            dataArray = getResources().getStringArray(R.array.f4);
        } else if (position == 5) {
            dataArray = getResources().getStringArray(R.array.f5);
        } else if (position == 6) {
            dataArray = getResources().getStringArray(R.array.f6);
        } else if (position == 7) {
            dataArray = getResources().getStringArray(R.array.f7);
        } else if (position == 8) {
            dataArray = getResources().getStringArray(R.array.f8);
        } else if (position == 9) {
            dataArray = getResources().getStringArray(R.array.f9);
        } else if (position == 10) {
            dataArray = getResources().getStringArray(R.array.f10);
        } else if (position == 11) {
            dataArray = getResources().getStringArray(R.array.f11);
        } else if (position == 12) {
            dataArray = getResources().getStringArray(R.array.f12);
        }else if (position == 13) {
            dataArray = getResources().getStringArray(R.array.f13);
        }else if (position == 14) {
            dataArray = getResources().getStringArray(R.array.f14);
        }else if (position == 15) {
            dataArray = getResources().getStringArray(R.array.f15);
        }else if (position == 16) {
            dataArray = getResources().getStringArray(R.array.f16);
        }else if (position == 17) {
            dataArray = getResources().getStringArray(R.array.f17);
        }else if (position == 18) {
            dataArray = getResources().getStringArray(R.array.f18);
        } else if (position == 19) {
            dataArray = getResources().getStringArray(R.array.f19);
        } else if (position == 20) {
            dataArray = getResources().getStringArray(R.array.f20);
        } else if (position == 21) {
            dataArray = getResources().getStringArray(R.array.f21);
        } else if (position == 22) {
            dataArray = getResources().getStringArray(R.array.f22);
        } else if (position == 23) {
            dataArray = getResources().getStringArray(R.array.f23);
        } else if (position == 24) {
            dataArray = getResources().getStringArray(R.array.f24);
        } else if (position == 25) {
            dataArray = getResources().getStringArray(R.array.f25);
        } else if (position == 26) {
            dataArray = getResources().getStringArray(R.array.f26);
        } else if (position == 27) {
            dataArray = getResources().getStringArray(R.array.f27);
        } else if (position == 28) {
            dataArray = getResources().getStringArray(R.array.f28);
        }else if (position == 29) {
            dataArray = getResources().getStringArray(R.array.f29);
        }else{
            dataArray = getResources().getStringArray(R.array.fresher);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The fields are read back from the arguments because an instance made by the empty
        // constructor has none of them set. The context becomes the host activity.
        context = getActivity();
        isFreshers = getArguments().getBoolean("isFreshers");
        question = getArguments().getString("question");
        position = getArguments().getInt("position");

        // Same layout as the question list; here the question header is not hidden and shows the
        // question text.
        View rootView = inflater.inflate(R.layout.activity_fresher, container, false);
        listView = rootView.findViewById(R.id.listView);
        tvQuestion = rootView.findViewById(R.id.tvQuestion);
        tvQuestion.setText(question);
        // position must already be read from the arguments, since both lookup methods branch on
        // it.
        if (isFreshers) {
            getFreshersAnswer();
        } else {
            getExperienceAnswer();
        }
        answerDataAdapter = new AnswerDataAdapter(context, dataArray);
        listView.setAdapter(answerDataAdapter);
        return rootView;
    }

    /**
     * Inner class so that the share action can read the fragment's question field.
     */
    class AnswerDataAdapter extends BaseAdapter {

        Context context;
        String[] answerArray;

        public AnswerDataAdapter(Context context, String[] answerArray) {
            this.context = context;
            this.answerArray = answerArray;
        }

        @Override
        public int getCount() {
            // One row per string in the chosen answer array.
            return answerArray.length;
        }

        @Override
        public Object getItem(int position) {
            return answerArray[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A row is inflated only when no recycled view is offered. A recycled row keeps its
            // layout and gets its texts and listener replaced below.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.data_item, null);
            }

            TextView id = convertView.findViewById(R.id.id);
            TextView title = convertView.findViewById(R.id.title);
            Button btnshare = convertView.findViewById(R.id.btnshare);
            // Numbers rows from one, so position 0 shows "# 1 Answer".
            id.setText("# " + (position + 1) + " " + "Answer");
            // The answer is parsed as HTML so that markup inside the string resources is shown
            // formatted.
            title.setText(Html.fromHtml(getItem(position).toString()));

            // A new listener is set on every bind so that a recycled row shares the answer at its
            // current position, not the one it first showed.
            btnshare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Plain-text send intent. Its text is the question, a line break, the
                        // answer string (not its rendered form), three line breaks and a store
                        // link built from the app's package name.
                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, "");
                        intent.putExtra(Intent.EXTRA_TEXT, question + "\n" + getItem(position).toString() + "\n" + "\n" + "\n" + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                        // The chooser lets the user pick the receiving app. If starting it throws,
                        // the catch shows a short toast instead of letting the exception escape.
                        startActivity(Intent.createChooser(intent, "Share..."));
                    } catch (Exception ignored) {
                        Toast.makeText
                                (context, "Sharing Not supported", Toast.LENGTH_SHORT).show();

                    }
                }
            });
            return convertView;
        }
    }
}
