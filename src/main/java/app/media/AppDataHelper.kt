package app.media

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.BaseBundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.work.impl.WorkDatabase_Impl
import androidx.room.Room

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import b5.u1

import c3.i0_2

import app.media.b_2
import app.media.f_2
import app.media.s_2

import callback.LiveStreamsCallback
import callback.LoginCallback

import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import a8.BottomSheetBehavior
import com.google.gson.Gson

import dao.MovieDao

import app.entity.CategoryEntity
import app.entity.ChannelEntity
import app.entity.MovieEntity
import app.entity.SeriesEntity

import androidx.arch.core.executor.ArchTaskExecutor

import factory.ListFactory

import ff.n1_2

import filter.EntityFilter

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.Locale
import java.util.concurrent.Executor
import java.util.function.Supplier
import java.util.logging.Level
import java.util.logging.Logger
import java.util.stream.Collectors

import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.HttpsURLConnection

import kotlin.coroutines.coroutineContext

import app.models.GroupEntry as CategoryItem
import model.DeviceLogin
import app.models.DownloadItem
import app.models.StreamItem as LiveItem
import app.model.UserSession as ServerInfo
import app.models.ProfileItem as UserAccount
import app.model.UserProfile as UserInfo
import app.models.StreamItem as VodItem

import navigation.Navigator

import org.json.JSONArray

import q2.a0_2
import q2.d0_2
import q2.u_2
import q2.v_2

import s0.a2_2
import s0.d2_2
import s0.w0_2
import s0.x_2

import support.DownloadListener
import app.channels.EntityMapper
import app.channels.DatabaseClearTask

import u2.y0_2

import util.AppUtils

import v1.m0_2

import selnetor.binge4k.R
import selnetor.binge4k.activity.ExoPlayerActivity
import selnetor.binge4k.activity.LiveTvActivity
import selnetor.binge4k.activity.SignInDeviceActivity
import selnetor.binge4k.db.AppDatabase
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

import x8.d1
import x8.f0_2
import x8.l0_2

import y1.y_2

/**
 * Shared helper whose role is chosen by [kind]; [primary] and [secondary] hold the state of that role.
 */
class AppDataHelper : x_2, LiveStreamsCallback, LoginCallback, qf.o_2, z3.m_2, oh.b_2
{
    // Role selector, fixed at construction. The m, onStart and toString methods branch on it, and
    // the two-argument and Int constructors use it to choose what goes into primary and secondary.
    @JvmField
    val kind: Int

    // First role slot. For example, it holds the SharedPreferences for kind 17, the Logger for
    // kind 8, the list head node for kind 12 and the record map for the default kind. Each method
    // casts it without checking.
    @JvmField
    var primary: Any? = null

    // Second role slot. For example, it holds the AppDatabase for kind 17, the Level for kind 8
    // and the key-to-entry HashMap for kind 12. getBackendFactory leaves it null until its first
    // call and then caches its map here.
    @JvmField
    var secondary: Any? = null

