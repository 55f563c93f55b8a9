package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import java.util.ArrayList;
import java.util.List;

import app.music.data.CommentEntity;
import app.music.data.NewsInfoEntity;
import app.ui.base.StatusViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * View model of the discover tab (FindFragment), shared with its news and comment pages, which ask
 * the parent fragment's store for it. Each feed keeps the paging cursor the server sent last (empty
 * for the first page) and the page it returned; its status turns 0 each time a page is published,
 * an empty page after a failure included.
 */
public final class ListViewModel extends StatusViewModel {
    @NotNull
    public String newsCursor = "";
    @NotNull
    public final MutableLiveData<ArrayList<NewsInfoEntity>> newsInfo = new MutableLiveData<>();
    @NotNull
    public final LiveData<Integer> newsStatus = Transformations.map(newsInfo, page -> 0);

    @NotNull
    public String commentCursor = "";
    @NotNull
    public final MutableLiveData<List<CommentEntity>> comments = new MutableLiveData<>();
    @NotNull
    public final LiveData<Integer> commentStatus = Transformations.map(comments, page -> 0);
}
