/*
 * Recomputes daily plant balance values, one set per contracted client and one global set, up to
 * an end date, and stores them as balance calculation records. start opens a pooled connection
 * with auto-commit off and runs loadCtes. It saves and replaces the kind-3 report date, then runs
 * chequearBalancesEnPlanta and then calcBalanceEnPlanta, which hands formula configurations to the
 * client and global calculators. Those loop day by day, evaluate each formula, round the result,
 * insert a row and commit after each day. The constants, login, language, saved date, error flags
 * and mail texts are static fields that start resets and the other methods read or set, so
 * loadCtes must run before any of the others.
 */
package com.cydenex.ocen.shp.domain.batch.gc;

import com.cydenex.ocen.shp.domain.CenShpFormulationEvaluation;
import com.cydenex.ocen.shp.helper.CenShpBalancesPlantaHelper;
import com.cydenex.ocen.shp.helper.CenShpFechasBalancesHelper;
import com.cydenex.ocen.shp.persistence.CenshpGcBalanceCalculos;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.shp.util.CenShpUtilities;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Holds only static state and static methods; an instance is created only to obtain the class
 * name, which serves as the pool owner key and as the program name stored on every inserted row.
 */
public class CenShpGcBalanceEnPlantaBatch
{
    /**
     * The class declares no instance fields, so whatever ObjectAnalyzer reports comes from the
     * static fields or from nothing at all.
     */
    public String toString() 
    {
        return ObjectAnalyzer.toString(this, false, true);
    }


  /**
   * strFechaHasta is the last day to compute, in yyyy-MM-dd form, and is passed unchanged to the
   * check and to the calculation. The error flags and mail texts are static, so they are cleared
   * first; otherwise a second run in the same JVM would report the errors of the first.
   */
  public static void start(String strFechaHasta) 
                        throws Exception {
    Pool   dbPool = null;
    Connection conn = null;
    GcqsQuerySystem  querySystem = null;
    String strFechaUltAct = "";
    ResourceBundle errorBundle = null;
    booErrorClient = false;
    booErrorGlobal = false;
    strMensajeGlobal = "";
    strMensajeClient = "";
    // Replaces the field's initial subject, so any mail sent after a run uses this text.
    strAsunto = "Error datos duplicados proceso batch";
    try {
      // The properties supply the login recorded as the updating user on inserted rows, and the
      // language and country used for the message bundle and for every query.
      Properties propiedades = PropertiesLoader.getInstance ().getProperties (SZFILEPROPERTIES);

      strLoginName = propiedades.getProperty (CTE_LOGIN_NAME);
      strLanguage = propiedades.getProperty (CTE_LANGUAGE_CODE);
      strCountry = propiedades.getProperty (CTE_COUNTRY_CODE);

      dbPool = Pool.getInstance ();
      conn = dbPool.getConnection (com.cydenex.ocen.shp.util.CenShpShared.DB,
                                   (new CenShpGcBalanceEnPlantaBatch ()).getClass ().getName ());
      // With auto-commit off, writes are grouped, but the calculators commit after each day, so
      // days already computed stay stored when a later day fails; this is why the catch block runs
      // a delete query.
      conn.setAutoCommit (false);
      
	  errorBundle = ResourceBundle.getBundle (
		"com.cydenex.ocen.util.bundle.CenShpResourceBundle",
			new Locale (strLanguage, strCountry));
	  
      // Every later step reads strTipoBalance and the two balance type constants, so these must be
      // loaded before anything else runs.
      loadCtes (conn, errorBundle);

      // Keeps the stored kind-3 date before it is overwritten, so chequearBalancesEnPlanta can
      // pass it to its query and the catch block can put it back after a failure.
      strFechaUltActIni = CenShpFechasBalancesHelper.getDatesReports (conn, errorBundle, strTipoBalance, 3);
      Date fechaActual = new java.sql.Date (new Date ().getTime ());
      SimpleDateFormat dat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss", Locale.getDefault ());
      // java.sql.Date still carries the full millisecond value, so this pattern yields the current
      // date and time to the second.
      strFechaUltAct = dat.format (fechaActual);
      
      // This update is not committed here; it becomes permanent with the first later commit on the
      // connection.
      CenShpFechasBalancesHelper.updateDatesReports (conn, errorBundle, strTipoBalance, 3,
                               strFechaUltAct);

      // Order matters: the check commits its deletions before calcBalanceEnPlanta queries the date
      // it starts from.
      chequearBalancesEnPlanta (conn, strLanguage, strCountry, strFechaHasta);

      calcBalanceEnPlanta (conn, strLanguage, strCountry, strFechaHasta);
	

      // Commits whatever is still pending, such as the kind-3 date update when neither earlier
      // step reached a commit.
      conn.commit ();
      logInstance.trace ("Commit");
      // Insert failures in the calculators only set these flags and do not abort the run, so the
      // mail goes out after the commit. Mail errors are caught here, because otherwise the outer
      // catch would roll back and run the delete path after a successful run.
      if (booErrorClient || booErrorGlobal){
        try {
         String[] strDestinatarios     = null;
         // Recipients come from one stored string separated by semicolons; a null or empty split
         // sends nothing.
         strDestinatarios = String_helper.split (CenShpShared.getShpDirCorreo (conn, errorBundle), ';');
         if ( strDestinatarios != null && strDestinatarios.length > 0 ){
           // Each message field holds only the last failed insert of its kind, because the
           // calculators assign the text and do not append to it.
           CenShpGcBalanceInformeDiarioBatch.envioCorreo (strAsunto, strDestinatarios, strMensajeGlobal + "\n" + strMensajeClient);
         }
        }
        catch (Exception eMail) {
          logInstance.error ("CenShpGcBalanceEnPlantaBatch: " + eMail.getMessage ());
        }
      }
    }
    catch (Exception e) {
      // After a failure, the code rolls back, runs the delete query for both balance types and
      // restores the saved kind-3 date, then commits. Any error during this cleanup is only
      // traced, so the exception rethrown at the end is always the original one.
      logInstance.error ("CenShpGcBalanceEnPlantaBatch: " + e.getMessage ());
      try {
        logInstance.trace ("rollback");
        conn.rollback ();
   	Vector argumentsDel = new Vector();
        Vector argumentsDelete = new Vector();
        String strMethodName = "";
   	argumentsDelete.add (cteTypeBalancePlantaClient);
    argumentsDelete.add (cteTypeBalancePlantaGlobal);
	// GcqsQuerySystem takes a vector of argument vectors. Each inner vector gives one entry in its
	// results, and element 1 of that entry is the ResultSet, as calcBalanceEnPlanta shows when it
	// reads two entries.
	argumentsDel.add (argumentsDelete);
        strMethodName = "CENSHP_GC_GET_DATA_DELETE_BALANCE_CALCULOS_METHOD";
        // The query is assigned to the shared variable so that the finally block closes its
        // statements.
        querySystem = new GcqsQuerySystem (strMethodName, argumentsDel, 0, null, 0, strLanguage, strCountry);
  	querySystem.setConnection (conn);
  	querySystem.execute();
        CenShpFechasBalancesHelper.updateDatesReports (conn, errorBundle, strTipoBalance, 3,
                                   strFechaUltActIni);
  	
        conn.commit ();
        logInstance.trace ("Commit Delete Registry/ies by error");
      }
      catch (Exception ee) {
        logInstance.trace (ee.toString ());
      }
      throw e;
    }
    finally {
      // After a successful commit, the rollback discards nothing; after a failure, it drops any
      // work the cleanup did not commit. The nested finally returns the connection to the pool
      // even when the rollback throws.
      if (querySystem != null) {
        querySystem.closeStatements();
        querySystem = null;
      }
      try {
        if (conn != null) {
          conn.rollback ();
        }
        logInstance.dump ();
      }
      catch (SQLException e) {
        e.printStackTrace ();
        // An SQLException raised while closing is turned into a business exception with code -100
        // and the bundle's database-error text.
        String message = String_helper.format (errorBundle.getString (CEN_ERR_OPERATING_DB),
                                               e.getMessage (), new Integer (0));
        throw Exception_helper.convertToCenBusinessRuleException (e, ERROR_BUSINESS_CODE,
                                                                  CEN_ERR_OPERATING_DB,
                                                                  message);
      }
      finally {
        dbPool.freeConnection (com.cydenex.ocen.shp.util.CenShpShared.DB,
                               (new CenShpGcBalanceEnPlantaBatch ()).getClass ().getName (), conn);
      }
    }
  }

