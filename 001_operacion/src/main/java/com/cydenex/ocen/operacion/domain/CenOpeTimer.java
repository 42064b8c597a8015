/*
 * Abstract base for background workers that run a subclass's manejarEvento once per period and
 * then write a snapshot of the connection pool status. Callers set the name and database profile,
 * call inicializar to fix the period, user context and trace root, and then hand the object to a
 * thread that runs run(). bStop, bWait and sRootString are static, so they are shared by every
 * timer. stopProcess ends all loops, and waitProcess makes every timer skip its work while still
 * sleeping each period. File tracing under the root path happens only while a file named
 * printTraze exists there.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiMonitorDaemonHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeComunProcesos;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.db.IPool;
import isf.db.Pool;
import isf.domain.gcdb.GcdbStatusDBPool;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.RequestDOMImp;
import isf.servlets.Result;
import isf.servlets.User;
import isf.util.PropertiesLoader;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.xml.DOMHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

public abstract class CenOpeTimer implements IWork
{
	
	
    /**
     * Base name of the bundle loaded in inicializar for the timer's language and country.
     */
    protected final String          _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    protected ResourceBundle        errorBundle =null;
    protected  Log                  logInstance = null;

    protected String sName = null;
    protected String sDB = null;
    /**
     * Period in milliseconds. It stays 0 until inicializar, which replaces any non-positive value
     * with 60000.
     */
    private long lMilliSeconds = 0;
    protected User usuario = null;
    protected Profile profile = null;
    protected Language language = null;
    protected Country country = null;
    protected boolean bIsRun = false;
    /**
     * Static flags read by every instance's run loop. One call to stopProcess or waitProcess
     * affects all timers at once.
     */
    private static boolean bStop = false;
    private static boolean bWait = false;
    /**
     * Static root path for trace files. Each call to inicializar overwrites it, so the last
     * caller's path applies to all instances.
     */
    private static String sRootString;

    private BufferedWriter salTraza = null;
    private BufferedWriter salTrazaPool = null;

    private static final String OPE_DAEMON = "OPE_DAEMON";

    private static final String DB = "dbcenope";
    private final static String CTE_LANGUAGE_CODE = "language_code";
    private final static String CTE_COUNTRY_CODE = "country_code";
    private final static String CTE_USER_NAME = "user_name";
    private final static String CTE_USER_ID = "user_id";
    private final static String CTE_PROFILE = "profile_id";
    private final static String SZ_FILE_PROPERTIES_GENERAL="ocen.operacion.processBG.properties";

    public CenOpeTimer()
    {
        lMilliSeconds = 0;
        usuario = null;
        profile = null;
        language = null;
        country = null;
        bIsRun = false;
    	sName = null;
    	sDB = null;
        logInstance = Log.getInstance();
        salTraza = null;
        salTrazaPool = null;
    }

    /**
     * Null becomes an empty string. sDB is the pool profile used by liberarConexiones and
     * reconnect, whereas writeMonitor always uses the fixed DB profile.
     */
    public void  setDB( String db )
    {
        if( db != null )
            sDB = new String( db );
        else
            sDB = new String( "" );
    }

    public void  setName( String name )
    {
    	if( name != null )
    		sName = new String( name );
    	else
    		sName = new String( "" );
    }

    /**
     * Example: lms = 0 gives a 60000 ms period, and sPath "logs" gives a root of "logs" plus the
     * file separator. The error bundle is loaded only when both language and country are non-null.
     */
    public void inicializar(long lms, String sPath, User u, Profile p, Language l, Country c)
    {
        if( lms <= 0 )
            lMilliSeconds = 60 * 1000;
        else
            lMilliSeconds = lms;

        usuario = u;
        profile = p;
        language = l;
        country = c;

        if( sPath == null )
            sPath = "";

        sRootString = new String(sPath) + System.getProperty("file.separator");

        if ((language!=null) && (country!=null)){
          errorBundle = ResourceBundle.getBundle(_szBundleClassName,new Locale(  language.getLanguageCode(),  country.getCountryCode()  ));
        }

        File salTrazaF = null;
        try
        {
           // Trace file names are built from sName, so setName must be called before inicializar;
           // a null name yields files named "null.txt" and "null_Pool.txt". If any step fails,
           // salTraza stays null and printTrace writes nothing.
           salTrazaF = new File(sRootString + sName + ".txt");
           salTrazaF.delete();
           salTrazaF = null;
           salTrazaF = new File(sRootString + sName + "_Pool.txt");
           salTrazaF.delete();
           salTrazaF = null;
           salTraza = new BufferedWriter(new FileWriter(sRootString + sName + ".txt"));
        }
        catch (Exception e)
        {
           salTraza = null;
        }
    }

    public boolean isRun()
    {
        return bIsRun;
    }

    public long getTime()
    {
        return lMilliSeconds;
    }

    public User getUser()
    {
        return usuario;
    }

    public Profile getProfile()
    {
        return profile;
    }

    public Language getLanguage()
    {
        return language;
    }

    public Country getCountry()
    {
        return country;
    }

    /**
     * Loops until bStop is seen, checking it both before the work and before sleeping. Each period
     * it runs the event (unless waiting), writes the pool snapshot, then sleeps for the rest of
     * the period.
     */
    public void run()
    {
        long lTimeBefore = 0, lTimeAfter = 0, lTimeSleep = lMilliSeconds;

        for(;;)
        {
            lTimeBefore = System.currentTimeMillis();

            if( isStop() )
                return;

            // bIsRun is true only while this block runs, and isRun exposes it to other threads. A
            // second thread running the same object would skip the block while the first is inside
            // it.
            if( !bIsRun )
            {
                bIsRun = true;

                // While waiting, manejarEvento is skipped, but the pool snapshot is still written
                // and the period still elapses.
                if( !isWait() )
                {
                   try
                   {
                     manejarEvento();
                   }
                   catch(InterruptedException e)
                   {
                      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Interrupcion sleep -> CenOpeTimer " + this.lMilliSeconds);
                   }
                }
                bIsRun = false;

                printTracePool(getStatusPool());
            }

            if( isStop() )
                return;

            // Example with a 60000 ms period: 15000 ms of work leads to a 45000 ms sleep. 130000
            // ms of work gives 130000 % 60000 = 10000, so the loop sleeps 50000 and the next start
            // falls 180000 ms after the previous one.
            lTimeAfter = System.currentTimeMillis();

            // Sleep until the next period boundary, skipping any periods already overrun
            if( (lTimeAfter - lTimeBefore) < lMilliSeconds )
                lTimeSleep = lMilliSeconds - (lTimeAfter - lTimeBefore);
            else
                lTimeSleep = lMilliSeconds - ((lTimeAfter - lTimeBefore) % lMilliSeconds);

            try
            {
                // An interrupt is only logged and the loop continues; only stopProcess ends it.
                Thread.currentThread().sleep(lTimeSleep);
            }
            catch(InterruptedException e)
            {
            		logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Interrupcion sleep -> CenOpeTimer " + this.lMilliSeconds);
            }
        }
    }

    public boolean isWait()
    {
        return bWait;
    }

    public boolean isStop()
    {
        return bStop;
    }

    public static void waitProcess()
    {
        bWait = true;
    }

    public static void nowaitProcess()
    {
        bWait = false;
    }

    public static void stopProcess()
    {
        bStop = true;
    }

    /**
     * Frees every connection the pool lists as assigned under the sDB profile, passing sName as
     * the second argument. It then writes the resulting pool status to the trace file.
     */
    public void liberarConexiones()
    {
        Pool pool = null;
        Connection con = null;

        pool = Pool.getInstance();
        IPool.PoolProfileStatistics stadistics =
            pool.getProfileStatistics(sDB);
        Set listaConn = stadistics.setAssigned;
        Iterator iter = listaConn.iterator();
        int count = 0;
        while (iter.hasNext())
        {
            con = (Connection) iter.next();
            pool.freeConnection(sDB, sName, con);
            count++;
        }
        printTrace("STATUS POOL en liberar de ["+ sName + "] --->" + "[" + getStatusPool() + "]" + "<---\n");
    }



    /**
     * Appends to the writer opened in inicializar and flushes after each call so the file is
     * current while the process runs.
     */
    public void  printTrace( String straza )
    {
      if (wantTraze())

      {
        try
        {
            if( salTraza != null )
            {
                salTraza.write(straza);
                salTraza.flush();
            }
         }
         catch ( IOException e )
         {
             Log.getInstance().trace("Error al sacar la traza.");
         }
    }
      }

    /**
     * Each call deletes and recreates the _Pool.txt file, so it only ever holds the latest
     * snapshot, unlike the appended main trace.
     */
    public void  printTracePool( String straza )
    {
       if (wantTraze())
       {
      File salTrazaF = null;
      try
      {
        salTrazaF = new File(sRootString + sName + "_Pool.txt");
        salTrazaF.delete();
        salTrazaF = null;
        salTrazaPool = new BufferedWriter(new FileWriter(sRootString + sName +
                                                            "_Pool.txt"));
        if (salTrazaPool != null)
        {
          salTrazaPool.write(straza);
          salTrazaPool.flush();
        }
      } catch (IOException e)
      {
          Log.getInstance().trace("Error al sacar la traza del Pool.");
      }
        }

    }


    /**
     * Presence is tested by opening the file, and this check runs on every trace call. Creating or
     * removing printTraze therefore turns tracing on or off without a restart.
     */
    private boolean wantTraze() {
        try
        {
           FileInputStream f = new FileInputStream(sRootString + "printTraze");
           f.close();
          return true;
        } catch ( FileNotFoundException e )
        {
           return false;
        } catch (java.io.IOException e){
           logInstance.error("["+new java.sql.Timestamp(System.currentTimeMillis()).toString()+"]: " + "Excepcion IOException in wantTraze");
        return false;
        }
    }





    /**
     * A rollback failure on the old connection is only logged, and the connection is still
     * returned to the pool. The new connection is given with autocommit off, so the caller must
     * commit its own work.
     */
    public Connection reconnect( Connection oldConn ) throws SQLException
    {
        Pool dbPool = null;

        try
        {
            if( oldConn != null )
                oldConn.rollback();
        }
        catch( SQLException ex )
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
        }

        dbPool = Pool.getInstance();

        dbPool.freeConnection(sDB, sName, oldConn);
        oldConn = null;

        Connection conn = dbPool.getConnection(sDB, sName);
        conn.setAutoCommit(false);
        return conn;
    }
    /**
     * Runs the GcdbStatusDBPool service with a fixed request naming the getStatusDBPool method. If
     * anything throws, rs stays null and String.valueOf returns the text "null".
     */
    private String getStatusPool()
   {
       RequestDOMImp rq=null;
       Result rs=null;
       GcdbStatusDBPool domain = null;

        try
      {
         rq = new RequestDOMImp( DOMHelper.stringToDOM("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><content method=\"getStatusDBPool\" sessionId=\"sfnt1330-7943a4:f7f6efc5c9:-7e13\" authorityId=\"sfnt1330.GCCOM.ssn-1\" user=\"21\" userName=\"USER BG\" language=\"es\" country=\"ES\"></content>") );
         domain = new GcdbStatusDBPool();
         rs = domain.execute(rq);
       }
      catch (Exception ex)
      {
        ex.printStackTrace();
        logInstance.error(ex.toString());
      }

    return String.valueOf(rs);
  }

    /**
     * Work done each period by the subclass. An InterruptedException it throws is logged by run
     * and the loop goes on.
     */
    public abstract void  manejarEvento() throws InterruptedException;

    /**
     * Takes a connection from the fixed DB profile and, only when the shared monitor flag is
     * active, records a status message for OPE_DAEMON. The finally block rolls back and returns
     * the connection to the pool on every path.
     */
    private synchronized void writeMonitor( int iStatus )
    {
        String stMessage = null;
        Pool dbPool = null;
        Connection conn = null;
        List vList = null;
        CenOpeRqHeaderData cenOpeRqData = null;
        CenopeComunProcesos pProceso = null;
        java.util.Date dtFecHorAct = null;

        dtFecHorAct = new java.util.Date();

        try
        {
            dbPool = Pool.getInstance();
            conn = dbPool.getConnection(DB,sName);
            conn.setAutoCommit(false);

            if(CenOpeShared.getOpeMonitorActive())
            {
                // Example: status 1 gives "Start Process _manejarEvento_", while status 5 gives
                // the timer name followed by " - Not implemented code: 5".
                switch(iStatus)
                {
                    case 0:
                        stMessage = "Process run";
                        break;
                    case 1:
                        stMessage = "Start Process _manejarEvento_";
                        break;
                    case 2:
                        stMessage = "End Process _manejarEvento_";
                        break;
                    default:
                        stMessage = sName + " - Not implemented code: " + iStatus;
                }

                CenBdiMonitorDaemonHelper.updateDaemonStatus(OPE_DAEMON, stMessage, conn);
            }
        }
        catch( SQLException ex )
        {
            Log.getInstance().trace("Excepción SQL producida en writeMonitor - " + ex.toString());
        }
        finally
        {
            try
            {
                if( conn != null )
                    conn.rollback();
            }
            catch( SQLException ex )
            {
                Log.getInstance().trace("SQLExcepción producida al finalizar writeMonitor - " + ex.toString());
            }
            dbPool.freeConnection(DB, sName, conn);
            conn = null;
        }
    }

    /**
     * Queries for stopped processes using the current time as the single parameter. Only the first
     * row of the first result list is used: its description and timestamp are recorded as an
     * "Error in subprocess" message for OPE_DAEMON and true is returned. A null result or an empty
     * first list gives false.
     */
    private static boolean checkChildThread(Connection conn) throws CenBusinessRuleException, SQLException
    {
        String strMethodName = "CENOPE_MET_COMUN_PROCESOS_PARADOS";
        Iterator iterator = null;
        Object[] record = null;
        Object[][] obQueryValue = new Object[1][1];
        List vList = null;
        CenOpeRqHeaderData cenOpeRqData = null;
        String strDesProceso = null;
        java.util.Date dtFecHorAct = null;
        boolean bResult = false;
        String strMessage = null;

        cenOpeRqData = initialize(conn);

        // The query method receives exactly one parameter row holding one value, the current
        // timestamp.
        obQueryValue[0][0] = new Timestamp(new java.util.Date().getTime());
        List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, cenOpeRqData);

        if(vecQS != null)
        {
            vList = (List)vecQS.get(0);
            iterator = vList.iterator();

            if(iterator.hasNext())
            {
                record = (Object[])iterator.next();
                strDesProceso = record[0].toString();
                dtFecHorAct = (java.util.Date)record[1];
                strMessage = "Error in subprocess " + strDesProceso;
                CenBdiMonitorDaemonHelper.updateDaemonStatus(CenOpeTimer.OPE_DAEMON, strMessage, dtFecHorAct, conn);
                bResult = true;
            }
            else
                bResult = false;
        }
        else
            bResult = false;

        return bResult;
    }

    /**
     * Builds a request header from the process properties file: language, country, user name and
     * id, and profile id. A missing or non-numeric user_id or profile_id makes Long.parseLong
     * throw NumberFormatException. The error bundle is loaded for the locale read from the same
     * file.
     */
    private static CenOpeRqHeaderData initialize(Connection conn) throws SQLException
    {
        Properties prop = null;
        ResourceBundle errorBundle = null;
        User user = null;
        Profile profile = null;
        Country country = null;
        Language language = null;
        CenOpeRqHeaderData header = null;

        PropertiesLoader propertiesLoader=PropertiesLoader.getInstance();
        prop=propertiesLoader.getProperties(CenOpeTimer.SZ_FILE_PROPERTIES_GENERAL);
        String strLanguage = prop.getProperty(CenOpeTimer.CTE_LANGUAGE_CODE);
        String strCountryCode = prop.getProperty(CenOpeTimer.CTE_COUNTRY_CODE);
        String userName = prop.getProperty(CenOpeTimer.CTE_USER_NAME);
        String profileId = prop.getProperty(CenOpeTimer.CTE_PROFILE);
        String userId = prop.getProperty(CenOpeTimer.CTE_USER_ID);

        user = new User();
        user.setId(Long.parseLong(userId));
        user.setName(userName);
        country = new Country();
        country.setCountryCode(strCountryCode);
        language = new Language();
        language.setLanguageCode(strLanguage);
        profile = new Profile();
        profile.setId(Long.parseLong(profileId));
        errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle",new Locale(  language.getLanguageCode(),  country.getCountryCode()  ));
        header  = new CenOpeRqHeaderData(conn, user, profile, language, country );
        header.setErrBundle(errorBundle);

        return header;
    }
}