    companion object
    {
        @JvmField
        var instance: AppDataHelper? = null

        @JvmStatic
        fun isHlsUrl(url: String): Boolean
        {
            val lowerUrl = url.lowercase(Locale.getDefault())
            return lowerUrl.contains(".ts") || lowerUrl.contains("/ts") || lowerUrl.contains(".m3u8") || lowerUrl.contains("/m3u8")
        }

        @JvmStatic
        fun truncatedBytes(buffer: mi.g_2): String
        {
            // For any size up to 64 the first form is used. Above 64 the min is always 64, so a
            // 100-byte buffer gives the text of O(64) plus "...".
            val size = buffer.v
            if (size <= 64L)
            {
                return buffer.N().e()
            }
            return buffer.O(Math.min(size, 64L).toInt()).e() + "..."
        }

        @JvmStatic
        fun categoryTypeFor(type: String?): String
        {
            // Any other value, including null or an unknown key, falls back to "live". For
            // example, "json_series_cat" gives "series" and "json_vod" gives "live". The category
            // queries bind this result as the type column.
            return if ("json_live_cat" == type) "live" else if ("json_movie_cat" == type) "movie" else if ("json_series_cat" == type) "series" else "live"
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openUrlStream(url: String?): InputStream
        {
            // A null or empty URL fails with an IOException before any connection is made, so
            // callers handle it the same way as a network failure.
            if (url == null || url.isEmpty())
            {
                throw IOException(com.google.android.gms.ads.internal.client.a_2.i("Invalid URL: ", url))
            }
            val address = URL(url)
            val connection: URLConnection = if (url.startsWith("https://"))
            {
                address.openConnection() as HttpsURLConnection
            }
            else
            {
                address.openConnection() as HttpURLConnection
            }
            // Connecting and each read wait at most 15000 ms (15 s) before throwing.
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            connection.doInput = true
            // connect and getInputStream throw an IOException when the host cannot be reached or
            // the HTTP response is an error, so no partial stream is returned in those cases.
            connection.connect()
            return connection.getInputStream()
        }
    }

    // The argument order is kind, secondary, then primary, which is the reverse of the
    // four-argument constructor below. Callers must pass the slot values in this order.
    constructor(kind: Int, secondary: Any?, primary: Any?)
    {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    // Sets only the kind and leaves both slots null.
    constructor(kind: Int, marker: Boolean)
    {
        this.kind = kind
    }

    // Same as the first constructor, but with primary before secondary. The Boolean only picks
    // this overload.
    constructor(primary: Any?, secondary: Any?, kind: Int, marker: Boolean)
    {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    // Kind 0. Keeps the work database in primary and a b_2 built from it in secondary.
    constructor(database: WorkDatabase_Impl)
    {
        kind = 0
        primary = database
        secondary = b_2(database, 3)
    }

    // Fills both slots with defaults for kinds 8, 9, 12 and 13. Any other kind gets the
    // view-holder record containers used by consumeCallback, setCallback, clearPendingFlag and
    // removeViewHolder.
    constructor(kind: Int)
    {
        this.kind = kind
        when (kind)
        {
            8 ->
            {
                // Kind 8. The frame logging methods write through this logger at FINE and check
                // isLoggable2 first, so they only produce output when this logger is enabled at
                // FINE.
                val level = Level.FINE
                val logger = Logger.getLogger(hf.m_2::class.java.name)
                o5.b_2.k(level, "level")
                secondary = level
                o5.b_2.k(logger, "logger")
                primary = logger
            }

            9 ->
            {
                // Kind 9. These are the state for the WebVTT parser d, which reads primary as its
                // line buffer and secondary as the parser whose own buffer and token builder
                // handle STYLE blocks.
                primary = y1.s_2()
                secondary = i4.a_2()
            }

            12 ->
            {
                // Kind 12. The head node is the fixed sentinel of the circular list, and the
                // HashMap finds each key's entry. put, get, removeLast and toString all depend on
                // both.
                primary = m6.c_2(null)
                secondary = HashMap<Any?, Any?>()
            }

            13 ->
            {
                // Kind 13. getSafeKey locks and reads primary as its cache and acquires and
                // releases digest holders through secondary.
                primary = e7.k(1000L)
                secondary = f7.d_2.a(10, p8.f_2())
            }

            else ->
            {
                // Default kind. primary maps each view holder to its record, and secondary is the
                // container that removeViewHolder scans.
                primary = v.k(0)
                secondary = v.h_2()
            }
        }
    }

    // Kind 7. The status must pass the o5.b_2.k call before it is stored.
    constructor(status: n1_2, value: Any?)
    {
        kind = 7
        o5.b_2.k(status, "status")
        primary = status
        secondary = value
    }

    constructor(context: Context, kind: Int)
    {
        this.kind = kind
        when (kind)
        {
            17 ->
            {
                // Opens the app's private preferences file (mode 0), which stores the playlist
                // JSON, the three size counters and the order flags.
                primary = context.applicationContext.getSharedPreferences("APPLICATION_ID_js_binge4k5", 0)
                // Double-checked locking on the AppDatabase class, so only one database is built
                // even if several helpers are created at once. The outer check avoids the lock
                // once the instance exists.
                if (AppDatabase.instance == null)
                {
                    val databaseClass = AppDatabase::class.java
                    synchronized(databaseClass)
                    {
                        if (AppDatabase.instance == null)
                        {
                            val builder = Room.databaseBuilder(context.applicationContext, databaseClass, "binge4k_database")
                            // A schema change drops the catalogue, which the next sync fills again.
                            builder.fallbackToDestructiveMigration()
                            AppDatabase.instance = builder.build()
                        }
                    }
                }
                // Every catalogue read below casts secondary to AppDatabase, so all kind-17
                // helpers share this one database.
                secondary = AppDatabase.instance
            }

            else ->
            {
                // For any other kind, the context goes into primary and secondary stays null.
                // getBackendFactory reads the context from primary and fills secondary on its
                // first call.
                secondary = null
                primary = context
            }
        }
    }

    // Kind 1. Only secondary is set, and primary stays null.
    constructor(source: a3.g_2)
    {
        kind = 1
        secondary = source
    }

    // Kind 20. Keeps the value derived from the list in primary and the track type array in
    // secondary.
    constructor(list: d1, trackTypes: IntArray)
    {
        kind = 20
        primary = l0_2.n(list)
        secondary = trackTypes
    }

    // Kind 2. The Rect is reused on every insets pass in m, so no object is allocated each time
    // insets change.
    constructor(pager: androidx.viewpager.widget.n_2)
    {
        kind = 2
        secondary = pager
        primary = Rect()
    }

    // Kind 15. onDescribeResponse and onPauseResponse read this client back from secondary.
    constructor(client: q2.m_2)
    {
        kind = 15
        secondary = client
        primary = y_2.n(null)
    }

    // Each frame logger calls this first, so the message string is only built when the logger
    // would actually write at the stored level.
    fun isLoggable2(): Boolean = (primary as Logger).isLoggable(secondary as Level)

    // Returns one item per playlist entry whose URL passes the filter, carrying only the entry's
    // group, so a group repeats once for each of its entries. For example, with type 4 and the
    // URLs "a.m3u8" and "b.mp4", only the entry for a.m3u8 produces an item.
    fun getPlaylistItemsByKind(type: Int): ArrayList<CategoryItem>
    {
        val filteredItems = ArrayList<CategoryItem>()
        try
        {
            val jsonPlaylist = (primary as SharedPreferences).getString("json_playlist", null)
            // If no playlist is stored, the empty list is returned.
            if (jsonPlaylist != null)
            {
                val jsonArray = JSONArray(jsonPlaylist)
                for (j in 0 until jsonArray.length())
                {
                    val jsonObject = jsonArray.getJSONObject(j)
                    // getString throws when "url" or "group" is missing. The catch below then ends
                    // the scan, and only the items added before that entry are returned.
                    val url = jsonObject.getString("url")

                    // Kind 4 keeps stream links, every other kind keeps the rest.
                    val shouldAdd = if (type == 4) isHlsUrl(url) else !isHlsUrl(url)

                    if (shouldAdd)
                    {
                        filteredItems.add(CategoryItem("", jsonObject.getString("group"), ""))
                    }
                }
            }
        }
        catch (e: Exception)
        {
            // This expression does not affect the result. The method still returns whatever was
            // collected before the failure, and malformed JSON yields an empty list.
            AppUtils.random
        }
        return filteredItems
    }

    // Keeps only entries with stream URLs and maps them to LiveItem. Missing optional fields fall
    // back to "Default Name", the four-letter text "null" for the logo, and "Default group".
    fun getHlsPlaylistItems(): ArrayList<LiveItem>
    {
        val filteredItems = ArrayList<LiveItem>()
        try
        {
            val jsonPlaylist = (primary as SharedPreferences).getString("json_playlist", null)
            if (jsonPlaylist != null)
            {
                val jsonArray = JSONArray(jsonPlaylist)
                for (j in 0 until jsonArray.length())
                {
                    val jsonObject = jsonArray.getJSONObject(j)
                    // The url key is required. If it is missing, the catch stops the scan and the
                    // list built so far is returned.
                    val url = jsonObject.getString("url")

                    if (isHlsUrl(url))
                    {
                        filteredItems.add(
                            LiveItem(
                                jsonObject.optString("playlistName", "Default Name"),
                                jsonObject.getString("url"),
                                jsonObject.optString("logo", "null"),
                                jsonObject.optString("group", "Default group")
                            )
                        )
                    }
                }
            }
        }
        catch (e: Exception)
        {
            AppUtils.random
        }
        return filteredItems
    }

    // The complement of getHlsPlaylistItems: it keeps entries whose URL fails isHlsUrl and builds
    // VodItem with empty strings in the fourth and sixth arguments.
    fun getNonHlsPlaylistItems(): ArrayList<VodItem>
    {
        val filteredItems = ArrayList<VodItem>()
        try
        {
            val jsonPlaylist = (primary as SharedPreferences).getString("json_playlist", null)
            if (jsonPlaylist != null)
            {
                val jsonArray = JSONArray(jsonPlaylist)
                for (j in 0 until jsonArray.length())
                {
                    val jsonObject = jsonArray.getJSONObject(j)
                    val url = jsonObject.getString("url")

                    if (!isHlsUrl(url))
                    {
                        filteredItems.add(
                            VodItem(
                                jsonObject.optString("playlistName", "Default Name"),
                                jsonObject.getString("url"),
                                jsonObject.optString("logo", "null"),
                                "",
                                jsonObject.optString("group", "Default group"),
                                ""
                            )
                        )
                    }
                }
            }
        }
        catch (e: Exception)
        {
            // As in the other readers, a parse failure returns the items gathered so far, or an
            // empty list.
            AppUtils.random
        }
        return filteredItems
    }

    // Serializes the list with default Gson settings and stores it as the playlist.
    fun saveJsonPlaylist(playlistItems: ArrayList<*>?)
    {
        // A null list leaves the stored playlist untouched, while an empty list stores "[]" and so
        // clears it for the readers above.
        if (playlistItems == null) return
        // The list's runtime class is used as the type, so element types are resolved from each
        // element. Write failures are rethrown unchecked and nothing is stored.
        val json = Gson().toJson(playlistItems, playlistItems.javaClass)
        (primary as SharedPreferences).edit().putString("json_playlist", json).apply()
    }

    fun clearSizeCounters()
    {
        // The clear task runs later on the IO executor, but the counters are zeroed right away.
        // Until the task finishes, the counts can read 0 while rows are still in the database.
        ArchTaskExecutor.getIOThreadExecutor().execute(DatabaseClearTask(this, 1))
        (primary as SharedPreferences).edit().putInt("live_size_all", 0).putInt("movie_size_all", 0)
            .putInt("series_size_all", 0).apply()
    }

    // Each count reads 0 until a sync stores it or after clearSizeCounters runs.
    fun getLiveSizeAll(): Int = (primary as SharedPreferences).getInt("live_size_all", 0)
    fun getMovieSizeAll(): Int = (primary as SharedPreferences).getInt("movie_size_all", 0)
    fun getSeriesSizeAll(): Int = (primary as SharedPreferences).getInt("series_size_all", 0)
    // The home screens' counts (ActivityStatsTask): series, movies, live TV.
    fun getStatOne(): Int = getSeriesSizeAll()
    fun getStatTwo(): Int = getMovieSizeAll()
    fun getStatThree(): Int = getLiveSizeAll()

    // The same counts, as the refresh tasks name them.
    fun getLiveCount(): Int = getLiveSizeAll()
    fun getMovieCount(): Int = getMovieSizeAll()
    fun getSeriesCount(): Int = getSeriesSizeAll()

    // The database reads under the names the screens use: visible categories (in saveOrder's
    // order when one is given), every category of a type, all movies and series, and the catch-up
    // categories and channels.
    fun getCategories(type: String?): List<*> = getLiveCategories(type)
    fun getCategories(type: String?, saveOrder: String?): List<*> = sortChannelsByOrder(type, saveOrder)
    fun getCategoryList(type: String?): List<*> = getCategoriesByType(type)
    fun getMovies(): List<*> = getAllMovies()
    fun getSeries(): List<*> = getAllSeries()
    fun getCatchUpCategories(): List<*> = getTvArchiveChannels()
    fun getCatchUpStreams(categoryId: String?): List<*> = getVisibleChannelsForCategory(categoryId)

    // Reads only rows whose streamType is 'radio_streams'. Like the other raw reads below, it
    // acquires a pooled statement, runs a blocking query that must not be made from the main
    // thread, copies every row into an entity, and releases the cursor and statement in finally.
    fun getRadioChannels(): List<*>
    {
        val channelDao = (secondary as AppDatabase).channelDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM channels WHERE streamType = 'radio_streams'", 0)
        val database = channelDao.source as RoomDatabase
        // Throws when called inside a suspending Room transaction, before any query runs.
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        val channels = try
        {
            val dbIdIndex = f_2.g(cursor, "dbId")
            val nameIndex = f_2.g(cursor, "name")
            val streamIdIndex = f_2.g(cursor, "streamId")
            val streamIconIndex = f_2.g(cursor, "streamIcon")
            val categoryIdIndex = f_2.g(cursor, "categoryId")
            val streamTypeIndex = f_2.g(cursor, "streamType")
            val tvArchiveIndex = f_2.g(cursor, "tvArchive")
            // The capacity comes from the cursor's row count, so the list does not grow while rows
            // are copied.
            val list = ArrayList<ChannelEntity>(cursor.count)
            while (cursor.moveToNext())
            {
                val channel = ChannelEntity()
                channel.dbId = cursor.getInt(dbIdIndex)
                // Text columns turn SQL NULL into null. Integer columns such as tvArchive are read
                // directly, and SQLite reads a NULL integer as 0.
                channel.name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                channel.streamId = if (cursor.isNull(streamIdIndex)) null else cursor.getString(streamIdIndex)
                channel.streamIcon = if (cursor.isNull(streamIconIndex)) null else cursor.getString(streamIconIndex)
                channel.categoryId = if (cursor.isNull(categoryIdIndex)) null else cursor.getString(categoryIdIndex)
                channel.streamType = if (cursor.isNull(streamTypeIndex)) null else cursor.getString(streamTypeIndex)
                channel.tvArchive = cursor.getInt(tvArchiveIndex)
                list.add(channel)
            }
            list
        }
        finally
        {
            // Runs even if reading a row throws, so the cursor is closed and the pooled statement
            // is returned to Room in every case.
            cursor.close()
            query.release()
        }
        // EntityMapper with mode 3 turns each entity into the item type the caller expects. The
        // target list comes from ListFactory(2).
        return channels.stream()
            .map(EntityMapper(this, 3))
            .collect(Collectors.toCollection(ListFactory(2) as Supplier<MutableList<Any?>>))
    }

    // Loads the whole channels table into memory before EntityFilter(3) drops rows, so the cost
    // grows with the full table, not with the result size.
    fun getAllChannels(): List<*>
    {
        val channelDao = (secondary as AppDatabase).channelDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM channels", 0)
        val database = channelDao.source as RoomDatabase
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        val channels = try
        {
            val dbIdIndex = f_2.g(cursor, "dbId")
            val nameIndex = f_2.g(cursor, "name")
            val streamIdIndex = f_2.g(cursor, "streamId")
            val streamIconIndex = f_2.g(cursor, "streamIcon")
            val categoryIdIndex = f_2.g(cursor, "categoryId")
            val streamTypeIndex = f_2.g(cursor, "streamType")
            val tvArchiveIndex = f_2.g(cursor, "tvArchive")
            val list = ArrayList<ChannelEntity>(cursor.count)
            while (cursor.moveToNext())
            {
                val channel = ChannelEntity()
                channel.dbId = cursor.getInt(dbIdIndex)
                channel.name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                channel.streamId = if (cursor.isNull(streamIdIndex)) null else cursor.getString(streamIdIndex)
                channel.streamIcon = if (cursor.isNull(streamIconIndex)) null else cursor.getString(streamIconIndex)
                channel.categoryId = if (cursor.isNull(categoryIdIndex)) null else cursor.getString(categoryIdIndex)
                channel.streamType = if (cursor.isNull(streamTypeIndex)) null else cursor.getString(streamTypeIndex)
                channel.tvArchive = cursor.getInt(tvArchiveIndex)
                list.add(channel)
            }
            list
        }
        finally
        {
            cursor.close()
            query.release()
        }
        return channels.stream()
            .filter(EntityFilter(3))
            .map(EntityMapper(this, 2))
            .collect(Collectors.toCollection(ListFactory(2) as Supplier<MutableList<Any?>>))
    }

    fun buildChannelItem(channel: ChannelEntity): LiveItem
    {
        // Makes one extra category query for each call. A channel whose category is not found as
        // "live" gets an empty group name.
        val category = (secondary as AppDatabase).categoryDao().findCategory(channel.categoryId, "live")
        val categoryName = if (category != null) category.name else ""
        return LiveItem(channel.name, channel.streamId, channel.streamIcon, categoryName)
    }

    fun getChannelsForCategory(categoryId: String?): List<*>
    {
        // A null or empty id returns a new empty list without touching the database.
        if (categoryId != null && !categoryId.isEmpty())
        {
            // The filtered rows are collected into a list and then streamed again. The result is
            // the same as a single pass with the filter followed by EntityMapper mode 1.
            return (secondary as AppDatabase).channelDao()
                .getByCategory(categoryId)
                .stream()
                .filter(EntityFilter(2))
                .collect(Collectors.toList())
                .stream()
                .map(EntityMapper(this, 1))
                .collect(Collectors.toCollection(ListFactory(2) as Supplier<MutableList<Any?>>))
        }
        return ArrayList<Any?>()
    }

    // Unlike getChannelsForCategory, this passes null or empty ids straight to the DAO and applies
    // EntityFilter(6) before mapping with mode 4.
    fun getVisibleChannelsForCategory(categoryId: String?): List<*>
    {
        return (secondary as AppDatabase).channelDao()
            .getByCategory(categoryId)
            .stream()
            .filter(EntityFilter(6))
            .collect(Collectors.toList())
            .stream()
            .map(EntityMapper(this, 4))
            .collect(Collectors.toCollection(ListFactory(2) as Supplier<MutableList<Any?>>))
    }

    fun getLiveCategories(type: String?): List<*>
    {
        // Despite the method name, any category type can be read. For example, "json_movie_cat"
        // binds "movie" and null binds "live".
        val categoryType = categoryTypeFor(type)
        val database: RoomDatabase = (secondary as AppDatabase).categoryDao().database
        // Only visible categories are returned, in the order SQLite yields them, because the query
        // has no ORDER BY.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM categories WHERE type = ? AND is_visible = 1", 1)
        query.bindString(1, categoryType)
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        val categories = try
        {
            val idIndex = f_2.g(cursor, "id")
            val nameIndex = f_2.g(cursor, "name")
            val typeIndex = f_2.g(cursor, "type")
            val visibleIndex = f_2.g(cursor, "is_visible")
            val list = ArrayList<CategoryEntity>(cursor.count)
            while (cursor.moveToNext())
            {
                val id = if (cursor.isNull(idIndex)) null else cursor.getString(idIndex)
                val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                val rowType = if (cursor.isNull(typeIndex)) null else cursor.getString(typeIndex)
                val category = CategoryEntity(id, name, rowType)
                // Stored as an integer. Any non-zero value counts as visible, so every row this
                // query returns has visible set to true.
                category.visible = cursor.getInt(visibleIndex) != 0
                list.add(category)
            }
            list
        }
        finally
        {
            cursor.close()
            query.release()
        }
        return categories.stream()
            .map(EntityMapper(this, 0))
            .collect(Collectors.toCollection(ListFactory(2) as Supplier<MutableList<Any?>>))
    }

    // The same read as getLiveCategories but without the is_visible condition, so hidden
    // categories are included with visible set to false.
    fun getCategoriesByType(type: String?): List<*>
    {
        val categoryType = categoryTypeFor(type)
        val database: RoomDatabase = (secondary as AppDatabase).categoryDao().database
        val query = RoomSQLiteQuery.acquire("SELECT * FROM categories WHERE type = ?", 1)
        query.bindString(1, categoryType)
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        val categories = try
        {
            val idIndex = f_2.g(cursor, "id")
            val nameIndex = f_2.g(cursor, "name")
            val typeIndex = f_2.g(cursor, "type")
            val visibleIndex = f_2.g(cursor, "is_visible")
            val list = ArrayList<CategoryEntity>(cursor.count)
            while (cursor.moveToNext())
            {
                val id = if (cursor.isNull(idIndex)) null else cursor.getString(idIndex)
                val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                val rowType = if (cursor.isNull(typeIndex)) null else cursor.getString(typeIndex)
                val category = CategoryEntity(id, name, rowType)
                category.visible = cursor.getInt(visibleIndex) != 0
                list.add(category)
            }
            list
        }
        finally
        {
            cursor.close()
            query.release()
        }
        return categories.stream()
            .map(EntityMapper(this, 0))
            .collect(Collectors.toCollection(ListFactory(2) as Supplier<MutableList<Any?>>))
    }

    // Reads the whole movies table, then keeps rows passing EntityFilter(5) and maps them with
    // mode 5.
    fun getAllMovies(): List<*>
    {
        val movieDao = (secondary as AppDatabase).movieDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM movies", 0)
        val database = movieDao.database as RoomDatabase
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        val movies = try
        {
            val dbIdIndex = f_2.g(cursor, "dbId")
            val nameIndex = f_2.g(cursor, "name")
            val streamIdIndex = f_2.g(cursor, "streamId")
            val streamIconIndex = f_2.g(cursor, "streamIcon")
            val ratingIndex = f_2.g(cursor, "rating")
            val categoryIdIndex = f_2.g(cursor, "categoryId")
            val extensionIndex = f_2.g(cursor, "containerExtension")
            val list = ArrayList<MovieEntity>(cursor.count)
            while (cursor.moveToNext())
            {
                val movie = MovieEntity()
                movie.dbId = cursor.getInt(dbIdIndex)
                movie.name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                movie.streamId = if (cursor.isNull(streamIdIndex)) null else cursor.getString(streamIdIndex)
                movie.streamIcon = if (cursor.isNull(streamIconIndex)) null else cursor.getString(streamIconIndex)
                movie.rating = if (cursor.isNull(ratingIndex)) null else cursor.getString(ratingIndex)
                movie.categoryId = if (cursor.isNull(categoryIdIndex)) null else cursor.getString(categoryIdIndex)
                movie.containerExtension = if (cursor.isNull(extensionIndex)) null else cursor.getString(extensionIndex)
                list.add(movie)
            }
            list
        }
        finally
        {
            cursor.close()
            query.release()
        }
        return movies.stream()
            .filter(EntityFilter(5))
            .map(EntityMapper(this, 5))
            .collect(Collectors.toCollection(ListFactory(2) as Supplier<MutableList<Any?>>))
    }

    // A null or empty id returns an empty list with no query.
    fun getMoviesByCategory(categoryId: String?): List<*>
    {
        if (categoryId != null && !categoryId.isEmpty())
        {
            val database = (secondary as AppDatabase).movieDao().database as RoomDatabase
            // Sorted by dbId in descending order, so rows with higher dbId values come first.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM movies WHERE categoryId = ? Order By dbId Desc", 1)
            query.bindString(1, categoryId)
            database.assertNotSuspendingTransaction()
            val cursor = database.query(query)
            val movies = try
            {
                val dbIdIndex = f_2.g(cursor, "dbId")
                val nameIndex = f_2.g(cursor, "name")
                val streamIdIndex = f_2.g(cursor, "streamId")
                val streamIconIndex = f_2.g(cursor, "streamIcon")
                val ratingIndex = f_2.g(cursor, "rating")
                val categoryIdIndex = f_2.g(cursor, "categoryId")
                val extensionIndex = f_2.g(cursor, "containerExtension")
                val list = ArrayList<MovieEntity>(cursor.count)
                while (cursor.moveToNext())
                {
                    val movie = MovieEntity()
                    movie.dbId = cursor.getInt(dbIdIndex)
                    movie.name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                    movie.streamId = if (cursor.isNull(streamIdIndex)) null else cursor.getString(streamIdIndex)
                    movie.streamIcon = if (cursor.isNull(streamIconIndex)) null else cursor.getString(streamIconIndex)
                    movie.rating = if (cursor.isNull(ratingIndex)) null else cursor.getString(ratingIndex)
                    movie.categoryId = if (cursor.isNull(categoryIdIndex)) null else cursor.getString(categoryIdIndex)
                    movie.containerExtension = if (cursor.isNull(extensionIndex)) null else cursor.getString(extensionIndex)
                    list.add(movie)
                }
                list
            }
            finally
            {
                cursor.close()
                query.release()
            }
            // Unlike getAllMovies, no EntityFilter is applied here, so every row in the category
            // is mapped.
            return movies.stream()
                .map(EntityMapper(this, 5))
                .collect(Collectors.toCollection(ListFactory(2) as Supplier<MutableList<Any?>>))
        }
        return ArrayList<Any?>()
    }

    // Reads the whole series table, then keeps rows passing EntityFilter(4) and maps them with
    // mode 7.
    fun getAllSeries(): List<*>
    {
        val seriesDao = (secondary as AppDatabase).seriesDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM series", 0)
        val database = seriesDao.database as RoomDatabase
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        val seriesList = try
        {
            val dbIdIndex = f_2.g(cursor, "dbId")
            val nameIndex = f_2.g(cursor, "name")
            val seriesIdIndex = f_2.g(cursor, "seriesId")
            val coverIndex = f_2.g(cursor, "cover")
            val ratingIndex = f_2.g(cursor, "rating")
            val categoryIdIndex = f_2.g(cursor, "categoryId")
            val list = ArrayList<SeriesEntity>(cursor.count)
            while (cursor.moveToNext())
            {
                val series = SeriesEntity()
                series.dbId = cursor.getInt(dbIdIndex)
                series.name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                series.seriesId = if (cursor.isNull(seriesIdIndex)) null else cursor.getString(seriesIdIndex)
                series.cover = if (cursor.isNull(coverIndex)) null else cursor.getString(coverIndex)
                series.rating = if (cursor.isNull(ratingIndex)) null else cursor.getString(ratingIndex)
                series.categoryId = if (cursor.isNull(categoryIdIndex)) null else cursor.getString(categoryIdIndex)
                list.add(series)
            }
            list
        }
        finally
        {
            cursor.close()
            query.release()
        }
        return seriesList.stream()
            .filter(EntityFilter(4))
            .map(EntityMapper(this, 7))
            .collect(Collectors.toCollection(ListFactory(2) as Supplier<MutableList<Any?>>))
    }

    // A null or empty id returns an empty list. Otherwise rows come back in descending dbId order,
    // with no filter before mapping.
    fun getSeriesByCategory(categoryId: String?): List<*>
    {
        if (categoryId != null && !categoryId.isEmpty())
        {
            val database = (secondary as AppDatabase).seriesDao().database as RoomDatabase
            val query = RoomSQLiteQuery.acquire("SELECT * FROM series WHERE categoryId = ? Order By dbId DESC", 1)
            query.bindString(1, categoryId)
            database.assertNotSuspendingTransaction()
            val cursor = database.query(query)
            val seriesList = try
            {
                val dbIdIndex = f_2.g(cursor, "dbId")
                val nameIndex = f_2.g(cursor, "name")
                val seriesIdIndex = f_2.g(cursor, "seriesId")
                val coverIndex = f_2.g(cursor, "cover")
                val ratingIndex = f_2.g(cursor, "rating")
                val categoryIdIndex = f_2.g(cursor, "categoryId")
                val list = ArrayList<SeriesEntity>(cursor.count)
                while (cursor.moveToNext())
                {
                    val series = SeriesEntity()
                    series.dbId = cursor.getInt(dbIdIndex)
                    series.name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                    series.seriesId = if (cursor.isNull(seriesIdIndex)) null else cursor.getString(seriesIdIndex)
                    series.cover = if (cursor.isNull(coverIndex)) null else cursor.getString(coverIndex)
                    series.rating = if (cursor.isNull(ratingIndex)) null else cursor.getString(ratingIndex)
                    series.categoryId = if (cursor.isNull(categoryIdIndex)) null else cursor.getString(categoryIdIndex)
                    list.add(series)
                }
                list
            }
            finally
            {
                cursor.close()
                query.release()
            }
            return seriesList.stream()
                .map(EntityMapper(this, 7))
                .collect(Collectors.toCollection(ListFactory(2) as Supplier<MutableList<Any?>>))
        }
        return ArrayList<Any?>()
    }

    fun searchChannels(query: String?): List<*>
    {
        // The query must keep more than one character after trimming control characters and
        // spaces. For example, " a " returns an empty list and "ab" searches. The untrimmed
        // lowercased text is what gets bound, so surrounding spaces become part of the pattern.
        if (query != null && query.trim { it <= ' ' }.length > 1)
        {
            val channelDao = (secondary as AppDatabase).channelDao()
            val lowerCaseQuery = query.lowercase(Locale.getDefault())
            val database = channelDao.source as RoomDatabase
            // The bound text is wrapped in % on both sides, so it matches anywhere in the name. A
            // % or _ typed by the user also acts as a LIKE wildcard.
            val statement = RoomSQLiteQuery.acquire("SELECT * FROM channels WHERE name LIKE '%' || ? || '%'", 1)
            if (lowerCaseQuery == null)
            {
                statement.bindNull(1)
            }
            else
            {
                statement.bindString(1, lowerCaseQuery)
            }
            database.assertNotSuspendingTransaction()
            val cursor = database.query(statement)
            val channels = try
            {
                val dbIdIndex = f_2.g(cursor, "dbId")
                val nameIndex = f_2.g(cursor, "name")
                val streamIdIndex = f_2.g(cursor, "streamId")
                val streamIconIndex = f_2.g(cursor, "streamIcon")
                val categoryIdIndex = f_2.g(cursor, "categoryId")
                val streamTypeIndex = f_2.g(cursor, "streamType")
                val tvArchiveIndex = f_2.g(cursor, "tvArchive")
                val list = ArrayList<ChannelEntity>(cursor.count)
                while (cursor.moveToNext())
                {
                    val channel = ChannelEntity()
                    channel.dbId = cursor.getInt(dbIdIndex)
                    channel.name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                    channel.streamId = if (cursor.isNull(streamIdIndex)) null else cursor.getString(streamIdIndex)
                    channel.streamIcon = if (cursor.isNull(streamIconIndex)) null else cursor.getString(streamIconIndex)
                    channel.categoryId = if (cursor.isNull(categoryIdIndex)) null else cursor.getString(categoryIdIndex)
                    channel.streamType = if (cursor.isNull(streamTypeIndex)) null else cursor.getString(streamTypeIndex)
                    channel.tvArchive = cursor.getInt(tvArchiveIndex)
                    list.add(channel)
                }
                list
            }
            finally
            {
                cursor.close()
                statement.release()
            }
            // Search results pass EntityFilter(7) and are mapped with mode 6. This filter and mode
            // are separate from those used by getAllChannels.
            return channels.stream()
                .filter(EntityFilter(7))
                .map(EntityMapper(this, 6))
                .collect(Collectors.toCollection(ListFactory(2) as Supplier<MutableList<Any?>>))
        }
        return ArrayList<Any?>()
    }

    // Follows the same length and pattern rules as searchChannels, but returns all matching movies
    // without an EntityFilter step.
    fun searchMovies(query: String?): List<*>
    {
        if (query != null && query.trim { it <= ' ' }.length > 1)
        {
            val movieDao = (secondary as AppDatabase).movieDao()
            val lowerCaseQuery = query.lowercase(Locale.getDefault())
            val database = movieDao.database as RoomDatabase
            val statement = RoomSQLiteQuery.acquire("SELECT * FROM movies WHERE name LIKE '%' || ? || '%'", 1)
            if (lowerCaseQuery == null)
            {
                statement.bindNull(1)
            }
            else
            {
                statement.bindString(1, lowerCaseQuery)
            }
            database.assertNotSuspendingTransaction()
            val cursor = database.query(statement)
            val movies = try
            {
                val dbIdIndex = f_2.g(cursor, "dbId")
                val nameIndex = f_2.g(cursor, "name")
                val streamIdIndex = f_2.g(cursor, "streamId")
                val streamIconIndex = f_2.g(cursor, "streamIcon")
                val ratingIndex = f_2.g(cursor, "rating")
                val categoryIdIndex = f_2.g(cursor, "categoryId")
                val extensionIndex = f_2.g(cursor, "containerExtension")
                val list = ArrayList<MovieEntity>(cursor.count)
                while (cursor.moveToNext())
                {
                    val movie = MovieEntity()
                    movie.dbId = cursor.getInt(dbIdIndex)
                    movie.name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                    movie.streamId = if (cursor.isNull(streamIdIndex)) null else cursor.getString(streamIdIndex)
                    movie.streamIcon = if (cursor.isNull(streamIconIndex)) null else cursor.getString(streamIconIndex)
                    movie.rating = if (cursor.isNull(ratingIndex)) null else cursor.getString(ratingIndex)
                    movie.categoryId = if (cursor.isNull(categoryIdIndex)) null else cursor.getString(categoryIdIndex)
                    movie.containerExtension = if (cursor.isNull(extensionIndex)) null else cursor.getString(extensionIndex)
                    list.add(movie)
                }
                list
            }
            finally
            {
                cursor.close()
                statement.release()
            }
            return movies.stream()
                .map(EntityMapper(this, 5))
                .collect(Collectors.toCollection(ListFactory(2) as Supplier<MutableList<Any?>>))
        }
        return ArrayList<Any?>()
    }

    // Follows the same length and pattern rules as searchChannels. Matching series are mapped with
    // mode 7 and not filtered.
    fun searchSeries(query: String?): List<*>
    {
        if (query != null && query.trim { it <= ' ' }.length > 1)
        {
            val seriesDao = (secondary as AppDatabase).seriesDao()
            val lowerCaseQuery = query.lowercase(Locale.getDefault())
            val database = seriesDao.database as RoomDatabase
            val statement = RoomSQLiteQuery.acquire("SELECT * FROM series WHERE name LIKE '%' || ? || '%'", 1)
            if (lowerCaseQuery == null)
            {
                statement.bindNull(1)
            }
            else
            {
                statement.bindString(1, lowerCaseQuery)
            }
            database.assertNotSuspendingTransaction()
            val cursor = database.query(statement)
            val seriesList = try
            {
                val dbIdIndex = f_2.g(cursor, "dbId")
                val nameIndex = f_2.g(cursor, "name")
                val seriesIdIndex = f_2.g(cursor, "seriesId")
                val coverIndex = f_2.g(cursor, "cover")
                val ratingIndex = f_2.g(cursor, "rating")
                val categoryIdIndex = f_2.g(cursor, "categoryId")
                val list = ArrayList<SeriesEntity>(cursor.count)
                while (cursor.moveToNext())
                {
                    val series = SeriesEntity()
                    series.dbId = cursor.getInt(dbIdIndex)
                    series.name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                    series.seriesId = if (cursor.isNull(seriesIdIndex)) null else cursor.getString(seriesIdIndex)
                    series.cover = if (cursor.isNull(coverIndex)) null else cursor.getString(coverIndex)
                    series.rating = if (cursor.isNull(ratingIndex)) null else cursor.getString(ratingIndex)
                    series.categoryId = if (cursor.isNull(categoryIdIndex)) null else cursor.getString(categoryIdIndex)
                    list.add(series)
                }
                list
            }
            finally
            {
                cursor.close()
                statement.release()
            }
            return seriesList.stream()
                .map(EntityMapper(this, 7))
                .collect(Collectors.toCollection(ListFactory(2) as Supplier<MutableList<Any?>>))
        }
        return ArrayList<Any?>()
    }

    // Returns the live categories that contain at least one channel with a TV archive.
    fun getTvArchiveChannels(): List<*>
    {
        val appDatabase = secondary as AppDatabase
        val channelDao = appDatabase.channelDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM channels WHERE tvArchive = 1", 0)
        val database = channelDao.source as RoomDatabase
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        val archiveChannels = try
        {
            val dbIdIndex = f_2.g(cursor, "dbId")
            val nameIndex = f_2.g(cursor, "name")
            val streamIdIndex = f_2.g(cursor, "streamId")
            val streamIconIndex = f_2.g(cursor, "streamIcon")
            val categoryIdIndex = f_2.g(cursor, "categoryId")
            val streamTypeIndex = f_2.g(cursor, "streamType")
            val tvArchiveIndex = f_2.g(cursor, "tvArchive")
            val list = ArrayList<ChannelEntity>(cursor.count)
            while (cursor.moveToNext())
            {
                val channel = ChannelEntity()
                channel.dbId = cursor.getInt(dbIdIndex)
                channel.name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                channel.streamId = if (cursor.isNull(streamIdIndex)) null else cursor.getString(streamIdIndex)
                channel.streamIcon = if (cursor.isNull(streamIconIndex)) null else cursor.getString(streamIconIndex)
                channel.categoryId = if (cursor.isNull(categoryIdIndex)) null else cursor.getString(categoryIdIndex)
                channel.streamType = if (cursor.isNull(streamTypeIndex)) null else cursor.getString(streamTypeIndex)
                channel.tvArchive = cursor.getInt(tvArchiveIndex)
                list.add(channel)
            }
            list
        }
        finally
        {
            cursor.close()
            query.release()
        }
        // The set removes duplicate category ids. For example, archive channels in categories "5",
        // "5" and "9" give the ids {5, 9}. A null id is bound as NULL, which an IN list never
        // matches.
        val categoryIds = HashSet<String?>()
        for (channel in archiveChannels)
        {
            categoryIds.add(channel.categoryId)
        }
        // Without any archive channel, the second query is skipped and an empty list is returned.
        if (categoryIds.isEmpty())
        {
            return ArrayList<Any?>()
        }
        val categoryDao = appDatabase.categoryDao()
        val ids = ArrayList(categoryIds)
        val categoryDatabase: RoomDatabase = categoryDao.database
        // Builds one placeholder for each id. For the two ids above, the statement becomes "...
        // WHERE id IN (?,?) AND type = ?".
        val sql = StringBuilder("SELECT * FROM categories WHERE id IN (")
        val idCount = ids.size
        for (i in 0 until idCount)
        {
            sql.append("?")
            if (i < idCount - 1)
            {
                sql.append(",")
            }
        }
        val statement = sql.append(") AND type = ?").toString()
        // The type is bound at position idCount + 1, which is also the number of arguments the
        // statement is acquired with. In the example above, it is bound at position 3.
        val typeIndex = idCount + 1
        val categoryQuery = RoomSQLiteQuery.acquire(statement, typeIndex)
        var bindIndex = 1
        for (id in ids)
        {
            if (id == null)
            {
                categoryQuery.bindNull(bindIndex)
            }
            else
            {
                categoryQuery.bindString(bindIndex, id)
            }
            bindIndex++
        }
        categoryQuery.bindString(typeIndex, "live")
        categoryDatabase.assertNotSuspendingTransaction()
        val categoryCursor = categoryDatabase.query(categoryQuery)
        val categories = try
        {
            val idIndex = f_2.g(categoryCursor, "id")
            val nameIndex = f_2.g(categoryCursor, "name")
            val rowTypeIndex = f_2.g(categoryCursor, "type")
            val visibleIndex = f_2.g(categoryCursor, "is_visible")
            val list = ArrayList<CategoryEntity>(categoryCursor.count)
            while (categoryCursor.moveToNext())
            {
                val id = if (categoryCursor.isNull(idIndex)) null else categoryCursor.getString(idIndex)
                val name = if (categoryCursor.isNull(nameIndex)) null else categoryCursor.getString(nameIndex)
                val rowType = if (categoryCursor.isNull(rowTypeIndex)) null else categoryCursor.getString(rowTypeIndex)
                val category = CategoryEntity(id, name, rowType)
                category.visible = categoryCursor.getInt(visibleIndex) != 0
                list.add(category)
            }
            list
        }
        finally
        {
            categoryCursor.close()
            categoryQuery.release()
        }
        // Categories are mapped with mode 0, like the other category reads. Their order is
        // whatever SQLite returns for the IN query.
        return categories.stream()
            .map(EntityMapper(this, 0))
            .collect(Collectors.toCollection(ListFactory(2) as Supplier<MutableList<Any?>>))
    }

    // A null value throws a NullPointerException before anything is written, so the preference
    // keeps its old value.
    fun setBooleanPreference(key: String, value: Boolean?)
    {
        (primary as SharedPreferences).edit().putBoolean(key, value!!).apply()
    }

    // Puts the categories listed in saveOrder first, then the remaining ones.
    fun sortChannelsByOrder(
        type: String?,
        saveOrder: String?
    ): List<*>
    {
        // Starts from the visible categories only, so hidden ones never appear. A null or empty
        // saveOrder returns them unchanged.
        var result: List<*> = getLiveCategories(type)
        if (saveOrder != null && !saveOrder.isEmpty())
        {
            val orderIds = ArrayList<Int>()
            // The order is split on commas, with trailing empty pieces dropped, and each piece is
            // trimmed and parsed as an Int. For example, "12, 7,x,3," gives [12, 7, 3], because
            // the non-numeric "x" is skipped.
            for (idStr in saveOrder.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
            {
                try
                {
                    orderIds.add(idStr.trim { it <= ' ' }.toInt())
                }
                catch (e: NumberFormatException)
                {
                    AppUtils.random
                }
            }
            val catMap = HashMap<String?, CategoryItem>()
            // The mapped categories are treated as CategoryItem and indexed by id. If two
            // categories share an id, the later one replaces the earlier in the map.
            for (cat in result as List<CategoryItem>)
            {
                catMap[cat.id] = cat
            }
            val sorted = ArrayList<CategoryItem>()
            result = sorted
            val added = HashSet<String>()
            for (id in orderIds)
            {
                // Ids are compared through Int.toString. For example, "007" in saveOrder becomes
                // "7", which matches a category with id "7" but not one with id "007".
                val idText = id.toString()
                val cat = catMap[idText]
                if (cat != null)
                {
                    sorted.add(cat)
                    added.add(idText)
                }
            }
            // Categories missing from saveOrder are appended in HashMap iteration order, not in
            // database order.
            for (entry in catMap.entries)
            {
                if (!added.contains(entry.key))
                {
                    sorted.add(entry.value)
                }
            }
        }
        return result
    }

    // Only logs when isLoggable2 allows it. The message names the direction, stream id, end flag
    // and declared length, followed by at most 64 bytes of the payload from truncatedBytes.
    fun logDataFrame(direction: Int, streamId: Int, buffer: mi.g_2, length: Int, endStream: Boolean)
    {
        if (isLoggable2())
        {
            (primary as Logger).log(
                secondary as Level,
                "${com.google.android.gms.ads.internal.client.a_2.A(direction)} DATA: streamId=$streamId endStream=$endStream length=$length bytes=${truncatedBytes(buffer)}"
            )
        }
    }

    fun logGoAwayFrame(direction: Int, lastStreamId: Int, errorCode: kf.a_2?, debugData: mi.j)
    {
        if (isLoggable2())
        {
            val logger = primary as Logger
            val level = secondary as Level
            val directionText = com.google.android.gms.ads.internal.client.a_2.A(direction)
            // A null errorCode is logged as the text "null".
            val errorText = errorCode.toString()
            val length = debugData.d()
            // A new buffer filled from debugData is what truncatedBytes receives, so debugData
            // itself is not passed to it.
            val buffer = mi.g_2()
            buffer.Q(debugData)
            logger.log(
                level,
                "$directionText GO_AWAY: lastStreamId=$lastStreamId errorCode=$errorText length=$length bytes=" + truncatedBytes(buffer)
            )
        }
    }

    // The message always says ack=false, whatever frame it is called for.
    fun logPingFrame(direction: Int, bytes: Long)
    {
        if (isLoggable2())
        {
            (primary as Logger).log(
                secondary as Level,
                "${com.google.android.gms.ads.internal.client.a_2.A(direction)} PING: ack=false bytes=$bytes"
            )
        }
    }

    fun logRstStreamFrame(direction: Int, streamId: Int, errorCode: kf.a_2?)
    {
        if (isLoggable2())
        {
            (primary as Logger).log(
                secondary as Level,
                "${com.google.android.gms.ads.internal.client.a_2.A(direction)} RST_STREAM: streamId=$streamId errorCode=$errorCode"
            )
        }
    }

    // Lists only the settings for which l returns true, reading each value from the w array at the
    // setting's u index. The EnumMap prints them in enum declaration order.
    fun logSettingsFrame(direction: Int, settings: a8.f_2)
    {
        if (isLoggable2())
        {
            val logger = primary as Logger
            val level = secondary as Level
            val sb = StringBuilder().append(com.google.android.gms.ads.internal.client.a_2.A(direction))
                .append(" SETTINGS: ack=false settings=")
            val values = EnumMap<hf.n_2, Int>(hf.n_2::class.java)
            for (setting in hf.n_2.values())
            {
                if (settings.l(setting.u))
                {
                    val id = setting.u
                    values[setting] = (settings.w as IntArray)[id]
                }
            }
            logger.log(level, sb.append(values.toString()).toString())
        }
    }

    fun logWindowUpdateFrame(direction: Int, windowSizeIncrement: Long, streamId: Int)
    {
        if (isLoggable2())
        {
            (primary as Logger).log(
                secondary as Level,
                "${com.google.android.gms.ads.internal.client.a_2.A(direction)} WINDOW_UPDATE: streamId=$streamId windowSizeIncrement=$windowSizeIncrement"
            )
        }
    }

    // Handles a session description response. It reads the time range, builds one track for each
    // media entry with a known payload format, starts loading every track, and finally publishes
    // the timing to the source listener. A malformed range or the absence of tracks is reported
    // through client.u, and the method returns early.
    fun onDescribeResponse(response: s_2)
    {
        val client = secondary as q2.m_2
        // Without a "range" attribute, the default timing c is used. A range that fails to parse
        // reports the SDP error and returns before any track is created.
        var timing = a0_2.c
        val range = (response.w as d0_2).a.get("range") as String?
        if (range != null)
        {
            try
            {
                timing = a0_2.a(range)
            }
            catch (e: m0_2)
            {
                client.u.e("SDP format error.", e)
                return
            }
        }
        val uri: Uri = client.B
        val listener = client.u
        x8.s_2.d(4, "initialCapacity")
        // Tracks are collected into an array that starts with room for 4 and grows as needed.
        // Entries stay in media order, so a track's final position matches the order of its media
        // entries.
        var tracks = arrayOfNulls<Any>(4)
        var index = 0
        var count = 0
        while (true)
        {
            val mediaList = (response.w as d0_2).b
            if (index >= mediaList.x)
            {
                break
            }
            val media = mediaList.get(index) as q2.c_2
            // Only known RTP payload formats are playable.
            val format = when (com.bumptech.glide.d_2.H(media.j.b))
            {
                "MPEG4-GENERIC" -> 0
                "L8" -> 1
                "AC3" -> 2
                "AMR" -> 3
                "L16" -> 4
                "VP8" -> 5
                "VP9" -> 6
                "H264" -> 7
                "H265" -> 8
                "OPUS" -> 9
                "PCMA" -> 10
                "PCMU" -> 11
                "MP4A-LATM" -> 12
                "AMR-WB" -> 13
                "MP4V-ES" -> 14
                "H263-1998" -> 15
                "H263-2000" -> 16
                else -> -1
            }
            // Every known format code from 0 to 16 is handled the same way here. The number only
            // separates known payload formats from unknown ones (-1), which are skipped without
            // error.
            when (format)
            {
                in 0..16 ->
                {
                    val track = v_2(response.v as q2.n_2, media, uri)
                    val length = tracks.size
                    val newCount = count + 1
                    // The array is copied to a larger size only when f asks for more room than it
                    // currently has, so a response with four or fewer known tracks never
                    // reallocates.
                    val capacity = f0_2.f(length, newCount)
                    if (capacity > tracks.size)
                    {
                        tracks = Arrays.copyOf(tracks, capacity)
                    }
                    tracks[count] = track
                    count = newCount
                }

                else ->
                {
                }
            }
            index++
        }
        val trackList = l0_2.k(count, tracks)
        // If every media entry was unknown or the response had none, the error is reported and
        // nothing is added to the period.
        if (trackList.isEmpty())
        {
            listener.e("No playable track.", null)
            return
        }
        val endTimeUs = timing.b
        val period = listener.v as q2.r
        for (i in 0 until trackList.x)
        {
            val track = trackList.get(i) as v_2
            // Each load info is created with the track's position i and added to period.y before
            // its loading starts.
            val loadInfo = q2.q_2(period, track, i, period.B)
            period.y.add(loadInfo)
            val transport = loadInfo.a.b
            val callback = period.w
            loadInfo.b.f(transport, callback, 0)
        }
        val sourceListener = period.A.v as u_2
        // F is set from the end minus the start of the range. G is true and H false when the end
        // differs from the sentinel, and the reverse otherwise. All four fields are set before z
        // is called, so z sees a consistent state.
        sourceListener.F = y_2.P(endTimeUs - timing.a)
        sourceListener.G = !(endTimeUs == -9223372036854775807L)
        sourceListener.H = endTimeUs == -9223372036854775807L
        sourceListener.I = false
        sourceListener.z()
        // Set last, after all tracks have started loading and the listener has been updated.
        client.J = true
    }

    // Checks that the client state is 2, then moves it to 1 and clears L. If M holds a pending
    // position other than the sentinel, u is called with the value d0 gives for it.
    fun onPauseResponse()
    {
        val client = secondary as q2.m_2
        y1.c_2.g(client.I == 2)
        client.I = 1
        client.L = false
        val pendingSeekPositionUs = client.M
        if (pendingSeekPositionUs != -9223372036854775807L)
        {
            client.u(y_2.d0(pendingSeekPositionUs))
        }
    }

    override fun onListLoaded(status: String, items: ArrayList<Any?>?)
    {
        // primary holds the stream id this request was made for. A result that arrives after the
        // user switched streams, or after the activity began finishing, is dropped without any
        // change.
        val requestKey = primary as String
        val activity = secondary as LiveTvActivity
        if (requestKey == activity.streamId && !activity.isFinishing)
        {
            // The spinner is hidden as soon as a matching result arrives, even when the page check
            // below skips the result.
            val progress = activity.progressBar
            if (progress != null)
            {
                progress.visibility = View.GONE
            }
            val lastPage = java.lang.Boolean.TRUE
            // Results are applied unless lodeFirst is already TRUE, meaning no more pages, and no
            // adapter reload is pending through isAdp.
            if (lastPage != activity.lodeFirst || activity.isAdp)
            {
                if ("1" == status)
                {
                    if (items != null && !items.isEmpty())
                    {
                        // On the first page the existing items are cleared before new ones are
                        // added. For example, page 1 with 10 items replaces the list and sets
                        // pageIndex to 2 with more pages expected, and then page 2 with 4 items
                        // appends them and marks the last page.
                        if (activity.pageIndex == 1)
                        {
                            activity.itemsStreams?.clear()
                        }
                        activity.itemsStreams?.addAll(items)
                        activity.pageIndex++
                        activity.refreshChannelAdapter()
                        // Fewer than a full page means there is nothing more to load.
                        activity.lodeFirst = items.size < 10
                    }
                    else
                    {
                        // An empty successful page ends paging. The empty state is shown only when
                        // nothing was loaded before, that is, on page 1.
                        activity.lodeFirst = lastPage
                        if (activity.pageIndex == 1)
                        {
                            activity.updateEmptyState(false)
                        }
                    }
                }
                else
                {
                    // A failed status ends paging the same way, so no further pages are requested
                    // after an error.
                    activity.lodeFirst = lastPage
                    if (activity.pageIndex == 1)
                    {
                        activity.updateEmptyState(false)
                    }
                }
                // Both flags end up FALSE, which allows the next load to run.
                activity.pbVsbl = java.lang.Boolean.FALSE
                activity.isAdp = activity.pbVsbl
            }
        }
    }

    // Flags 4 and 8 select the pre- and post-layout record.
    fun consumeCallback(key: ViewHolder, flag: Int): af.b_2?
    {
        // Example: a record with flags 13 (8|4|1) consumed with flag 4 keeps 9, which still has
        // the 8 bit, so it stays. Consumed again with 8, it keeps 1, and since 1 & 0xc is 0, the
        // record is removed and recycled even though bit 1 is still set.
        val records = primary as v.k
        val index = records.d(key)
        // A negative index means the holder has no record. A missing record, or one without the
        // requested bit, returns null and changes nothing.
        if (index >= 0)
        {
            val info = records.j(index) as u1?
            if (info != null)
            {
                val flags = info.a
                if ((flags and flag) != 0)
                {
                    val remaining = flags and flag.inv()
                    info.a = remaining
                    val callback: af.b_2?
                    if (flag == 4)
                    {
                        callback = info.b
                    }
                    else
                    {
                        if (flag != 8)
                        {
                            throw IllegalArgumentException("Must provide flag PRE or POST")
                        }
                        callback = info.c
                    }
                    // When neither the 4 bit nor the 8 bit remains, the record is removed from the
                    // map, cleared and handed to u1.d.a, so it must not be used again after this
                    // call.
                    if ((remaining and 0xc) == 0)
                    {
                        records.h(index)
                        info.a = 0
                        info.b = null
                        info.c = null
                        u1.d.a(info)
                    }
                    return callback
                }
            }
        }
        return null
    }

    // Passes the disposable straight to the downstream observer in primary.
    override fun b(disposable: sf.b_2)
    {
        (primary as qf.o_2).b(disposable)
    }

    // Groups values by key in a circular list around the head node, where c links forward and d
    // links backward, so head.d is the last entry. get moves an entry to just after the head, and
    // removeLast takes from head.d backward.
    fun put(key: m6.g_2, value: Any?)
    {
        val entries = secondary as HashMap<Any?, Any?>
        var entry = entries[key] as m6.c_2?
        if (entry == null)
        {
            // A new key gets an entry linked in just before the head, at the end removeLast
            // reaches first, and registered in the map.
            entry = m6.c_2(key)
            entry.d = entry
            val head = primary as m6.c_2
            entry.d = head.d
            entry.c = head
            head.d = entry
            entry.d.c = entry
            entries[key] = entry
        }
        else
        {
            key.a()
        }
        // Values are appended, so the most recently added value for the key is the first one that
        // get or removeLast returns.
        if (entry.b == null)
        {
            entry.b = ArrayList<Any?>()
        }
        entry.b.add(value)
    }

    // Parses WebVTT data: header, NOTE and STYLE blocks, then cues.
    override fun d(
        data: ByteArray,
        offset: Int,
        length: Int,
        outputOptions: z3.l_2,
        output: y1.h_2
    )
    {
        // The parser reuses the primary buffer for each call, so this instance must not parse two
        // inputs at once.
        val webvttData = primary as y1.s_2
        webvttData.I(offset + length, data)
        webvttData.K(offset)
        val definedStyles = ArrayList<i4.b_2>()
        try
        {
            // Reads the WebVTT header. A header error is rethrown as an IllegalArgumentException,
            // so callers see only that exception type.
            i4.i_2.d(webvttData)
        }
        catch (e: m0_2)
        {
            throw IllegalArgumentException(e)
        }
        // Skips the rest of the header block up to its first empty line, or to the end of the
        // input.
        while (!TextUtils.isEmpty(webvttData.l(StandardCharsets.UTF_8)))
        {
        }
        val cueInfos = ArrayList<i4.c_2>()
        while (true)
        {
            var lineStart = 0
            // 0: end of input, 1: comment block, 2: style block, 3: cue
            var event = -1
            // Every pass assigns one of the four events, so this loop runs once. An exact "STYLE"
            // line gives 2, a line starting with "NOTE" gives 1, and any other line, including a
            // blank one, gives 3.
            while (event == -1)
            {
                lineStart = webvttData.b
                val line = webvttData.l(StandardCharsets.UTF_8)
                event = if (line == null) 0 else if ("STYLE" == line) 2 else if (line.startsWith("NOTE")) 1 else 3
            }
            // Rewinds to the start of the classified line, so each branch below reads that line
            // again itself.
            webvttData.K(lineStart)
            if (event == 0)
            {
                break
            }
            if (event == 1)
            {
                // A comment block is skipped through its first empty line.
                while (!TextUtils.isEmpty(webvttData.l(StandardCharsets.UTF_8)))
                {
                }
                continue
            }
            if (event == 2)
            {
                if (!cueInfos.isEmpty())
                {
                    throw IllegalArgumentException("A style block was found after the first cue.")
                }
                // Consumes the "STYLE" line itself. The block runs from the next line up to the
                // first empty line.
                webvttData.l(StandardCharsets.UTF_8)
                val cssParser = secondary as i4.a_2
                val styleInput = cssParser.a
                val tokenBuilder = cssParser.b
                tokenBuilder.setLength(0)
                val blockStart = webvttData.b
                while (!TextUtils.isEmpty(webvttData.l(StandardCharsets.UTF_8)))
                {
                }
                val blockData = webvttData.a
                // styleInput gets webvttData's array together with blockStart and the position
                // after the block, so the rule loop below reads only this STYLE block.
                styleInput.I(webvttData.b, blockData)
                styleInput.K(blockStart)
                val blockStyles = ArrayList<i4.b_2>()
                while (true)
                {
                    i4.a_2.c(styleInput)
                    var selector: String? = null
                    // A rule is only parsed when it starts with "::cue". For example, "::cue {"
                    // gives the empty selector that applies to every cue, and "::cue(#t.red)"
                    // gives "#t.red". Anything else ends parsing of this block.
                    if (styleInput.a() >= 5 && "::cue" == styleInput.w(5, StandardCharsets.UTF_8))
                    {
                        val selectorStart = styleInput.b
                        val token = i4.a_2.b(styleInput, tokenBuilder)
                        if (token != null)
                        {
                            if ("{" == token)
                            {
                                styleInput.K(selectorStart)
                                selector = ""
                            }
                            else
                            {
                                if ("(" == token)
                                {
                                    // Scans forward to the first ')'. Stepping back one makes the
                                    // selector text stop just before the ')'.
                                    var position = styleInput.b
                                    val limit = styleInput.c
                                    var done = false
                                    while (position < limit && !done)
                                    {
                                        done = styleInput.a[position++].toInt().toChar() == ')'
                                    }
                                    position--
                                    selector = styleInput.w(position - styleInput.b, StandardCharsets.UTF_8).trim { it <= ' ' }
                                }
                                // The next token must be ")". Otherwise the selector is dropped
                                // and the block ends.
                                if (")" != i4.a_2.b(styleInput, tokenBuilder))
                                {
                                    selector = null
                                }
                            }
                        }
                    }
                    // A missing selector or a missing "{" ends this block. Rules already parsed in
                    // it are still added below.
                    if (selector == null || "{" != i4.a_2.b(styleInput, tokenBuilder))
                    {
                        break
                    }
                    // Resets the style to its defaults, where -1 marks an int property as unset
                    // and false marks a colour as unset.
                    val style = i4.b_2()
                    style.a = ""
                    style.b = ""
                    style.c = Collections.emptySet()
                    style.d = ""
                    style.e = null
                    style.g = false
                    style.i = false
                    style.j = -1
                    style.k = -1
                    style.l = -1
                    style.m = -1
                    style.n = -1
                    style.p = -1
                    style.q = false
                    var target: String = selector
                    if (!target.isEmpty())
                    {
                        // A bracketed part is cut off the selector. When it matches the c pattern,
                        // its first group goes into d.
                        val voiceStart = target.indexOf('[')
                        if (voiceStart != -1)
                        {
                            val voiceMatcher = i4.a_2.c.matcher(target.substring(voiceStart))
                            if (voiceMatcher.matches())
                            {
                                style.d = voiceMatcher.group(1)!!
                            }
                            target = target.substring(0, voiceStart)
                        }
                        y_2.a
                        // The remaining selector splits into tag#id followed by classes. For
                        // example, "span#title.red.big" gives b = "span", a = "title" and c =
                        // {red, big}, while "#x" gives b = "" and a = "x".
                        val classDivision = target.split(".").toTypedArray()
                        val tagAndId = classDivision[0]
                        var idStart = tagAndId.indexOf('#')
                        if (idStart != -1)
                        {
                            style.b = tagAndId.substring(0, idStart)
                            idStart++
                            style.a = tagAndId.substring(idStart)
                        }
                        else
                        {
                            style.b = tagAndId
                        }
                        if (classDivision.size > 1)
                        {
                            val classCount = classDivision.size
                            y1.c_2.b(classCount <= classDivision.size)
                            val classes = Arrays.copyOfRange(classDivision, 1, classCount)
                            style.c = HashSet(Arrays.asList(*classes))
                        }
                    }
                    var blockEnd = false
                    var declarationToken: String? = null
                    // Reads "property: value" declarations until a "}" token or the end of the
                    // input.
                    while (!blockEnd)
                    {
                        val declarationStart = styleInput.b
                        declarationToken = i4.a_2.b(styleInput, tokenBuilder)
                        blockEnd = declarationToken == null || "}" == declarationToken
                        if (!blockEnd)
                        {
                            styleInput.K(declarationStart)
                            i4.a_2.c(styleInput)
                            val property = i4.a_2.a(styleInput, tokenBuilder)
                            if (!property.isEmpty() && ":" == i4.a_2.b(styleInput, tokenBuilder))
                            {
                                i4.a_2.c(styleInput)
                                val expression = StringBuilder()
                                var expressionEnd = false
                                while (!expressionEnd)
                                {
                                    val valueStart = styleInput.b
                                    val valueToken = i4.a_2.b(styleInput, tokenBuilder) ?: break
                                    if ("}" == valueToken || ";" == valueToken)
                                    {
                                        styleInput.K(valueStart)
                                        expressionEnd = true
                                    }
                                    else
                                    {
                                        expression.append(valueToken)
                                    }
                                }
                                // A value is kept only when it ended at ";" or "}". Text cut off
                                // by the end of the input, or an empty value, is ignored.
                                val value = if (expressionEnd) expression.toString() else null
                                if (value != null && !value.isEmpty())
                                {
                                    val endPosition = styleInput.b
                                    val endToken = i4.a_2.b(styleInput, tokenBuilder)
                                    if (";" == endToken || "}" == endToken)
                                    {
                                        // A closing "}" is pushed back, so the declaration loop
                                        // sees it next and ends the rule.
                                        if ("}" == endToken)
                                        {
                                            styleInput.K(endPosition)
                                        }
                                        if ("color" == property)
                                        {
                                            style.f = y1.f_2.a(value, true)
                                            style.g = true
                                        }
                                        else if ("background-color" == property)
                                        {
                                            style.h = y1.f_2.a(value, true)
                                            style.i = true
                                        }
                                        else if ("ruby-position" == property)
                                        {
                                            if ("over" == value)
                                            {
                                                style.p = 1
                                            }
                                            else if ("under" == value)
                                            {
                                                style.p = 2
                                            }
                                        }
                                        else if ("text-combine-upright" == property)
                                        {
                                            // True for "all" or any value starting with "digits".
                                            // Anything else sets it to false.
                                            style.q = "all" == value || value.startsWith("digits")
                                        }
                                        else if ("text-decoration" == property)
                                        {
                                            // Only "underline" is recognised. Other decorations
                                            // leave k unset.
                                            if ("underline" == value)
                                            {
                                                style.k = 1
                                            }
                                        }
                                        else if ("font-family" == property)
                                        {
                                            style.e = com.bumptech.glide.d_2.G(value)
                                        }
                                        else if ("font-weight" == property)
                                        {
                                            if ("bold" == value)
                                            {
                                                style.l = 1
                                            }
                                        }
                                        else if ("font-style" == property)
                                        {
                                            if ("italic" == value)
                                            {
                                                style.m = 1
                                            }
                                        }
                                        else if ("font-size" == property)
                                        {
                                            val fontSizeMatcher = i4.a_2.d.matcher(com.bumptech.glide.d_2.G(value))
                                            if (!fontSizeMatcher.matches())
                                            {
                                                y1.a_2.p("WebvttCssParser", "Invalid font-size: '$value'.")
                                            }
                                            else
                                            {
                                                // Example: "1.5em" sets n to 2 and o to 1.5, "50%"
                                                // sets n to 3 and o to 50, and "12px" sets n to 1. A
                                                // size that does not match the pattern is logged and
                                                // leaves both unset.
                                                when (fontSizeMatcher.group(2))
                                                {
                                                    "%" -> style.n = 3
                                                    "em" -> style.n = 2
                                                    "px" -> style.n = 1
                                                    else -> throw IllegalStateException()
                                                }
                                                style.o = fontSizeMatcher.group(1).toFloat()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A rule is kept only when it was closed by "}". An unclosed rule at the end
                    // of the input is dropped.
                    if ("}" == declarationToken)
                    {
                        blockStyles.add(style)
                    }
                }
                // Styles from this block are added to the list that every later cue is matched
                // against.
                definedStyles.addAll(blockStyles)
                continue
            }
            if (event == 3)
            {
                val cuePattern = i4.h_2.a
                val charset = StandardCharsets.UTF_8
                // A cue either starts with its timing line or has an id line followed by the
                // timing line, as in "intro" then "00:00.000 --> 00:01.000". If neither line
                // matches, both are consumed and no cue is added.
                val firstLine = webvttData.l(charset)
                var cue: i4.c_2? = null
                if (firstLine != null)
                {
                    val matcher = cuePattern.matcher(firstLine)
                    if (matcher.matches())
                    {
                        cue = i4.h_2.d(null, matcher, webvttData, definedStyles)
                    }
                    else
                    {
                        val secondLine = webvttData.l(charset)
                        if (secondLine != null)
                        {
                            val secondMatcher = cuePattern.matcher(secondLine)
                            if (secondMatcher.matches())
                            {
                                cue = i4.h_2.d(firstLine.trim { it <= ' ' }, secondMatcher, webvttData, definedStyles)
                            }
                        }
                    }
                }
                if (cue != null)
                {
                    cueInfos.add(cue)
                }
            }
        }
        // Builds the result with two times per cue, stored at positions 2i and 2i+1. For example,
        // cues (0, 5) and (2, 3) give eventTimes [0, 5, 2, 3] and sortedEventTimes [0, 2, 3, 5].
        val subtitle = dao.ChannelDao()
        subtitle.source = Collections.unmodifiableList(ArrayList(cueInfos))
        subtitle.eventTimes = LongArray(cueInfos.size * 2)
        for (i in cueInfos.indices)
        {
            val cue = cueInfos[i]
            val timeIndex = i * 2
            val times = subtitle.eventTimes as LongArray
            times[timeIndex] = cue.b
            times[timeIndex + 1] = cue.c
        }
        val times = subtitle.eventTimes as LongArray
        // The sort runs on a copy, so eventTimes keeps cue order while sortedEventTimes is
        // ascending.
        val sortedTimes = Arrays.copyOf(times, times.size)
        subtitle.sortedEventTimes = sortedTimes
        Arrays.sort(sortedTimes)
        a.a_2.M(subtitle, outputOptions, output)
    }

    override fun e(): Int = 1

    fun clearPendingFlag(key: ViewHolder)
    {
        // A holder without a record is ignored. Only bit 1 is cleared, and the record is kept even
        // if no flags remain.
        val info = (primary as v.k).get(key) as u1? ?: return
        info.a = info.a and 1.inv()
    }

    fun removeLast(): Any?
    {
        // Walks backward from the last entry. An entry with values gives up its newest one. An
        // empty entry is unlinked, removed from the map and has a called on its key, and then the
        // walk moves to the previous entry.
        val head = primary as m6.c_2
        var last = head.d
        while (true)
        {
            val atHead = last == head
            val key = last.a
            var removed: Any? = null
            // Reaching the head means no entry holds a value, so null is returned.
            if (atHead)
            {
                return null
            }
            val values = last.b
            var size = values?.size ?: 0
            if (size > 0)
            {
                size--
                removed = last.b.removeAt(size)
            }
            if (removed != null)
            {
                return removed
            }
            // Links the neighbours of the empty entry to each other. last.d still points to the
            // previous entry, so the walk can continue from there.
            val previous = last.d
            previous.c = last.c
            last.c.d = previous
            (secondary as HashMap<Any?, Any?>).remove(key)
            (key as m6.g_2).a()
            last = last.d
        }
    }

    // Runs the start action on a safe collector, then collects the upstream flow.
    override suspend fun g(collector: oh.c_2)
    {
        // The start action receives a collector bound to the current coroutine context. Its
        // interception is released in finally, even if the action throws.
        val safeCollector = ph.h_2(collector, coroutineContext)
        try
        {
            (primary as suspend (ph.h_2) -> Any?).invoke(safeCollector)
        }
        finally
        {
            safeCollector.releaseIntercepted()
        }
        (secondary as oh.b_2).g(collector)
    }

    // Scans secondary from the end and marks only the first identical holder found as deleted,
    // then sets u. Afterwards the holder's record is removed and recycled, if it has one.
    fun removeViewHolder(holder: ViewHolder)
    {
        val changedHolders = secondary as v.h_2
        var i = changedHolders.e() - 1
        while (i >= 0)
        {
            if (holder !== changedHolders.f(i))
            {
                i--
                continue
            }
            val values = changedHolders.w_3
            val value = values[i]
            val deleted = v.i_2.a
            // The slot is marked deleted and u is set only if it is not already marked.
            if (value !== deleted)
            {
                values[i] = deleted
                changedHolders.u = true
            }
            break
        }
        val info = (primary as v.k).remove(holder) as u1?
        if (info != null)
        {
            info.a = 0
            info.b = null
            info.c = null
            u1.d.a(info)
        }
    }

    // Creates a pooled record on first use, stores the callback as c and sets bit 8, so
    // consumeCallback with flag 8 returns this callback.
    fun setCallback(
        key: ViewHolder,
        callback: af.b_2
    )
    {
        val records = primary as v.k
        var record = records.get(key) as u1?
        if (record == null)
        {
            record = u1.a()
            records.put(key, record)
        }
        record!!.c = callback
        record.a = record.a or 8
    }

    // Downloads an image, stores it as a JPEG and returns its path, or "null" on failure.
    fun downloadThumbnail(url: String?, name: String?): String
    {
        // A null or empty URL skips the download and returns "null". Callers compare against that
        // text, not against a null reference.
        if (url != null && !url.isEmpty())
        {
            try
            {
                // use closes the stream on every exit, including the early returns inside the
                // block.
                openUrlStream(url).use { stream ->
                    val options = BitmapFactory.Options()
                    // RGB_565 needs two bytes per pixel instead of four and has no alpha channel,
                    // which a JPEG does not keep anyway.
                    options.inPreferredConfig = Bitmap.Config.RGB_565
                    val bitmap = BitmapFactory.decodeStream(stream, null, options) ?: return "null"
                    val bytes = ByteArrayOutputStream()
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes))
                    {
                        return "null"
                    }
                    // Images are stored in a "tempim" folder under the app's external files
                    // directory.
                    val directory = File((secondary as Context).getExternalFilesDir(""), "tempim")
                    if (!directory.exists() && !directory.mkdirs())
                    {
                        return "null"
                    }
                    // The file name is the given name with ".jpg" appended, so a null name
                    // produces "null.jpg". An existing file with the same name is overwritten.
                    val file = File(directory, "$name.jpg")
                    FileOutputStream(file).use { fileStream ->
                        fileStream.write(bytes.toByteArray())
                        return file.absolutePath
                    }
                }
            }
            catch (e: IOException)
            {
                // Any I/O failure yields the "null" result below.
            }
        }
        return "null"
    }

    fun track(type: Int): i0_2
    {
        // Returns the entry of secondary at the first index where primary holds the given type.
        // With no match, it logs the type and returns a new c3.n_2.
        var i = 0
        while (true)
        {
            val trackTypes = primary as IntArray
            if (i >= trackTypes.size)
            {
                break
            }
            if (type == trackTypes[i])
            {
                return (secondary as Array<y0_2>)[i]
            }
            i++
        }
        y1.a_2.g("BaseMediaChunkOutput", "Unmatched track of type: $type")
        return c3.n_2()
    }

    // Writes the download body to disk encrypted with AES/CTR, then stores its thumbnail.
    fun saveEncryptedDownload(directory: String?, body: okio.BufferedSource, item: DownloadItem)
    {
        var file: File? = null
        try
        {
            // Example: a directory of "/d/films/Movie1" and an extension of ".mp4" give
            // "/d/films/Movie1.mp4". Cutting at the last dot gives the file path
            // "/d/films/Movie1", so the saved file has no extension.
            val extension: String = AppUtils.getExtension(item.url)
            val path = directory!! + extension
            val absolutePath = File(path).absolutePath
            val dotIndex = absolutePath.lastIndexOf('.')
            val basePath = StringBuilder()
                .append(if (dotIndex > 0) absolutePath.substring(0, dotIndex) else absolutePath).append("")
                .toString()
            file = File(basePath)
            // The name stored on the item is the file name with the URL's extension text removed.
            val fileName = file.name.replace(AppUtils.getExtension(item.url), "")
            item.fileName = fileName
            // CTR mode needs no padding, so the encrypted file is exactly as long as the
            // downloaded body.
            val cipher = Cipher.getInstance("AES/CTR/NoPadding")
            val key = SecretKeySpec(ExoPlayerActivity.aesKey, "AES")
            val iv = ExoPlayerActivity.aesIv
            cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
            // The innermost stream closes first, which writes the cipher's final bytes before the
            // file stream and the body stream close.
            body.inputStream().use { input ->
                BufferedOutputStream(FileOutputStream(file)).use { buffered ->
                    CipherOutputStream(buffered, cipher).use { encrypted ->
                        val buffer = ByteArray(2048)
                        // The body is copied in 2048-byte chunks until read returns -1.
                        while (true)
                        {
                            val read = input.read(buffer)
                            if (read == -1)
                            {
                                break
                            }
                            encrypted.write(buffer, 0, read)
                        }
                    }
                }
            }
            // The poster URL is replaced by the local image path, or by the text "null" if the
            // thumbnail failed. The listener then receives the item with these values.
            item.poster = downloadThumbnail(item.poster, fileName)
            item.fileName = fileName
            (primary as DownloadListener).onDownloaded(item)
        }
        catch (e: Exception)
        {
            // On any failure the listener is not called: the partly written file is deleted and
            // the error goes to the caller.
            AppUtils.random
            file?.delete()
            throw e
        }
    }

    override fun m(
        view: View,
        insets: d2_2
    ): d2_2
    {
        // Kind 2 is the pager insets handler. Every other kind adjusts a bottom sheet view's
        // padding and margins from the system and gesture insets.
        when (kind)
        {
            2 ->
            {
                val pager = secondary as androidx.viewpager.widget.n_2
                // The pager's insets are applied to the pager itself first. If m on the result
                // reports true, the rest is skipped and those insets are returned.
                var applied = w0_2.i(view, insets)
                if (!applied.a.m())
                {
                    val rect = primary as Rect
                    rect.left = applied.b()
                    rect.top = applied.d()
                    rect.right = applied.c()
                    rect.bottom = applied.a()
                    // Each side keeps the smallest value any child returns. For example, if the
                    // pager's top is 24 and two children return 24 and 0, the top becomes 0.
                    val childCount = pager.childCount
                    for (i in 0 until childCount)
                    {
                        val childInsets = w0_2.b(pager.getChildAt(i), applied)
                        rect.left = Math.min(childInsets.b(), rect.left)
                        rect.top = Math.min(childInsets.d(), rect.top)
                        rect.right = Math.min(childInsets.c(), rect.right)
                        rect.bottom = Math.min(childInsets.a(), rect.bottom)
                    }
                    applied = applied.f(rect.left, rect.top, rect.right, rect.bottom)
                }
                return applied
            }

            else ->
            {
                val callback = primary as a8.d_2
                val initialPadding = secondary as a3.o_2
                // The paddings the view had initially are kept in secondary as start (a), end (b)
                // and bottom (c). Reading them on each pass keeps insets from adding up when they
                // are dispatched again.
                val startPadding = initialPadding.a
                val endPadding = initialPadding.b
                val bottomPadding = initialPadding.c
                val insetsImpl: a2_2 = insets.a
                val systemInsets = insetsImpl.f(7)
                val gestureInsets = insetsImpl.f(32)
                val behavior = callback.v as BottomSheetBehavior<*>
                val topInset = systemInsets.b
                val rightInset = systemInsets.c
                val leftInset = systemInsets.a
                behavior.w = topInset

                val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
                var paddingBottom = view.paddingBottom
                val paddingLeft = view.paddingLeft
                val paddingRight = view.paddingRight

                // When o is set, the bottom padding becomes the system bottom inset plus the
                // initial bottom padding, and the inset is stored in v.
                val bottomFromInsets = behavior.o
                if (bottomFromInsets)
                {
                    val bottomInset = insets.a()
                    behavior.v = bottomInset
                    paddingBottom = bottomInset + bottomPadding
                }

                // Start and end swap under RTL. For example, in LTR with start 16, end 8 and a
                // right inset of 48, the right padding becomes 56 when q is set.
                val finalLeftPadding = if (behavior.p) (if (isRtl) endPadding else startPadding) + leftInset else paddingLeft
                val finalRightPadding = if (behavior.q) (if (!isRtl) endPadding else startPadding) + rightInset else paddingRight

                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                var marginsChanged = false
                // Margins are set from the insets only when the matching flag (s, t or u) is on
                // and the value actually changes.
                if (behavior.s && layoutParams.leftMargin != leftInset)
                {
                    layoutParams.leftMargin = leftInset
                    marginsChanged = true
                }
                if (behavior.t && layoutParams.rightMargin != rightInset)
                {
                    layoutParams.rightMargin = rightInset
                    marginsChanged = true
                }
                if (behavior.u)
                {
                    val topMargin = layoutParams.topMargin
                    val systemTop = systemInsets.b
                    if (topMargin != systemTop)
                    {
                        layoutParams.topMargin = systemTop
                        marginsChanged = true
                    }
                }

                // Layout params are reassigned only after a change, so an unchanged pass does not
                // request another layout.
                if (marginsChanged)
                {
                    view.layoutParams = layoutParams
                }

                view.setPadding(finalLeftPadding, view.paddingTop, finalRightPadding, paddingBottom)

                val useGestureInsets = callback.u
                if (useGestureInsets)
                {
                    behavior.m = gestureInsets.d
                }

                if (bottomFromInsets || useGestureInsets)
                {
                    behavior.I()
                }

                // The insets are returned unconsumed, so other views still receive them.
                return insets
            }
        }
    }

    override fun onLoginResult(status: String, userInfo: UserInfo, serverInfo: ServerInfo, type: String)
    {
        val activity = secondary as SignInDeviceActivity
        // A finishing activity is left alone. Otherwise the progress dialog shown by onStart is
        // dismissed before the status is checked.
        if (activity.isFinishing) return
        activity.progressDialog.dismiss()
        // Any status other than "1" only shows the error toast, and no account or preference is
        // saved.
        if ("1" != status)
        {
            Toast.makeText(
                activity, activity.getString(R.string.err_login_not_incorrect), Toast.LENGTH_SHORT
            ).show()
            return
        }
        val login = primary as DeviceLogin
        val code = login.code
        val label = login.label
        // Spaces are removed from the server URL before it is stored with the account.
        val url = login.url.replace(" ", "")
        val loginType: String = login.type
        val accountId = activity.repository.addAccount(
            UserAccount("", code, code, label, url, if (loginType == "xui") "xui" else "stream")
        )
        activity.settingsManager.setCurrentUserId(accountId)
        activity.settingsManager.setUserInfo(userInfo, serverInfo)
        // The login type "xui" sets the mode "one_ui" and stores the account as "xui". Every other
        // type uses "stream" for both.
        if (loginType == "xui")
        {
            activity.settingsManager.setLoginMode("one_ui")
        }
        else
        {
            activity.settingsManager.setLoginMode("stream")
        }
        // An empty type gives playlist type 0. Otherwise, a type containing "m3u8" gives 2 and any
        // other type gives 1.
        if (!type.isEmpty())
        {
            if (type.contains("m3u8"))
            {
                activity.settingsManager.setPlaylistType(2)
            }
            else
            {
                activity.settingsManager.setPlaylistType(1)
            }
        }
        else
        {
            activity.settingsManager.setPlaylistType(0)
        }
        activity.settingsManager.setUserName(login.code)
        // Each flag is applied separately, and apply writes asynchronously but in order. The flags
        // are queued before the main screen opens.
        val firstOpenEditor = activity.settingsManager.editor as SharedPreferences.Editor
        firstOpenEditor.putBoolean("first_open", false)
        firstOpenEditor.apply()
        val loggedEditor = activity.settingsManager.editor as SharedPreferences.Editor
        loggedEditor.putBoolean("islogged", true)
        loggedEditor.apply()
        val autoLoginEditor = activity.settingsManager.editor as SharedPreferences.Editor
        autoLoginEditor.putBoolean("autologin", true)
        autoLoginEditor.apply()
        Toast.makeText(
            activity, "Login successfully.", Toast.LENGTH_SHORT
        ).show()
        Navigator.openMain(activity)
    }

    // Looks up the backend factory class registered for the name in the service metadata.
    fun getBackendFactory(name: String?): CctBackendFactory?
    {
        // The map is built only once. Whatever is found, including an empty map when the metadata
        // cannot be read, is cached in secondary and never rebuilt.
        if ((secondary as Map<*, *>?) == null)
        {
            val context = primary as Context
            var bundle: BaseBundle?
            try
            {
                val packageManager = context.packageManager
                if (packageManager == null)
                {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                }
                else
                {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null)
                    {
                        bundle = serviceInfo.metaData
                    }
                    else
                    {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            }
            catch (e: PackageManager.NameNotFoundException)
            {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val backends: Map<*, *>
            if (bundle == null)
            {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                backends = Collections.emptyMap<Any?, Any?>()
            }
            else
            {
                val found = HashMap<String, String>()
                for (key in bundle.keySet())
                {
                    val value = bundle.get(key)
                    // Only String values under keys starting with "backend:" count. For example,
                    // the key "backend:a.b.Factory" with the value "one, two" maps both "one" and
                    // "two" to "a.b.Factory", with the 8-character prefix removed.
                    if (value is String && key.startsWith("backend:"))
                    {
                        for (entry in value.split(",").toTypedArray())
                        {
                            val backendName = entry.trim { it <= ' ' }
                            // Empty names, for example from a trailing comma, are skipped. A name
                            // listed under two keys keeps the key read last.
                            if (!backendName.isEmpty())
                            {
                                found[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                backends = found
            }
            secondary = backends
        }
        // An unknown name returns null without any reflection.
        val className = (secondary as Map<*, *>)[name] as String? ?: return null
        try
        {
            // The class is loaded by name and created through its no-argument constructor. The
            // reflection failures caught below are logged and return null.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        }
        catch (e: ClassNotFoundException)
        {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        }
        catch (e: IllegalAccessException)
        {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        }
        catch (e: InstantiationException)
        {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        }
        catch (e: NoSuchMethodException)
        {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        catch (e: InvocationTargetException)
        {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    override fun onError(e: Throwable)
    {
        // If the consumer in secondary throws while handling the error, that exception goes to
        // db.l_2.P and is combined with the original through tf.b_2. The downstream observer
        // therefore receives exactly one error in either case.
        var error = e
        try
        {
            ((secondary as dg.a_2).c as f2.e_2).accept(error)
        }
        catch (ex: Throwable)
        {
            db.l_2.P(ex)
            error = tf.b_2(error, ex)
        }
        (primary as qf.o_2).onError(error)
    }

    override fun onStart()
    {
        when (kind)
        {
            // Kind 4 shows the spinner and hides the empty view only when the list is still empty
            // and a progress bar exists. Other kinds show the sign-in dialog that onLoginResult
            // dismisses.
            4 ->
            {
                val activity = secondary as LiveTvActivity
                if (activity.itemsStreams.isEmpty())
                {
                    val progress = activity.progressBar
                    if (progress != null)
                    {
                        progress.visibility = View.VISIBLE
                        val empty = activity.emptyView
                        if (empty != null)
                        {
                            empty.visibility = View.GONE
                        }
                    }
                }
            }

            else ->
            {
                (secondary as SignInDeviceActivity).progressDialog.show()
            }
        }
    }

    // Passes the value straight to the downstream observer in primary.
    override fun onSuccess(value: Any?)
    {
        (primary as qf.o_2).onSuccess(value)
    }

    // An unknown key gets a new empty entry, which is registered and linked even though no value
    // is returned. For example, after put(k, x) and put(k, y), the calls to get(k) return y, then
    // x, then null, and the entry stays in the list.
    fun get(key: m6.g_2): Any?
    {
        val entries = secondary as HashMap<Any?, Any?>
        var entry = entries[key] as m6.c_2?
        if (entry == null)
        {
            entry = m6.c_2(key)
            entries[key] = entry
        }
        else
        {
            key.a()
        }
        // Move the entry to the head of the list.
        val previous = entry.d
        previous.c = entry.c
        entry.c.d = previous
        val head = primary as m6.c_2
        entry.d = head
        entry.c = head.c
        entry.c.d = entry
        entry.d.c = entry
        val values = entry.b
        var size = values?.size ?: 0
        if (size > 0)
        {
            size--
            return entry.b.removeAt(size)
        }
        return null
    }

    override fun toString(): String
    {
        when (kind)
        {
            12 ->
            {
                // Walks forward from head.c and writes "{key:count}, " for each entry, then trims
                // the final separator. For example, two entries give "GroupedLinkedMap( {k1:2},
                // {k2:0} )", and an empty map gives "GroupedLinkedMap(  )".
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = primary as m6.c_2
                var current = head.c
                var hasEntries = false
                while (current != head)
                {
                    builder.append('{')
                    builder.append(current.a)
                    builder.append(':')
                    val values = current.b
                    builder.append(if (values != null) values.size else 0)
                    builder.append("}, ")
                    current = current.c
                    hasEntries = true
                }
                if (hasEntries)
                {
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }

            else -> return super.toString()
        }
    }

    // Hex-encodes the digest of the key, caching the result.
    fun getSafeKey(key: j6.e_2): String?
    {
        // The cache is read under its lock. A miss is computed outside the lock, so two threads
        // may compute the same key, and the last one stores it.
        var safeKey: String?
        synchronized(primary as e7.k)
        {
            safeKey = (primary as e7.k).a(key) as String?
        }
        if (safeKey == null)
        {
            // The digest holder is released in finally, even if hashing throws.
            val container = (secondary as MovieDao).acquire() as n6.f_2
            try
            {
                key.a(container.u)
                val digest = container.u.digest()
                val hexBuffer = e7.o_2.b
                // The shared static buffer is locked while it is filled and copied into the
                // String, so concurrent callers do not mix their digits.
                synchronized(hexBuffer)
                {
                    for (i in digest.indices)
                    {
                        val value = digest[i]
                        val index = i * 2
                        val hexDigits = e7.o_2.a
                        // Each byte becomes two characters, high nibble first. For example, the
                        // byte 0xAF becomes hexDigits[10] followed by hexDigits[15].
                        hexBuffer[index] = hexDigits[(value.toInt() and 0xff) ushr 4]
                        hexBuffer[index + 1] = hexDigits[value.toInt() and 0xf]
                    }
                    safeKey = String(hexBuffer)
                }
            }
            finally
            {
                (secondary as MovieDao).release(container)
            }
        }
        synchronized(primary as e7.k)
        {
            (primary as e7.k).d(key, safeKey)
            return safeKey
        }
    }

    // Both order flags read false until they are stored.
    fun isLiveOrderEnabled(): Boolean = (primary as SharedPreferences).getBoolean("live_order", false)
    fun isSeriesOrderEnabled(): Boolean = (primary as SharedPreferences).getBoolean("series_order", false)
}