  /**
   * Sets the reset marker and reads the other four constants by key from the global constants
   * store. Any exception, or any value that comes back empty, is reported as a single
   * BusinessRuleException with the ErrorLoadCtes message.
   */
  public static void loadCtes (Connection conn, ResourceBundle errorBundle) throws
      BusinessRuleException {
    try {
      // This literal is the marker that chequearBalancesEnPlanta compares with the stored kind-1
      // date, and that it writes back once that date has been used.
      cteFechaBorradoReset = "YYYY-MM-DD";
      logInstance.trace ("_CTE_FECHA_BORRADO_RESET =" + cteFechaBorradoReset + ";");
      cteTypeMeaGasControl = CenShpShared.getGlobalCteString (conn, CenShpShared.SHP_GC_TYPE_MEA_GASCONTROL,
                                                              errorBundle);
      logInstance.trace ("_CTE_TYPE_MEA_GASCONTROL=" + cteTypeMeaGasControl +
                         ";");
      cteTypeBalancePlantaClient = CenShpShared.getGlobalCteString (conn, CenShpShared.SHP_GC_TIPO_BALANCE_PLANTA_CLIENT,
                                                                    errorBundle);
      logInstance.trace ("_CTE_TYPE_BALANCE_PLANTA_CLIENT=" + cteTypeBalancePlantaClient +
                         ";");
      cteTypeBalancePlantaGlobal = CenShpShared.getGlobalCteString (conn, CenShpShared.SHP_GC_TIPO_BALANCE_PLANTA_GLOBAL,
                                                                    errorBundle);
      logInstance.trace ("_CTE_TYPE_BALANCE_PLANTA_GLOBAL=" + cteTypeBalancePlantaGlobal +
                         ";");

      strTipoBalance = CenShpShared.getGlobalCteString (conn, CenShpShared._CTE_TYPE_PLANTA,
                                                        errorBundle);
      logInstance.trace ("_tipoBalance = " + strTipoBalance + " ; ");

    }
    catch (SQLException e) {
      logInstance.trace ("Error (1) al cargar las constantes");
      throw new BusinessRuleException (errorBundle.getString ("ErrorLoadCtes"),
                                       CenShpShared.ERROR_CODE);
    }
    catch (Exception e) {
      logInstance.trace ("Error (2) al cargar las constantes");
      throw new BusinessRuleException (errorBundle.getString ("ErrorLoadCtes"),
                                       CenShpShared.ERROR_CODE);
    }
    // An empty constant is treated the same as a failed load. This check sits outside the try, so
    // its exception reaches the caller directly.
    if (cteFechaBorradoReset.equals ("") ||
        cteTypeMeaGasControl.equals ("") ||
        cteTypeBalancePlantaClient.equals ("") ||
        cteTypeBalancePlantaGlobal.equals ("") ||
        strTipoBalance.equals ("")) {
      logInstance.trace ("Error (3) al cargar las constantes");
      throw new BusinessRuleException (errorBundle.getString ("ErrorLoadCtes"),
                                       CenShpShared.ERROR_CODE);

    }
  }

