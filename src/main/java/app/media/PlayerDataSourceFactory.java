package app.media;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;

/**
 * The player's data sources for network and local playback: http(s) through the given factory,
 * files, content and assets through the platform.
 */
public final class PlayerDataSourceFactory implements DataSource.Factory {
    public final DefaultDataSource.Factory factory;

    public PlayerDataSourceFactory(Context context, DataSource.Factory httpFactory) {
        this.factory = new DefaultDataSource.Factory(context, httpFactory);
    }

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }
}
