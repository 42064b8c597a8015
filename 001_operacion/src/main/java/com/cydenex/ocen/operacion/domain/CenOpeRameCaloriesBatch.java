/*
 * Command-line batch that computes thermal calories for a date range and a node through
 * CenOpeRameComunHelper.calculateTermoBatch, using one pooled connection with auto-commit off. It
 * reads the start date, end date, commit flag and node id from the arguments, and fills in
 * defaults from CenOpeShared and a properties node for anything not given.
 * CenOpeRameTermoCaloriasHelper.calculateDates then sets the range to use, and the work is
 * committed only if the flag is true. Errors are printed and logged through the header's log, and
 * the finally block returns the connection to the pool.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.helper.CenOpeRameComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeRameTermoCaloriasHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * <p>Title: CenOpeRameCaloriesBatch</p>
 * <p>Description: ETL Monthly Report Thermal Project OCEN.
 */
public class CenOpeRameCaloriesBatch {

	/**
	 * These three constants name the properties node
	 * ocen.operacion.batchProcessList.MonthlyReportBatch and its commit_default key, which are
	 * read only when no COMMIT value was taken from the arguments.
	 */
	private static final String _PATH_ROOT_NODE    = "ocen.operacion.batchProcessList";
	private static final String _PAME_BATCH_NODE   = "MonthlyReportBatch";
	private static final String _COMMIT_DEFAULT_NODE = "commit_default";


	private final static String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