  /**
   * Finds the day to start from and loads the formula configurations for both balance types, then
   * runs the client calculator followed by the global one. Each configuration becomes a
   * five-element vector: config id, formula code, decimals, SQL text and invoke mode. A null
   * calculation object is passed in, and each calculator creates its own rows.
   */
  private static void calcBalanceEnPlanta (Connection conn, String strLanguage,
                                           String strCountry,
                                           String strFechaHasta) throws Exception {
    String strfechaDesde = "";
    String strmethodName = "";
    boolean boofechaDesde = false;
    Vector resultsFechaDesde = new Vector();
    Vector results = new Vector();
    Vector vFechaDesde = new Vector();
    Vector vBalancesClient = new Vector();
    Vector vBalancesGlobal = new Vector();
    Vector argumentsValues = new Vector();
    Vector argumentsIniciales = new Vector();
    Vector arguments = new Vector();
    Vector argumentsIni = new Vector();
    ResultSet resul = null;
    GcqsQuerySystem querySystem = null;
    logInstance.trace ("INIT CalcBalanceEnPlanta");
    ResourceBundle errorBundle = null;
    try{
        Language language = new Language();
        language.setLanguageCode (strLanguage);
        Country country = new Country();
        country.setCountryCode (strCountry);
        Profile profile = new Profile();
        profile.setId (1L);

	errorBundle = ResourceBundle.getBundle (
		"com.cydenex.ocen.util.bundle.CenShpResourceBundle",
			new Locale (strLanguage, strCountry));

	CenshpGcBalanceCalculos shpBalanceCalculos = null;
        argumentsIniciales = new Vector();
 	argumentsIniciales.add (cteTypeBalancePlantaClient);
     	argumentsIniciales.add (cteTypeBalancePlantaGlobal);
	
	argumentsIni.add (argumentsIniciales);
  	strmethodName = "CENSHP_GC_GET_FECHADESDE_BALANCE_CALCULOS_METHOD";
	querySystem = new GcqsQuerySystem (strmethodName, argumentsIni, 0, null, 0, strLanguage, strCountry);
  	querySystem.setConnection (conn);
	querySystem.execute();
	resultsFechaDesde = querySystem.getResults();
	// Element 1 of the first result entry is the ResultSet for the start-date query.
	Vector auxFecha = (Vector) resultsFechaDesde.get(0);
	resul = (ResultSet)auxFecha.elementAt(1); 

       // If no row comes back, strfechaDesde stays empty and the check below supplies the kind-2
       // date.
       if (resul.next()){
	vFechaDesde = new Vector (1);
	strfechaDesde = resul.getString ("FECHA_DESDE");
        // A null FECHA_DESDE means nothing is stored yet. The flag tells the calculators to start
        // on the kind-2 date itself and not on the day after it.
        if (resul.wasNull()){
          boofechaDesde = true;
          strfechaDesde = CenShpFechasBalancesHelper.getDatesReports (conn, errorBundle, strTipoBalance, 2);
          logInstance.trace ("FECHA_DESDE NULA " + strfechaDesde);
        }
		else{
			vFechaDesde.add(strfechaDesde);	
			strfechaDesde = (String)vFechaDesde.elementAt(0);
			// Keeps the leading yyyy-MM-dd part of a longer timestamp text. A value shorter than
			// ten characters throws here and surfaces as ErrorCalcBalanceEnPlantaMethod.
			strfechaDesde = (strfechaDesde.substring(0,10));
			logInstance.trace ("FECHA_DESDE NO NULA APLICANDO FORMATO:" +
				strfechaDesde);
	  	}
       }
       if ((strfechaDesde.equals ("")) || (strfechaDesde.equals (null))) {
         boofechaDesde = true;
         strfechaDesde = CenShpFechasBalancesHelper.getDatesReports (conn, errorBundle, strTipoBalance, 2);
       }
         

	// Two argument rows give two result entries: index 0 holds the client configurations and index
	// 1 the global ones.
	arguments = new Vector();
	arguments.add (cteTypeBalancePlantaClient);
	argumentsValues.add (arguments);
	arguments = new Vector();
	arguments.add (cteTypeBalancePlantaGlobal);
	argumentsValues.add (arguments);

	strmethodName = "CENSHP_GC_CAL_BALANCES_EN_PLANTA_METHOD";
        // The variable is about to be reused, and finally only closes the last query, so the first
        // query's statements are closed here.
        if (querySystem != null) querySystem.closeStatements();
        querySystem = new GcqsQuerySystem (strmethodName, argumentsValues, 0, null, 0, strLanguage, strCountry);
  	querySystem.setConnection (conn);
	querySystem.execute();
	results = querySystem.getResults();
	Vector aux = (Vector) results.get(0);
	resul = (ResultSet)aux.elementAt(1); 
	Vector vBClient = new Vector();
	while(resul.next()){	
		// The layout of this vector is read by position in both calculators, so its order must not
		// change: 0 id text, 2 decimals, 3 SQL text, 4 invoke mode.
		vBalancesClient = new Vector (5);
                vBalancesClient.add (resul.getString("ID_GC_BALANCE_CONFIG"));
		vBalancesClient.add (resul.getString("COD_FORMULA"));
		vBalancesClient.add (new Integer(resul.getInt("DECIMALES")));
		vBalancesClient.add (resul.getString("DES_IDI_SQL"));
		vBalancesClient.add (new Integer(resul.getInt("IND_INVOKE_MODE_FUNCTION")));
		vBClient.add (vBalancesClient);
	}

	aux = (Vector) results.get(1);
	resul = (ResultSet)aux.elementAt(1); 
	Vector vBGlobal = new Vector();
	while (resul.next()){	
		vBalancesGlobal = new Vector (5);
		vBalancesGlobal.add (resul.getString("ID_GC_BALANCE_CONFIG"));
		vBalancesGlobal.add (resul.getString("COD_FORMULA"));
		vBalancesGlobal.add (new Integer(resul.getInt("DECIMALES")));
		vBalancesGlobal.add (resul.getString("DES_IDI_SQL"));
		vBalancesGlobal.add (new Integer(resul.getInt("IND_INVOKE_MODE_FUNCTION")));
		vBGlobal.add (vBalancesGlobal);
	}


	// Both calculators get the same start day and flag. Each one commits per day on its own, so a
	// failure in the global pass leaves the client days it already computed stored.
	calcBalanceEnPlantaClient (conn, strLanguage, strCountry, strFechaHasta, strfechaDesde, vBClient, shpBalanceCalculos,boofechaDesde, errorBundle);

	calcBalanceEnPlantaGlobal (conn, strFechaHasta, strfechaDesde, vBGlobal, shpBalanceCalculos,boofechaDesde,errorBundle);
	
    }
    catch (Exception e) {
	// Every failure is rethrown under one bundle key, and the original cause is only logged.
	logInstance.error (e.getMessage ());
      e.printStackTrace ();
      throw new BusinessRuleException (errorBundle.getString ("ErrorCalcBalanceEnPlantaMethod"),
                                       CenShpShared.ERROR_CODE);
    }
    finally {
      if (resul != null) {
        resul.close();
        resul = null;
      }
      if (querySystem != null) {
        querySystem.closeStatements();
        querySystem = null;
      }
    }
    logInstance.trace ("END CalcBalanceEnPlanta");
  }

