package dao;

import androidx.room.Dao;
import androidx.room.Query;

import entity.DownloadInfo;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface DownloadInfoDao {

    @Query("SELECT * FROM download_info")
    Flowable<List<DownloadInfo>> observeAll();
}