	/**
	 * Main method of CenOpeRameCaloriesBatch
	 * @param args String
	 */
  public static void main(String[] args) {
    /* Inicialización de Variables */
    Pool dbPool    = null;
    Connection conn = null;
    CenRqHeaderData header = null;
    Long idNodeConnection = null;
    Boolean madeCommit = null ;



    try {
    	/* Validación de parámetros */
	  if (args.length < 4){
   	    // With fewer than four arguments the run stops here, before any connection is taken, so
   	    // the finally block has nothing to free.
   	    System.out.println("El formato correcto es CenOpeRameCaloriesBatch"+
	                       "  [DATE_INI(formato 'YYYY-MM-DD') [DATE_END(formato 'YYYY-MM-DD') [COMMIT(TRUE or FALSE) [ID_NODE(LONG)]]]]\n");
	    return;
	   }

	  /* Recuperación de conexión a la base de datos */
      dbPool = Pool.getInstance();
      conn   = dbPool.getConnection("dbcenope", "com.cydenex.ocen.operacion.domain.CenOpeRameCaloriesBatch");
      // With auto-commit off, everything calculateTermoBatch writes stays in one transaction that
      // is committed only when madeCommit is true.
      conn.setAutoCommit(false);
      header = CenOpeRameComunHelper.getRequestHeader(conn);

      // The error bundle is built for the header's language and country and attached to the header
      // before any calculation runs.
      ResourceBundle errorBundle = ResourceBundle.getBundle(_szBundleClassName,
      new Locale(header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode()));
      header.setErrBundle(errorBundle);


      // Both dates and all four calendars start at the current moment, so any field not set from
      // an argument keeps today's value.
      Date dateIni = new Date( new java.util.Date().getTime());
      Date dateFin = new Date( new java.util.Date().getTime());

	  Calendar  calIni=Calendar.getInstance();
	  Calendar  calFin=Calendar.getInstance();

	  Calendar calendarIni = Calendar.getInstance();
	  Calendar calendarFin = Calendar.getInstance();

      /* Verificando el número de parámetros recibidos */
      switch( args.length ) {
        // The cases have no break: with four arguments, control runs through cases 4, 3, 2 and 1
        // and ends in default, so each argument is parsed in turn. With more than four, only
        // default runs, so both dates stay at today and commit and node take their defaults.
        case 4:
          /* TERMO_AREA */
          idNodeConnection=Long.valueOf(args[3]);
        case 3:
          // Any value other than TRUE or FALSE (case ignored) frees the connection and stops. conn
          // is set to null so the finally block neither frees it again nor prints the finished
          // message.
          if ( (args[2].compareToIgnoreCase("TRUE")!= 0)&&(args[2].compareToIgnoreCase("FALSE")!= 0)){
            System.out.println("El parámetro COMMIT debe ser 'TRUE' o 'FALSE'\n");
   	    if ( conn != null ) {
	      dbPool.freeConnection("dbcenope",conn);
	      conn = null;
	    }

            return;
	  }
	  /* COMMIT */
	  madeCommit = new Boolean((args[2].compareToIgnoreCase("TRUE")== 0));
        // DATE_END is read by fixed positions: characters 0-3 are the year, 5-6 the month and 8-9
        // the day. The month is lowered by one because Calendar months start at 0, so "03" becomes
        // index 2. Only strings longer than ten characters are rejected here, and Calendar.set
        // keeps the current time of day.
        case 2:
          if (args[1].length()>10){
            System.out.println("El formato del parámetro DATE_END debe ser 'YYYY-MM-DD'\n");
	    if ( conn != null ) {
              dbPool.freeConnection("dbcenope",conn);
              conn = null;
	    }
            return;
	  }
	  /* DATE_END */
	  calendarFin.set(Integer.parseInt(args[1].substring(0, 4)),Integer.parseInt(args[1].substring(5, 7))-1,Integer.parseInt(args[1].substring(8, 10)));
	// DATE_INI is checked and parsed the same way as DATE_END.
	case 1:
          if (args[0].length()>10){
            System.out.println("El formato del parámetro DATE_INI debe ser 'YYYY-MM-DD'\n");
	    if ( conn != null ) {
	      dbPool.freeConnection("dbcenope",conn);
	      conn = null;
	    }
            return;
	  }
	  /* DATE_INI */
	  calendarIni.set(Integer.parseInt(args[0].substring(0, 4)),Integer.parseInt(args[0].substring(5, 7))-1,Integer.parseInt(args[0].substring(8, 10)));
 	  // Defaults fill only values that are still null: the node id comes from
 	  // CenOpeShared.getOpeIdSecElemTermoArea(), and the commit flag is true only when the
 	  // property text equals TRUE, ignoring case.
 	  default:
	  if ( idNodeConnection == null ){
	    idNodeConnection = new Long( CenOpeShared.getOpeIdSecElemTermoArea() );
	  }
	  /* Recuperando commit de configuración del properties*/
	  if (madeCommit == null ){
	    madeCommit = new Boolean(( Properties_helper.getPropertyFromNode( _PATH_ROOT_NODE+'.'+_PAME_BATCH_NODE,
	                                                                     _COMMIT_DEFAULT_NODE ).compareToIgnoreCase( "TRUE" )== 0 ));
	  }
	  break;
	}



	dateIni = new Date( calendarIni.getTime().getTime());
	dateFin = new Date( calendarFin.getTime().getTime());
	// The parsed dates go to calculateDates along with calIni and calFin, and the range actually
	// used is read back from those two calendars, not from the parsed dates.
	CenOpeRameTermoCaloriasHelper.calculateDates(dateIni, dateFin, calIni, calFin);
	dateIni = new Date(calIni.getTime().getTime());
	dateFin = new Date(calFin.getTime().getTime());

       System.out.println("---- MONTHLY REPORT THERMAL BATCH ----");
       System.out.println("MONTHLY REPORT BATCH STARTED");
       System.out.println("---------------------------------------");
       System.out.println("DATE_INI: "+dateIni.toString());
       System.out.println("DATE_FIN: "+dateFin.toString());
       System.out.println("COMMIT: "+madeCommit.toString());
       System.out.println("ID_SECUENCIAL_ELEMENTOS: "+idNodeConnection.toString());
       System.out.println("---------------------------------------");
       CenOpeRameComunHelper.calculateTermoBatch(header, idNodeConnection.longValue(), dateIni, dateFin );

       // Without this commit, the work is left uncommitted when the connection goes back to the
       // pool.
       if( madeCommit.booleanValue() ) {
         conn.commit();
       }


    } catch (CenBusinessRuleException e) {
	 // Every handler does the same thing: it prints the stack trace, logs the message through the
	 // header's log and returns, and the finally block still runs.
	 e.printStackTrace();
	 header.getLog().error(e.getMessage());
	 return;
    } catch (BusinessRuleException e) {
      e.printStackTrace();
      header.getLog().error(e.getMessage());
      return;
    } catch (SQLException e) {
      e.printStackTrace();
      header.getLog().error(e.getMessage());
      return;
    } catch (GcqsQuerySystemException e) {
      e.printStackTrace();
      header.getLog().error(e.getMessage());
      return;
    } catch (InvalidResult e) {
      e.printStackTrace();
      header.getLog().error(e.getMessage());
      return;
    } finally{
	  // FINISHED is printed only while a connection is still held, so the early returns that
	  // already freed it print nothing.
	  if ( conn != null ) {
	    dbPool.freeConnection("dbcenope",conn);
	    System.out.println("MONTHLY REPORT BATCH FINISHED");
	}
    }
  }
}