  /**
   * Computes one row per day, per client configuration and per client with a contract on that day,
   * skipping keys found in the blocked map. A failed insert only sets booErrorClient and keeps
   * going. A failed formula evaluation aborts the method, and the outer catch replaces its message
   * with ErrorCalcBPlantaClientCallEvalueMethod.
   */
  private static void calcBalanceEnPlantaClient (Connection conn, String strLanguage,
                                                 String strCountry, String strFechaHasta,
                                                 String strFechaDesde, Vector vBClient,
                                                 CenshpGcBalanceCalculos shpBalanceCalculos,
												  boolean booFechaDesde,
												  ResourceBundle errorBundle) throws Exception {

    SimpleDateFormat dat = new SimpleDateFormat (strFormatDate, Locale.getDefault());
    String strTipoPeriodo		= "";
    String strIdCliente			= "";
    int nSizeBalanceClient		= 0;
    int nSizeClients			= 0;
    Hashtable hshArguments		= new Hashtable ();
    Vector vecResult			=  new Vector ();
    double dvalor				= 0;
    String strIdGcConfig		= "";
    long lonIdGcConfig			= 0;
    com.cydenex.ocen.shp.domain.CenShpFormulationEvaluation shpFormulationEval = null;
    int intDecimales  = 0;
    String strTipoContrato = "";
    String strMethodName = "";
    ResultSet resul = null;   
    Vector results = new Vector();
    GcqsQuerySystem querySystem = null;
    String strKeySearch = "";
    CenShpUtilities shpUtilities = null;
    String strDesIdiSql = null;
    Integer indInvokeModeFunction = 0;

    try{
        logInstance.trace("BEGIN CalcBalanceEnPlantaClient");
		nSizeBalanceClient		= vBClient.size();
		shpFormulationEval		= new com.cydenex.ocen.shp.domain.CenShpFormulationEvaluation ();
		hshArguments			= new Hashtable ();

		java.sql.Date datFechaDesde = null;
    	java.sql.Date datFechaHasta = null;
		shpUtilities = new CenShpUtilities ();

   	  	datFechaDesde = new java.sql.Date(dat.parse (strFechaDesde) .getTime());
      	datFechaHasta = new java.sql.Date(dat.parse (strFechaHasta) .getTime());
      	strTipoPeriodo = CenShpShared.SHP_GC_PERIOD_DAILY;
	
		// When the start day came from stored calculations it is already computed, so work begins
		// one day later: a last stored day 10 gives a first computed day 11.
		if (!booFechaDesde){
			datFechaDesde = shpUtilities.calculaFecha (datFechaDesde, strTipoPeriodo, 1);
		}
		Vector argumentos = new Vector();
		Vector arguments = new Vector();
		strTipoContrato = CenShpShared.getGlobalCteString (conn, "SHP_GC_IDENT_TIPO_CONTRATO",errorBundle);
		arguments.add (strTipoContrato);
		// The query takes the end day before the start day; keep this argument order.
		arguments.add (datFechaHasta.toString()); 
		arguments.add (datFechaDesde.toString());
		argumentos.add (arguments);
    	strMethodName = "CENSHP_GET_CONTRATOS_CLIENT_METHOD";		
    	querySystem = new GcqsQuerySystem (strMethodName, argumentos, 0, null, 0, strLanguage, strCountry); 
  	  	querySystem.setConnection (conn);
  	  	querySystem.execute();
		results = querySystem.getResults();
		Vector aux = (Vector) results.get(0);
		Vector vContClient = new Vector();
		resul = (ResultSet)aux.elementAt(1); 
		Vector vTiposContClients = new Vector ();
		// Each row becomes client, start text and end text. Parsing with yyyy-MM-dd stops after
		// the pattern, so a trailing time part is ignored.
		while (resul.next()){
			vContClient = new Vector ();
			vContClient.add (resul.getString("CLIENTE"));
			vContClient.add (resul.getString("FECHA_INICIAL"));
			vContClient.add (resul.getString("FECHA_FINAL"));
			vTiposContClients.add (vContClient);
		}
		Hashtable hshClientesConContrato = new Hashtable ();
		hshClientesConContrato = getClientesConContrato (errorBundle, vTiposContClients, datFechaDesde, datFechaHasta);
		Map hFieldBlockedClient	=  new Hashtable();
		String strKeyClient		= "";
		// The map is filled once for the whole range. The loop below checks keys of the form
		// day_configId_clientId against it.
		CenShpBalancesPlantaHelper.loadFieldBlocked (conn, errorBundle, hFieldBlockedClient, datFechaDesde, datFechaHasta, cteTypeBalancePlantaClient, strLanguage, strCountry);
		// Both ends of the range are included. When the shifted start is after the end day, no day
		// is computed and nothing is inserted.
		while (datFechaDesde.compareTo (datFechaHasta) <= 0){
			for (int i = 0; i < nSizeBalanceClient; i++){
				Vector vBalancesClient = new Vector();
				vBalancesClient = (Vector) vBClient.elementAt(i);
				strIdGcConfig = (String)vBalancesClient.get(0);	
				intDecimales = ((Integer)vBalancesClient.get(2)).intValue();
				strDesIdiSql = (String) vBalancesClient.get(3);
				indInvokeModeFunction = (Integer)vBalancesClient.get(4);
				strKeySearch = datFechaDesde.toString();
				Vector vTiposClients =  new Vector();
				// A day with no entry is treated as having no contracted clients.
				if (hshClientesConContrato.get(strKeySearch)==null){
					nSizeClients = 0;	
				}
				else{
					vTiposClients = (Vector) hshClientesConContrato.get(strKeySearch);
					nSizeClients = vTiposClients.size();
				}
				for (int j=0;j<nSizeClients; j++){
					strIdCliente		= (String)vTiposClients.elementAt(j);					
					// java.sql.Date prints as yyyy-MM-dd, so config 7 and client 1234 give the day
					// text followed by _7_1234.
					strKeyClient		= datFechaDesde+"_"+strIdGcConfig+"_"+strIdCliente;
					if (!hFieldBlockedClient.containsKey(strKeyClient)){
						// The same table is reused on every pass, and both keys are overwritten
						// each time, so no client from an earlier pass leaks into a later one.
						hshArguments.put (CenShpShared.SHP_PARAM_FORMULATE_DATE, datFechaDesde.toString());
						hshArguments.put (CenShpShared.SHP_PARAM_CLIENTE, strIdCliente);
						try {
							 // Invoke mode 1 calls evaluef; any other value calls evalue.
							 if (indInvokeModeFunction.intValue() == 1){
						 	 	vecResult = shpFormulationEval.evaluef (strDesIdiSql, hshArguments, conn, errorBundle);
							 }
							 else{
								vecResult = shpFormulationEval.evalue (strDesIdiSql, hshArguments, conn, errorBundle);
							 }
					  	}
					  	catch (Exception e) {
							 logInstance.trace("Error en CalcBalanceEnPlantaClient en la llamada función evalue");
							 e.printStackTrace ();
							 vecResult	= new Vector ();
							 vecResult.addElement (null);
							 throw new BusinessRuleException (errorBundle.getString ("ErrorCalcBTClientCallEvalueMethod"),
							  								   CenShpShared.ERROR_CODE);
					  	}
						shpBalanceCalculos = new CenshpGcBalanceCalculos();
						shpBalanceCalculos.newId (conn);
						// The id is read through Double and then truncated, so the texts 7 and 7.0
						// both give 7.
						lonIdGcConfig = (Double.valueOf(strIdGcConfig)).longValue();
						shpBalanceCalculos.setIdGcBalanceConfig (Long.valueOf(lonIdGcConfig));
						// A client id that is not numeric throws NumberFormatException, and the
						// outer catch turns this into an abort of the whole pass.
						shpBalanceCalculos.setCodCliente	(Long.valueOf(strIdCliente));
						// A null first result is stored as 0.0 instead of being skipped. An empty
						// result vector makes elementAt throw, which ends the method.
						if (vecResult.elementAt(0) == null){
							shpBalanceCalculos.setValor(new Double(0.0));	
						}
						else{
							// The result is read through its text, so any object whose toString is
							// numeric is accepted before rounding to the configured number of
							// decimals.
							dvalor = Double.valueOf(vecResult.elementAt(0).toString()).doubleValue();
							dvalor = roundDecimal (dvalor, intDecimales);
							shpBalanceCalculos.setValor (new Double(dvalor));
						}
						shpBalanceCalculos.setBloqueado		(Long.valueOf("0"));
						shpBalanceCalculos.setFecHorActExtended (new java.sql.Date ((new Date()).getTime()));
						shpBalanceCalculos.setCodUsuarioAct	(strLoginName);
						shpBalanceCalculos.setFecha (datFechaDesde);
						shpBalanceCalculos.setFecHorCreaccionExtended (new java.sql.Date ((new Date()).getTime()));
						shpBalanceCalculos.setProgramaAct ((new CenShpGcBalanceEnPlantaBatch ()).getClass ().getName ());
						// A failing insert for one row is only recorded, and the loop goes on to
						// the next client and day.
						try{
							shpBalanceCalculos.insert (conn);
						}catch (SQLException sqlEx){
							booErrorClient = true;
							strMensajeClient = "Error al insertar registro para fecha " + 
								datFechaDesde + " cliente " + strIdCliente + " en proceso " +
                          		" CenShpGcBalanceEnPlantaBatch.calcBalanceEnPlantaClient";
							logInstance.trace ("Error al insertar para fecha " + datFechaDesde + " Cliente " + strIdCliente);
							logInstance.trace ("Error: " + sqlEx.getMessage());
						}	
					}
				}
			}
			// Committing after each day keeps completed days stored even when a later day fails.
			conn.commit();
			logInstance.trace("Calculado: " + datFechaDesde);
			datFechaDesde	= shpUtilities.calculaFecha(datFechaDesde, strTipoPeriodo, 1);
		}
		hFieldBlockedClient.clear();
    }
    catch (Exception e){
      logInstance.error(e.getMessage ());
      e.printStackTrace ();
      throw new BusinessRuleException (errorBundle.getString ("ErrorCalcBPlantaClientCallEvalueMethod"),
                                       CenShpShared.ERROR_CODE);
    }
	finally{
		// An exception thrown inside this finally replaces any exception already in flight from
		// the try block.
		if (querySystem != null){
			try{
				querySystem.closeStatements();
			} catch (SQLException e) {
				e.printStackTrace();
            	String message = String_helper.format(errorBundle.getString(CEN_ERR_OPERATING_DB),e.getMessage(), new Integer(0));
            	throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE,CEN_ERR_OPERATING_DB,message);
			}
		}
			
		if (resul != null){
			try{
				resul.close ();
			} catch (SQLException e) {
				e.printStackTrace();
			      	String message = String_helper.format(errorBundle.getString(CEN_ERR_OPERATING_DB),e.getMessage(), new Integer(0));
			      	throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE,CEN_ERR_OPERATING_DB,message);
			}
		}
	}	
	logInstance.trace ("END CalcBalanceEnPlantaClient");
  }


  /**
   * Maps each day of the inclusive range, keyed as yyyy-MM-dd, to the distinct client ids whose
   * contract covers that day. Every day gets a key, even when its vector is empty. Contract dates
   * are parsed again on every day, so the cost grows with days times contracts.
   */
  private static Hashtable  getClientesConContrato (ResourceBundle errorBundle, 
						    Vector vResult, 
						    java.sql.Date pdFechaDesde, 
						    java.sql.Date dFechaHasta) throws Exception{

	long    lResult				= 0;
	Vector vSubVector 			= null;
	boolean bExiste	 			= false;
	java.sql.Date dFechaClave 			= null;
	java.sql.Date dFechaDesde         	       	= pdFechaDesde;
	java.sql.Date dFechaFin			= null;
	java.sql.Date dFechaIni			= null;
	Vector vContratosDia			= new Vector();
	Hashtable hshClientesConContrato 	= new Hashtable();
	SimpleDateFormat dat 	    	= new SimpleDateFormat(strFormatDate, Locale.getDefault());
	CenShpUtilities shpUtilities	= null;
    	try{
       		logInstance.trace("<--------------BEGIN getClientesConContrato()-------------->");
       		lResult = vResult.size();
		shpUtilities = new CenShpUtilities ();
       		while (dFechaDesde.compareTo(dFechaHasta) <= 0) {
		  	dFechaClave = dFechaDesde;
		  	vContratosDia = new Vector ();
		  	for (int i = 0; i<lResult; i++){
		     
		     		vSubVector = (Vector)vResult.get(i);
		     	     	String sCliente = (String)vSubVector.get(0);
		     	  	dFechaIni = new java.sql.Date (dat.parse ((String)vSubVector.get(1)).getTime());
		     	  	dFechaFin = new java.sql.Date (dat.parse ((String)vSubVector.get(2)).getTime());
		     
	     		       // Both contract ends count, so a contract that ends on a given day still
	     		       // covers that day.
	     		       if ((dFechaIni.compareTo(dFechaDesde)<=0)&&
				  (dFechaDesde.compareTo(dFechaFin)<=0)) {
			  	if (vContratosDia.isEmpty()){
			     		vContratosDia.add(sCliente);
			  	}
			  	else{
					// The loop stops at the first match. bExiste is reset after each contract, so
					// a client with two overlapping contracts is listed only once.
					for (int j=0;(j<vContratosDia.size())&& !bExiste;j++){
						String sClienteAux = (String) vContratosDia.get (j);
						if (sClienteAux.equals (sCliente)){
							bExiste = true;	
						}
					}
					if (!bExiste){
						vContratosDia.add (sCliente);
					}
					bExiste = false;
			  	}
		       }
		  
		  }
		  
		  // The key is the day text, in the same form as strKeySearch in the client calculator.
		  hshClientesConContrato.put (dFechaClave.toString(), vContratosDia);
		  
		  dFechaDesde = shpUtilities.calculaFecha(dFechaDesde, CenShpShared.SHP_GC_PERIOD_DAILY, 1);
	       }
    	}
    	catch (Exception e) {
       		logInstance.error(e.toString ());
       		e.printStackTrace ();
       		throw new BusinessRuleException (errorBundle.getString ("ErrorClientesContratoMethod"),
                                        CenShpShared.ERROR_CODE);
    	}
    	logInstance.trace("<----------------END getClientesConContrato()---------------->");
    	return hshClientesConContrato;
  }

  /**
   * Rounds half up at intPrecision decimals and returns 0.0 for infinite or NaN input. new
   * BigDecimal(double) uses the exact binary value, so 2.675 at 2 decimals becomes 2.67, while
   * 1.25 at 1 decimal becomes 1.3. A negative precision rounds to tens, so 1234.0 at -2 becomes
   * 1200.0.
   */
  private static double roundDecimal (double dValor,
                                      int intPrecision) {
    double dResultado	= 0;
    Double doubleValor 	= new Double (dValor);
    if (!doubleValor.isInfinite() && !doubleValor.isNaN()) {
      	dResultado = new BigDecimal(dValor) .setScale (intPrecision, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    return dResultado; 
  }


  /**
   * Follows the same day loop as the client calculator, but makes one row per day and
   * configuration with client code 0, and passes only the date to the formula. Its blocked keys
   * have the form day_configId. This method uses the static language and country fields because it
   * has no parameters for them.
   */
  private static void calcBalanceEnPlantaGlobal (Connection conn, String strFechaHasta,
                                          		 String strFechaDesde, Vector vBGlobal,
                                         		 CenshpGcBalanceCalculos shpBalanceCalculos,
												  boolean booFechaDesde,
												   ResourceBundle errorBundle)throws 
            Exception{
	
	SimpleDateFormat dat = new SimpleDateFormat (strFormatDate, Locale.getDefault());
	String strTipoPeriodo		= "";
    int nSizeBalanceGlobal		= 0;
    String strIdGcConfig= "";
    Hashtable hshArguments =  new Hashtable();
    Vector vecResult =  new Vector();
    long lonIdGcConfig = 0;
    double dvalor = 0;
    int intDecimales  = 0;
	String strDesIdiSql = null;
    Integer indInvokeModeFunction = 0;
    com.cydenex.ocen.shp.domain.CenShpFormulationEvaluation shpFormulationEval = null;
    CenShpUtilities shpUtilities = null;

	try{
		logInstance.trace("BEGIN CalcBalanceEnPlantaGlobal");
		 shpUtilities = new CenShpUtilities ();
		shpFormulationEval = new com.cydenex.ocen.shp.domain.CenShpFormulationEvaluation ();


		java.sql.Date datFechaDesde = null;
		java.sql.Date datFechaHasta = null;

		datFechaDesde = new java.sql.Date(dat.parse (strFechaDesde) .getTime());
		datFechaHasta = new java.sql.Date(dat.parse  (strFechaHasta) .getTime());
	    strTipoPeriodo = CenShpShared.SHP_GC_PERIOD_DAILY;
		if (!booFechaDesde){	
			datFechaDesde = shpUtilities.calculaFecha (datFechaDesde,strTipoPeriodo, 1);
		}
		
		Map hFieldBlockedGlobal =  new Hashtable();
		String strKeyGlobal		= "";
		CenShpBalancesPlantaHelper.loadFieldBlocked (conn, errorBundle,hFieldBlockedGlobal,datFechaDesde, datFechaHasta,  cteTypeBalancePlantaGlobal,  strLanguage, strCountry);
		while (datFechaDesde.compareTo(datFechaHasta) <= 0){
		 	// The argument table is rebuilt every day and holds only the formulation date.
		 	nSizeBalanceGlobal		= vBGlobal.size();
		 	hshArguments	= new Hashtable(); 
	    	for (int i = 0; i < nSizeBalanceGlobal; i++){
		 		Vector vBalancesGlobal = new Vector();
		 		vBalancesGlobal = (Vector) vBGlobal.elementAt(i);
	 			strIdGcConfig = (String)vBalancesGlobal.get(0);	
				// The key has no client part: config 7 gives the day text followed by _7.
				strKeyGlobal		= datFechaDesde+"_"+strIdGcConfig;
				if (!hFieldBlockedGlobal.containsKey(strKeyGlobal)){ 
					intDecimales = ((Integer)vBalancesGlobal.get(2)).intValue();
					strDesIdiSql = (String) vBalancesGlobal.get(3);
					indInvokeModeFunction = (Integer)vBalancesGlobal.get(4);
					hshArguments.put (CenShpShared.SHP_PARAM_FORMULATE_DATE, datFechaDesde.toString());
                    try {
						 if (indInvokeModeFunction.intValue() == 1){
				      		vecResult = shpFormulationEval.evaluef (strDesIdiSql, hshArguments, conn, errorBundle);
						 }
						 else{
                            vecResult = shpFormulationEval.evalue (strDesIdiSql, hshArguments, conn, errorBundle);
						}
                    }
                    catch (Exception e) {
                    	 logInstance.trace("Error en CalcBalanceEnPlantaGlobal en la llamada función evalue");
                     	e.printStackTrace ();
                     	vecResult = new Vector ();
                     		vecResult.addElement (null);
                     	// The outer catch wraps this exception again under the same bundle key.
                     	throw new BusinessRuleException (errorBundle.getString ("ErrorCalcBalanceEnPlantaGlobalMethod"),
                                                      CenShpShared.ERROR_CODE);
                    }
                    shpBalanceCalculos = new CenshpGcBalanceCalculos();
                   	shpBalanceCalculos.newId (conn);
                    lonIdGcConfig = (Double.valueOf(strIdGcConfig)).longValue();
                    shpBalanceCalculos.setIdGcBalanceConfig (Long.valueOf(lonIdGcConfig));
                    // Client code 0 marks a global row, as opposed to a client row.
                    shpBalanceCalculos.setCodCliente (Long.valueOf("0"));
                    if (vecResult.elementAt(0) == null){
                    	shpBalanceCalculos.setValor (new Double(0.0));
                    }
                    else{
                        dvalor = Double.valueOf(vecResult.elementAt(0).toString()).doubleValue();
                        dvalor = roundDecimal (dvalor, intDecimales);
                        shpBalanceCalculos.setValor(new Double(dvalor));
                    }
                    shpBalanceCalculos.setBloqueado(Long.valueOf("0"));
                    shpBalanceCalculos.setFecHorActExtended (new java.sql.Date ((new Date()) .getTime()));
                    shpBalanceCalculos.setCodUsuarioAct(strLoginName);
                    shpBalanceCalculos.setFecha (datFechaDesde);	
					shpBalanceCalculos.setFecHorCreaccionExtended (new java.sql.Date ((new Date()) .getTime()));
					shpBalanceCalculos.setProgramaAct ((new CenShpGcBalanceEnPlantaBatch ()).getClass ().getName ());
                    try{
                    	shpBalanceCalculos.insert (conn);
                    }catch (SQLException sqlEx){
                    	booErrorGlobal = true;
                    	strMensajeGlobal = "Error al insertar registro para fecha " + 
                            datFechaDesde + " cliente " + 0 + " en proceso CenShpGcBalanceEnPlantaBatch." +
                          	"calcBalanceEnPlantaGlobal";
                    	logInstance.trace ("Error al insertar para fecha " + datFechaDesde + " Cliente " + 0);
                    	logInstance.trace ("Error: " + sqlEx.getMessage());
                    }        
				}
			}
			// Commits each day on its own, just as the client calculator does.
			conn.commit ();
			logInstance.trace("Calculado: " + datFechaDesde);
			datFechaDesde = shpUtilities.calculaFecha (datFechaDesde,
				strTipoPeriodo, 1);
		}
		hFieldBlockedGlobal.clear();
	}
    catch (Exception e) {
		logInstance.error (e.getMessage ());
      	e.printStackTrace();
      	throw new BusinessRuleException (errorBundle.getString ("ErrorCalcBalanceEnPlantaGlobalMethod"),
                                       CenShpShared.ERROR_CODE);
    }
	logInstance.trace("END CalcBalanceEnPlantaGlobal");
 }


  /**
   * Works out the earliest day whose stored values must be recomputed, then runs the recalculation
   * delete query for both balance types from that day and commits. Candidates come from a query
   * driven by the saved kind-3 date and from the kind-1 date unless it holds the reset marker. The
   * earliest candidate is kept, and the result is raised to the kind-2 date if it falls before it.
   * With no candidate, nothing is deleted.
   */
  public static void chequearBalancesEnPlanta (Connection conn,
                                        String strLanguage, String strCountry, 
                                        String strFechaHasta) throws 
                                        BusinessRuleException, SQLException {
    logInstance.trace("BEGIN ChequearBalancesEnPlanta");
    GcqsQuerySystem  querySystem = null;
    Language language = new Language();
    language.setLanguageCode (strLanguage);
    Country country = new Country();
    country.setCountryCode (strCountry);
    Profile profile = new Profile();
    profile.setId (1L);
    Vector arguments = new Vector();
    Vector argumentsValues = new Vector();
    Vector results = new Vector();
    ResultSet resul = null;
    java.sql.Date datFechaDesdeMed = null;
    java.sql.Date datFechaDesde = null;
    java.sql.Date datFechaDesdeConst = null;
    java.sql.Date datFechaDesdeBorrado = null;
    String strFechaDesde = "";
    String strFechaDesdeConst = "";
    SimpleDateFormat dat = new SimpleDateFormat(strFormatDate, Locale.getDefault());
    ResourceBundle errorBundle = null;
    try{
	  errorBundle = ResourceBundle.getBundle ("com.cydenex.ocen.util.bundle.CenShpResourceBundle",
                                              new Locale (strLanguage, strCountry));
	  arguments = new Vector();
	  arguments.add (strFechaUltActIni);
	  argumentsValues.add (arguments);
	  String strMethodName = "CENSHP_GC_GET_FECHA_INI_RECALCULO_BALANCES_EN_PLANTA_METHOD";
   	  querySystem = new GcqsQuerySystem (strMethodName, argumentsValues, 0, null, 0, strLanguage, strCountry);
   	  querySystem.setConnection (conn);
   	  querySystem.execute();
	  results = querySystem.getResults();
	  Vector auxFechaMedidas = (Vector) results.get(0);
	  resul = (ResultSet)auxFechaMedidas.elementAt(1); 
	  if (resul.next()){ 			
		  Vector vFechaDesdeMedidas = new Vector(1);
		  strFechaDesde = resul.getString ("FECHA_DESDE");
   	  	  if (!resul.wasNull()){
			vFechaDesdeMedidas.add (strFechaDesde);	
			strFechaDesde = (String)vFechaDesdeMedidas.elementAt(0);
		  	strFechaDesde = (strFechaDesde.substring(0,10));
		  	datFechaDesdeMed = new java.sql.Date (dat.parse (strFechaDesde) .getTime());
		  	// No candidate has been set at this point, so the first source is taken as it stands.
		  	if (datFechaDesde == null){
			   datFechaDesde = datFechaDesdeMed;
		  	}
		  	else if (datFechaDesdeMed.compareTo (datFechaDesde) <= 0){
			   datFechaDesde = datFechaDesdeMed;
			}
    	  }
      }
      String strFechaActualizadoHasta = "";
      strFechaActualizadoHasta = CenShpFechasBalancesHelper.getDatesReports (conn, errorBundle, strTipoBalance, 1);
      // A kind-1 date other than the marker is a pending request to recompute from that day. It is
      // used once and then reset to the marker, so later runs do not repeat it.
      if (!cteFechaBorradoReset.equals(strFechaActualizadoHasta)){
		strFechaDesde = strFechaActualizadoHasta;
		datFechaDesdeBorrado = new java.sql.Date(dat.parse (strFechaDesde) .getTime()); 
		if (datFechaDesde == null){
		  	datFechaDesde = datFechaDesdeBorrado;
		}
		else if (datFechaDesdeBorrado.compareTo (datFechaDesde) <= 0){
		  	datFechaDesde = datFechaDesdeBorrado;
		}
		CenShpFechasBalancesHelper.updateDatesReports (conn, errorBundle, strTipoBalance, 1,
                                             "YYYY-MM-DD"); 
      }
	  strFechaDesdeConst = CenShpFechasBalancesHelper.getDatesReports (conn, errorBundle, strTipoBalance, 2);
      String strFecha =  "";
      strMethodName = "";
      // The kind-2 date must parse as yyyy-MM-dd; if it does not, the whole check fails with
      // ErrorChequearBalancesEnPlantaMethod.
      datFechaDesdeConst = new java.sql.Date (dat.parse (strFechaDesdeConst).getTime());
      if (datFechaDesde != null){
          // Keeps the later of the two dates: candidate day 3 and kind-2 day 5 give day 5.
          if (datFechaDesde.compareTo (datFechaDesdeConst) <= 0){
             datFechaDesde = datFechaDesdeConst;
          }
          logInstance.trace ("El valor de fecha_desde COMIENZO BUCLE A ELIMINAR: " + datFechaDesde);
          strFecha = datFechaDesde.toString();
          Vector argumentsRecal = new Vector();
	      Vector argumentsRecalculo = new Vector();
	      argumentsRecalculo.add (cteTypeBalancePlantaClient);
	      argumentsRecalculo.add (cteTypeBalancePlantaGlobal);
	      argumentsRecalculo.add (strFecha);
	      argumentsRecal.add   (argumentsRecalculo);
	      strMethodName = "CENSHP_GC_DELETE_RECALCULO_BALANCE_CALCULOS_METHOD";
          if (querySystem != null) querySystem.closeStatements();
          querySystem = new GcqsQuerySystem (strMethodName, argumentsRecal, 0, null, 0, strLanguage, strCountry);
          querySystem.setConnection (conn);
          querySystem.execute();
	      // This commit also makes the pending kind-3 and kind-1 date updates permanent on this
	      // connection.
	      conn.commit ();
	      logInstance.trace ("Commit Delete Registry/ies by Recalculo");
      }
	}
    catch (Exception e) {
		logInstance.error (e.getMessage ());
      	e.printStackTrace ();
      	throw new BusinessRuleException (errorBundle.getString ("ErrorChequearBalancesEnPlantaMethod"),
                                        CenShpShared.ERROR_CODE);
    }
	finally{
		if (resul != null){
			resul.close();
			resul = null;
		}
		if (querySystem != null) {
			querySystem.closeStatements();
			querySystem = null;
		}
	}
  	logInstance.trace("END ChequearBalancesEnPlanta");
  }

  
	
    

    /**
     * Expects exactly one argument, the end day. Failures are only logged and main returns
     * normally, so no exit code reports them.
     */
    public static void main (String[] args){
    	boolean booStart = true;
	    try{
    			if (args.length != 1){
					logInstance.error("[" + new Timestamp (System.currentTimeMillis()) .toString ()+"] Error : "+
					  	"Not enough inputs");
					logInstance.error("[" + new Timestamp (System.currentTimeMillis()) .toString ()+"] Usage : " +
				  	"CenShpGcBalanceEnPlantaBatch <Date>");
					logInstance.error("[" + new Timestamp (System.currentTimeMillis()) .toString ()+"] \t\t" +
					"Date: Date with \"yyyy-MM-dd\" format");
					booStart = false;
					logInstance.dump ();
	     		}
       		if(booStart)
               	start (args[0]);
	    }
 	    catch (IllegalArgumentException e){
		  	logInstance.error("CenShpGcBalanceEnPlantaBatch: " + e.getMessage());
		  	logInstance.error("[" +   new Timestamp (System.currentTimeMillis()) .toString ()+"] Error : "+
          	"Format date");
          	logInstance.error("[" +   new Timestamp (System.currentTimeMillis()) .toString ()+	"] Usage : "+
       	  	"CenShpGcBalanceEnPlantaBatch <Date>");
          	logInstance.error("[" +   new Timestamp (System.currentTimeMillis()) .toString ()+	"] \t\t" +
         	"Date: Date with \"yyyy-MM-dd\" format");
          	logInstance.dump ();	
			return;		
	 	}
    	catch (Exception e) {
       		logInstance.error("CenShpGcBalanceEnPlantaBatch:" + e.getMessage());
	   	}
  	}


  /**
   * Recorded as the updating user on every inserted row.
   */
  private static String strLoginName = "";
  /**
   * Read from the properties by start. calcBalanceEnPlantaGlobal uses these fields directly, while
   * the other methods receive them as parameters.
   */
  private static String strLanguage = "";
  private static String strCountry = "";
  /**
   * The marker value; the kind-1 report date equals it when no recalculation is pending.
   */
  private static String cteFechaBorradoReset = "";
  private static String cteTypeMeaGasControl = "";
  /**
   * The two balance type constants act as query arguments, as blocked-map selectors and as the
   * delete filters.
   */
  private static String cteTypeBalancePlantaClient = "";
  private static String cteTypeBalancePlantaGlobal = "";
  private static final String CTE_LOGIN_NAME = "loginName";
  private static final String CTE_LANGUAGE_CODE = "languageCode";
  private static final String CTE_COUNTRY_CODE = "countryCode";

  private static final  String SZFILEPROPERTIES = "ocen.shp.CenShpGcInterfacesXML.properties";
  private static Log logInstance = Log.getInstance ();
  /**
   * The kind-3 date as it was before this run; it feeds the recalculation query and is restored on
   * failure.
   */
  private static String strFechaUltActIni  = "";
  /**
   * The balance kind passed to every date helper call.
   */
  private static String strTipoBalance = "";

  private static final String CEN_ERR_OPERATING_DB =
      "ErrorWhileOperatingDatabase";
  private static final int ERROR_BUSINESS_CODE = -100;
  
  /**
   * Set by failed inserts and reset at the start of each run; they decide whether start sends the
   * mail.
   */
  private static boolean booErrorGlobal = false;
  private static boolean booErrorClient = false;
  private static String strMensajeGlobal = "";
  private static String strMensajeClient = "";
  private static String strAsunto  = "Error datos duplicados proceso batch BalanceEnPlantaBatch";
  /**
   * The pattern every method uses to parse day texts; each method builds its own SimpleDateFormat
   * from it.
   */
  private static String strFormatDate = "yyyy-MM-dd";
}
