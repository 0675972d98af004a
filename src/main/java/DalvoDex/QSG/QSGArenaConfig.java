package DalvoDex.QSG;

/**
 * Arena settings of this plugin. Only the type of QSGPlugin.arenaconfig; it holds nothing yet.
 */
public class QSGArenaConfig {
}
