/*
 * Reads measurement and interface data for the shipping module from the database and turns it into
 * result objects or fixed-layout text. getShipsLoadMeasures walks a list of tag requests and looks
 * up each tag's configuration. It then either calls a named query-system method or assembles a
 * date-bounded SELECT, and turns the rows into dated measure values or into text merged per date
 * and process. getInterfaceCencor splits a fixed-width input string into query arguments and joins
 * the rows of one named query into a single string. getInterfaceCencorOpl parses a date range,
 * fills the static constant fields through loadCtes, runs three queries at once and writes common
 * balance lines followed by tank lines with their taxes; loadCtes has to run first because the
 * queries and the balance lookups read those fields. Each public entry point takes one pooled
 * connection and gives it back in finally.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureInterfRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureInterfReturnData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import com.cydenex.ocen.shp.persistence.CenshpInterfaseBdm;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * clase CenShpInterfaceHelper
 */
public class CenShpInterfaceHelper {

	private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
    /**
     * Resource key whose localized text becomes the message of every CenBusinessRuleException
     * built by getShipsLoadMeasures and getInterfaceCencor, always paired with error code -100.
     */
    private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
    private static final String CEN_ERR_CORRUPTED_DATA = "CorruptedData";
    private static final String CEN_ERR_REG_EXI = "RegisterNotFound";
    private static final String CEN_ERR_REG_MOD = "RegisterWasModified";
	/**
	 * Owner label passed with the pooled connection request in getShipsLoadMeasures.
	 */
	private static final String NAME_CLASS = "com.cydenex.ocen.shp.helper.CenShpInterfaceHelper";
    private static final String _szLoaded  = "LOADED";
	private static final String _szVolumen = "VOL_DIA_M3";
	private static final String _szMasa = "MASA_DIA_KG";
	private static final String _szEnergia = "ENERGIA_DIA_MJ";
	private static final String _szDensidad = "DENSIDAD_LNG_DIA_KG/M3";
	private static final String _szHHV = "HHV_LNG_DIA_MJ/KG";
	private static final String _szNombre = "NOMBRE";
	private static final String _szToller = "TOLLER";
	private static final String _szCapacidad = "CAPACIDAD_M3";
	private static final String _szVolumenMinimo = "VOL_MINIMO_TANQUES_M3";
	private static final String _szCodCarga = "CODIGO_CARGA_DIA";
	private static final String _szTollerCarga = "IDTOLLER_PROPIETARIO_CARGA";
	private static final String _szTollerShared = "TOLLER_SHARE";
	private static final String _szCoolDown = "COOLDOWN_DIA";
	/**
	 * Reference code parameter looked up in getShipsLoadMeasures to get the text placed between
	 * values that are merged into one toller measure.
	 */
	private static final long _REF_COD_PARAM_SEPARATOR = 3006L;
    /*****************************************************
     *                CONSTANTES PARA CENCOR
     ****************************************************/
    private static String _CTE_CONEX_ENTRADA = "";
    /**
     * These fields start empty and loadCtes overwrites them on every OPL run. Being static, they
     * are shared by all callers, and getBalanceCliente, getBalanceContrato and executeQuerys read
     * them, so loadCtes must have run before those methods.
     */
    private static String _CTE_TIPO_PUNTO_CONEX = "";
    private static String _CTE_OPL_PTO_CX = "";
    private static String _CTE_NOMINACION = "";
    private static String _CTE_RENOMINACION = "";
    private static String _CTE_SEMANALES = "";
    private static String _CTE_AJUSTE = "";
    private static String _CTE_LISTA_SERVICIOBUQUE = "";
    private static String _CTE_LISTA_CARGACISTERNAS = "";
    private static String _CTE_LISTA_REGASIFICACION = "";
    private static String _CTE_LISTA_COMPRAVENTA = "";
    private static String _CTE_LISTA_ENTRADA = "";
    private static String _CTE_LISTA_SALIDA = "";
    private static String _CTE_TIPO_CLIENTE = "";
    private static String _TAG_PLANTA = "";
    private static String _CTE_CODIGO_PCS = "";
    private static String _CTE_TAG_COMPRAVENTA = "";
    private static String _CTE_TAG_DESCARGA_BUQUE = "";
    private static String _CTE_TAG_ENERGIA_TRANSPORTE = "";
    private static String _CTE_TAG_CARGA_CISTERNA = "";
    private static String _CTE_TAG_BALANCE = "";
    private static String _CTE_TAG_PCS = "";
    private static String _CTE_TAG_NOM_INTERCAMBIO = "";
    private static String _CTE_TAG_NOM_DESCARGA_BUQUE = "";
    private static String _CTE_TAG_NOM_REGASIFICACION = "";
    private static String _CTE_TAG_NOM_ENTRADA_TRANSPORTE = "";
    private static String _CTE_TAG_NOM_CARGA_CISTERNA = "";
    private static String CTE_CODIGO_CISTERNA = "";
    private static String CTE_CODIGO_IMPUESTO = "";
    /**
     * Keys looked up in the properties file named by _SZFILEPROPERTIES to get the fixed identity
     * used by the OPL interface.
     */
    private static final String _CTE_LOGIN_NAME = "loginName";
    private static final String _CTE_PROFILE = "profile_id";
    private static final String _CTE_LANGUAGE_CODE = "languageCode";
    private static final String _CTE_COUNTRY_CODE = "countryCode";
    private static String _CTE_DETALLE_DESCARGA = "";
    private static final String _SZFILEPROPERTIES = "ocen.shp.CenShpGcInterfacesXML.properties";
    /**************************************************/
    private static String strLoginName = "";
    /**
     * Set from the properties file at the start of getInterfaceCencorOpl; executeQuerys passes
     * strLanguage and strCountry as the query-system locale, so they hold whatever the latest call
     * loaded.
     */
    private static String strLanguage = "";
    private static String strCountry = "";
    private static String strProfile = "";
	
	
	// Get del substring que esta entre las ';'
 	public static Vector getSubStr(String st) 
		throws CenBusinessRuleException 
	{
		// Splits on ';' and keeps only the pieces that end in a separator, so text after the last
		// ';' is dropped and a string with no ';' yields an empty Vector. Trace for "A;B;C;": the
		// last ';' is at 5, and the separators found at 1, 3 and 5 give [A, B, C]. "A;B" gives
		// [A]. Empty pieces in the middle are kept ("A;;B;" gives [A, "", B]), but an empty piece
		// right before the last ';' is skipped ("A;;" gives [A]). Null input throws
		// NullPointerException.
		Vector vResult=null;
		int iPos1=0,iFinalPos=0,iPos2=0;
  
		vResult=new Vector();
  
		iPos1=0;
		// Once the next start index reaches this position the loop ends instead of searching
		// again, which is why nothing past the last separator is taken.
		iFinalPos=st.lastIndexOf(";");
  
		iPos2=st.indexOf(";");
		while(iPos2!=-1)
		{
			vResult.addElement(st.substring(iPos1,iPos2));
			iPos1=iPos2+1;
			if(iPos1>=iFinalPos) iPos2=-1;
			else iPos2=st.indexOf(";",iPos1);
		}
		return vResult;
	}	
	
	
	/***********************************************************************************************/
	/**
	 * Recogemos las lecturas de las entidades que son objetos de una carga
	 *
	 */
   	 public static ArrayList getShipsLoadMeasures(CenRqHeaderData stHeader, List lstReadingsList) 
   	 throws CenBusinessRuleException 
   	 {
   	 
	 // Each list entry is a CenBdiMeasureInterfRequestData, and entries without a tag code are
	 // skipped. Every row found becomes one CenBdiMeasureInterfReturnData appended in request
	 // order, so a request can add several results or none.
	 Pool dbPool = null;
	 Connection conn = null;
	 String db = null;
	 String szTagCode = null,szColQuery=null, szQuery=null;
	 Date dtStart = null, dtEnd = null;
	 ResourceBundle errorBundle = null;
	   ArrayList aResults = null,aResultsQuery=null;
	 CenBdiMeasureInterfRequestData   requestData      = null; 
	 CenBdiMeasureInterfReturnData   resultData       = null; 
	   String szDate = null,szTempDate = null,szValue = null;
	 StringBuffer szTollerMeasures = null;
	   String szSeparator = null,szFrom=null,szWhere=null,szOrder=null,szSel=null,szFecha=null,szIdProcess=null,szTempIdProcess=null,szToller=null;
   String szMethodName = null;
   	   String szName = null,sCadena=null;
   StringBuffer sBuffer = null;
   String name = null;
   String sCodigoSelect = null;
   long    lMeasureCode  = 0L, lTipoSel=0L;
   boolean bTollerMeasures = false;
   GcqsQuerySystem querySystem = null;
	 Log logInstance = null;
	 ResultSet rset = null;
  CenshpInterfaseBdm interfaseBDMData = null;
  Vector vListInterfaseBDM = null;
	 Vector vecResults=null,vecArgsList=null,vecArgs=null,vecAux=null,vSubSt=null;

   aResults = new ArrayList();
   aResultsQuery = new ArrayList();
   int iResults = 0;



	
   // Loaded before the try because every catch block reads it to build the localized error
   // message.
   errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenBdiResourceBundle",     
   																																									new Locale(stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode()));
   logInstance = Log.getInstance();
  logInstance.trace("[" + new Timestamp (System.currentTimeMillis()).toString() + "]: Comienzo del método getShipsLoadMeasures");
	
		
	try 
	{
		db = CenFilePropertiesHelper.getProfileNameBDI(errorBundle);
		db = CenShpShared.DB;
		dbPool = Pool.getInstance();
   	// One pooled connection serves every tag in the loop and is handed back only in finally, so it
   	// is released even when a request throws.
   	conn = dbPool.getConnection(db, NAME_CLASS);
		
  	for (int i = 0; i < lstReadingsList.size(); i++)
  	{
   		
   	    // Reset for each request because only the toller and energy selection types switch to text
   	    // values merged per date and process.
   	    bTollerMeasures = false;
		    requestData       = (CenBdiMeasureInterfRequestData) lstReadingsList.get(i);
			
		   if (!requestData.getTagCodeIsNull())
		  {
			   // A fresh result object for each request; only the empty-statement case below
			   // reuses it, since the other paths create their own.
			   resultData = new CenBdiMeasureInterfReturnData();
			   szTagCode = requestData.getTagCode();
			   logInstance.trace("------> " + "Datos entrada  TAG [" + szTagCode + "]");


//				buscamos en interfaceBDM la configuracion del TAG
			   vListInterfaseBDM = CenshpInterfaseBdm.search(conn,
			   		"UPPER(TAGNAME) = '" + szTagCode.toUpperCase().replace("'", "''") + "'", "ID_INTERFASE_BDM");
			   								   
			   // The tag is matched case-insensitively, with single quotes doubled so the tag
			   // stays inside the SQL literal; when several configuration rows match, only the
			   // first returned one is used.
			   if (vListInterfaseBDM.size() != 0) //si hay configuracion
			   {	
			   		
			   		interfaseBDMData = (CenshpInterfaseBdm)vListInterfaseBDM.elementAt(0);
			   								
							// Depending on the selection type, Sentencia holds either a
							// ';'-separated argument list for a named query method or a column
							// expression used as VALOR in the dynamic SELECT.
							szColQuery=interfaseBDMData.getSentencia();
							lTipoSel=interfaseBDMData.getTipoSelect();

							sCodigoSelect = interfaseBDMData.getCodigoSelect();
			   }
			   else
			   {
			   	  // Without configuration no query is built, so no result is added for this tag.
			   	  szColQuery= null ;
			   	  szQuery = null; 
			   }		 
									
								logInstance.trace("------> " + "Datos entrada TIPO SEL [" + szColQuery + "]");
								logInstance.trace("------> " + "Datos entrada TIPO SEL [" + lTipoSel + "]");


            // Converted to java.sql.Date, whose toString gives yyyy-mm-dd; the bounds below append
            // 00:00:00 and 23:59:59 to cover whole days.
            if (!requestData.getIniDateIsNull()) //si la fecha ini no es null
		          dtStart   = new Date(requestData.getIniDate().getTime());
														 
            if (!requestData.getEndDateIsNull())
		          dtEnd = new Date(requestData.getEndDate().getTime());
	
		          
		          if(szColQuery!=null){
														 
		             // Type 1 calls a named method with (first config piece, start day 00:00:00,
		             // end day 23:59:59, second config piece). Sentencia needs at least two
		             // ';'-terminated pieces, otherwise elementAt throws
		             // ArrayIndexOutOfBoundsException.
		             if(lTipoSel == 1L)
			           {
			           	szMethodName="CENSHP_REPARTO_LD_DIA_METHOD";
			           	vecResults = new Vector();
					      vecArgsList = new Vector();
					      vecArgs = new Vector();
				        vecAux = new Vector();
				        vSubSt = new Vector();
				        	
				        vSubSt = getSubStr(szColQuery);

								vecArgs.addElement(vSubSt.elementAt(0));
								vecArgs.addElement(dtStart.toString()+" 00:00:00");
								vecArgs.addElement(dtEnd.toString()+" 23:59:59");
								vecArgs.addElement(vSubSt.elementAt(1));
				        vecArgsList.addElement(vecArgs);
						    	
				        }else if(lTipoSel == 2L || lTipoSel == 6L)//TOLLERS    
              {	
              		// Types 2 (loads) and 6 (unloads) join the owner and contract tables. Their
              		// rows hold date, process id and value, which are later merged into one text
              		// per date and process.
              		bTollerMeasures = true;
              		if(lTipoSel == 2L){
				     		   		szFrom="FROM CENSHP_CARGA C, CENSHP_PROCESO_CARGA P, CENSHP_PROPIETARIO_CARGA PC, CENBDT_CONTRATA_EMPRESA E ";
			      		   		szWhere="C.ID_CARGA = P.ID_CARGA AND C.ID_CARGA = PC.ID_CARGA AND ";
												szWhere+=" E.COD_CONTRATA = PC.ID_CLIENTE AND ";
			      		   		szSel="DISTINCT(TRUNC(P.FECHA_MEDICIONES)) AS FECHA, C.ID_CARGA";
              		}else{
              				szFrom="FROM CENSHP_DESCARGA D, CENSHP_PROCESO_DESCARGA P, CENSHP_PROPIETARIO_DESCARGA PD, CENBDT_CONTRATA_EMPRESA E ";
			    		   		szWhere="D.ID_DESCARGA = P.ID_DESCARGA AND D.ID_DESCARGA = PD.ID_DESCARGA AND ";
										szWhere+=" E.COD_CONTRATA = PD.ID_CLIENTE AND ";
										szSel="DISTINCT(TRUNC(P.FECHA_MEDICIONES)) AS FECHA, D.ID_DESCARGA";
              		}
		       			
		       			szOrder="ORDER BY FECHA";
		       			szFecha="P.FECHA_MEDICIONES";
		       		}
		       		else if(lTipoSel == 3L || lTipoSel == 7L)//SALIDAS
              {	
              		// Types 3/7 and 4/8 join the PI data rows of each load or unload, filtered by
              		// the media and boil flags. They group by day and process, so each row holds
              		// date, process id and the value expression.
              		if(lTipoSel == 3L){
				    		   		szFrom="FROM CENSHP_CARGA C, CENSHP_PROCESO_CARGA P, CENSHP_DATOS_PI L ";
			      		   		szWhere="C.ID_CARGA = P.ID_CARGA AND L.COD_CARGA = TO_CHAR(C.ID_CARGA) AND L.F_MEDIA = '1' AND L.F_LNG_BOIL = 'L' AND "; 
												szOrder="GROUP BY TRUNC(P.FECHA_MEDICIONES), C.ID_CARGA ORDER BY FECHA";
			      		   		szSel="DISTINCT(TRUNC(P.FECHA_MEDICIONES)) AS FECHA, C.ID_CARGA";
              		}else{
              				szFrom="FROM CENSHP_DESCARGA D, CENSHP_PROCESO_DESCARGA P, CENSHP_DATOS_PI L ";
			    		   		szWhere="D.ID_DESCARGA = P.ID_DESCARGA AND L.COD_CARGA = TO_CHAR(D.ID_DESCARGA) AND L.F_MEDIA = '1' AND L.F_LNG_BOIL = 'l' AND ";  
												szOrder="GROUP BY TRUNC(P.FECHA_MEDICIONES), D.ID_DESCARGA ORDER BY FECHA";
										szSel="DISTINCT(TRUNC(P.FECHA_MEDICIONES)) AS FECHA, D.ID_DESCARGA";
              		}
		       			
		       			szFecha="P.FECHA_MEDICIONES";
		       		}
		       		else if(lTipoSel ==4L || lTipoSel ==8L)//SALIDAS												
              {	
              		if(lTipoSel ==4L){
				    		   		szFrom="FROM CENSHP_CARGA C, CENSHP_PROCESO_CARGA P, CENSHP_DATOS_PI B ";
			      		   		szWhere="C.ID_CARGA = P.ID_CARGA AND B.COD_CARGA = TO_CHAR(C.ID_CARGA) AND B.F_MEDIA = '1' AND B.F_LNG_BOIL = 'B' AND "; 
												szOrder="GROUP BY TRUNC(P.FECHA_MEDICIONES), C.ID_CARGA ORDER BY FECHA";
			      		   		szSel="DISTINCT(TRUNC(P.FECHA_MEDICIONES)) AS FECHA, C.ID_CARGA";
              		}else{
              				szFrom="FROM CENSHP_DESCARGA D, CENSHP_PROCESO_DESCARGA P, CENSHP_DATOS_PI B ";
			    		   		szWhere="D.ID_DESCARGA = P.ID_DESCARGA AND B.COD_CARGA = TO_CHAR(D.ID_DESCARGA) AND B.F_MEDIA = '1' AND B.F_LNG_BOIL = 'b' AND ";  
												szOrder="GROUP BY TRUNC(P.FECHA_MEDICIONES), D.ID_DESCARGA ORDER BY FECHA";
										szSel="DISTINCT(TRUNC(P.FECHA_MEDICIONES)) AS FECHA, D.ID_DESCARGA";
              		}
		       			
		       			szFecha="P.FECHA_MEDICIONES";
		       		}														 
		       		else if(lTipoSel == 9L)//FECHAS CICLOS PARA CICLO COMBINADO
              {	
									
				    		   		// Type 9 selects only the day of tank departure, so its rows
				    		   		// have two columns, date and value. szWhere is empty, which
				    		   		// leaves the date range as the only condition.
				    		   		szFrom="FROM CENSHP_GC_CISTERNAS C ";
			      		   		szWhere="";
												szOrder="GROUP BY TRUNC(C.FECHA_SALIDA) ORDER BY FECHA";
			      		   		szSel="DISTINCT(TRUNC(C.FECHA_SALIDA)) AS FECHA";
		       			
		       			szFecha="C.FECHA_SALIDA";
		       		}	
		       		else if(lTipoSel == 10L)
		       		{
			           	// Type 10 passes start and end as plain yyyy-mm-dd followed by three
			           	// config pieces, so Sentencia needs at least three ';'-terminated pieces.
			           	vecResults = new Vector();
					      vecArgsList = new Vector();
					      vecArgs = new Vector();
				        vecAux = new Vector();
				        vSubSt = new Vector();
				        	
				        vSubSt = getSubStr(szColQuery);
								szMethodName="CENSHP_REPARTO_LD_DIA_TOLLER";
								vecArgs.addElement(vSubSt.elementAt(0));
								vecArgs.addElement(dtStart.toString());
								vecArgs.addElement(dtEnd.toString());
								vecArgs.addElement(vSubSt.elementAt(1));
								vecArgs.addElement(vSubSt.elementAt(2));
				        vecArgsList.addElement(vecArgs);
		       		}
		       		else if(lTipoSel == 15L)//Medidas de GC_BALANCE_CALCULOS
              {	
				    		   		// Type 15 matches balance calculations whose configuration id,
				    		   		// as text, equals the DESCRIPCION of the field row carrying
				    		   		// the configured select code. Its rows hold date and value
				    		   		// only, which the numeric reader below handles by not reading
				    		   		// a process id.
				    		   		szFrom = "FROM CENBDT_V_SHP_CAMPOS_IBDM CAM, CENSHP_GC_BALANCE_CALCULOS CAL" ;
			      		   		szWhere = "CAM.CODIGO = '" + sCodigoSelect + "' "+
			      		   				"AND TO_CHAR(CAL.ID_GC_BALANCE_CONFIG) = CAM.DESCRIPCION AND "; 
									szOrder = "ORDER BY CAL.FECHA";
						    szSel = "CAL.FECHA AS FECHA";
						    szFecha="CAL.FECHA";
					
		       		}
					else if(lTipoSel == 11L  	||														//ENERGIA DE CARGA
							lTipoSel == 12L		||														//ENERGIA DE DESCARGA FLAG = 'D'
							lTipoSel == 16L)														//ENERGIA DE DESCARGA FLAG = 'C'
					{	
							// Types 11, 12 and 16 give energy per load or unload; 12 and 16 differ
							// only by the FLG_CARGA_DESCARGA value they filter on.
							bTollerMeasures = true;
							if(lTipoSel == 11L){
							szFrom="FROM CENSHP_CARGA C, CENSHP_PROCESO_CARGA P ";
							szWhere="C.ID_CARGA = P.ID_CARGA AND ";
							szSel="DISTINCT(TRUNC(P.FECHA_MEDICIONES)) AS FECHA, C.ID_CARGA";
							}
							else if(lTipoSel == 12L)
							{
									szFrom="FROM CENSHP_DESCARGA D, CENSHP_PROCESO_DESCARGA P ";
									szWhere="D.ID_DESCARGA = P.ID_DESCARGA AND D.FLG_CARGA_DESCARGA = 'D' AND ";
									szSel="DISTINCT(TRUNC(P.FECHA_MEDICIONES)) AS FECHA, D.ID_DESCARGA";
							}
							else 
							{
									// For type 16 the selected date is the start day itself, not
									// the measurement date, so every row is reported on the start
									// day; the query built for it below has only a lower bound.
									String strFecIni = null;
									String strFecFin = null;
									strFecIni = "TO_DATE('" + dtStart.toString() +" 00:00:00', 'yyyy-mm-dd hh24:mi:ss')";
									strFecFin = "TO_DATE('" + dtEnd.toString() + " 23:59:59', 'yyyy-mm-dd hh24:mi:ss')";
									
									szSel = "DISTINCT(TRUNC(" + strFecIni + ")) AS FECHA, D.ID_DESCARGA";
									szFrom="FROM CENSHP_DESCARGA D, CENSHP_PROCESO_DESCARGA P ";
									szWhere="D.ID_DESCARGA = P.ID_DESCARGA AND D.FLG_CARGA_DESCARGA = 'C' AND ";
							}
								szOrder="ORDER BY FECHA";
								szFecha="P.FECHA_MEDICIONES";
					}
		       		else if(lTipoSel == 13L || lTipoSel == 14L)
		       		{
			           	vecResults = new Vector();
					      vecArgsList = new Vector();
					      vecArgs = new Vector();
				        vecAux = new Vector();
				        vSubSt = new Vector();
				        	
				        vSubSt = getSubStr(szColQuery);
									if(lTipoSel == 13L)
									{
											// Types 13 and 14 pass the three config pieces first
											// and the whole-day start and end bounds last, the
											// reverse of type 1's order.
											szMethodName="CENSHP_CONTADOR_MES_METHOD";
											vecArgs.addElement(vSubSt.elementAt(0));
											vecArgs.addElement(vSubSt.elementAt(1));
											vecArgs.addElement(vSubSt.elementAt(2));
											vecArgs.addElement(dtStart.toString()+" 00:00:00");
											vecArgs.addElement(dtEnd.toString()+" 23:59:59");
											
											vecArgsList.addElement(vecArgs);
									}
									else
									{
											szMethodName="CENSHP_CONTADOR_ANYO_METHOD";
											vecArgs.addElement(vSubSt.elementAt(0));
											vecArgs.addElement(vSubSt.elementAt(1));
											vecArgs.addElement(vSubSt.elementAt(2));
											vecArgs.addElement(dtStart.toString()+" 00:00:00");
											vecArgs.addElement(dtEnd.toString()+" 23:59:59");

											vecArgsList.addElement(vecArgs);
									}
							}
				         
			           	// Only these four types go through the query system; every other
			           	// configured type goes on to the dynamic SELECT built in the else branch.
			           	if(lTipoSel == 1L || lTipoSel == 13L || lTipoSel == 14L || lTipoSel == 10L)								
			           	{
						    // The previous tag's statements are closed before the query system is
						    // replaced, so they don't stay open until finally.
						    if (querySystem != null) querySystem.closeStatements();
						    querySystem = new GcqsQuerySystem (szMethodName, vecArgsList,
						    												  stHeader.getUser().getId(), stHeader.getUser().getName(),
						                        			  stHeader.getProfile().getId(), stHeader.getLanguage().getLanguageCode(),
						                        			  stHeader.getCountry().getCountryCode());
						      querySystem.setConnection (conn);
						      querySystem.execute ();
						      szQuery=null;
						      logInstance.trace("[" + new Timestamp (System.currentTimeMillis()).toString() + "]: Query system obtenido y ejecutado");
						      vecResults = querySystem.getResults ();

							  // Cogemos el resultSet de la posicion 0
	  				  vecAux = (Vector) vecResults.elementAt (0); //cargamos el resultado
						      // The first result entry carries the query name; its result set
						      // holds the measure timestamp in column 1 and the value in column 2.
						      rset = querySystem.getResultSet ((String) vecAux.elementAt (0)); // obtencion del result set con el nombre de la query
						      logInstance.trace("[" + new Timestamp (System.currentTimeMillis()).toString() + "]: ResultSet obtenido");
									// cargamos en ArrayList aResults el contenido de los rs
						      while (rset.next())
						      {
							      resultData = new CenBdiMeasureInterfReturnData();
							      resultData.setMeasureCode (requestData.getMeasureCode());
							      resultData.setMeasureDate (rset.getTimestamp(1));
							      
							      logInstance.trace("----------> " + "En for [" + szTagCode + "][" + resultData.getMeasureValue() + "][" + 
							                             requestData.getMeasureCode() + "]");
								
							      // Negative values are clamped, so -3.2 is stored as 0.0.
							      if (rset.getDouble(2) >= 0)
									 	   resultData.setMeasureValue (rset.getDouble(2));
							      else{
										 resultData.setMeasureValue (0.0);
							      }
										
										 resultData.setTagCode(szTagCode);
										 aResults.add (resultData); //ArrayList que se devolvera
								}
								
						}
						else
						{
							// Montamos la select dinamica a partir de la configuracion del TAG
							if(lTipoSel == 16L)
							{
								// Type 16 keeps rows whose measurement time is at or after the
								// start day 00:00:00, with no end bound.
								szQuery = "SELECT " + szSel + ", " + szColQuery + " AS VALOR " + szFrom + " WHERE " + szWhere + szFecha + " >= " +
										"TO_DATE('" + dtStart.toString() + " 00:00:00', 'yyyy-mm-dd hh24:mi:ss') " + szOrder;
							}
							else
							{
								// Example for type 11 with column expression X: SELECT
								// DISTINCT(TRUNC(P.FECHA_MEDICIONES)) AS FECHA, C.ID_CARGA, X AS
								// VALOR FROM ... WHERE C.ID_CARGA = P.ID_CARGA AND
								// P.FECHA_MEDICIONES BETWEEN start 00:00:00 AND end 23:59:59 ORDER
								// BY FECHA. Because szWhere ends in AND, the date clause completes
								// it.
								szQuery = "SELECT " + szSel + ", " + szColQuery + " AS VALOR " + szFrom + " WHERE " + szWhere + szFecha + " BETWEEN " +
										"TO_DATE('" + dtStart.toString() + " 00:00:00', 'yyyy-mm-dd hh24:mi:ss') AND " +
										"TO_DATE('" + dtEnd.toString() + " 23:59:59', 'yyyy-mm-dd hh24:mi:ss') " + szOrder;
							}
						}
				         
			        } //end query nula
			        
								// The query-system branch sets szQuery to null, so only dynamic
								// SELECTs reach this block.
								if (szQuery != null)
								{
			              
										// An empty statement yields one placeholder result dated
										// at the request start, reusing the object created for
										// this request, with no value set.
										if (szQuery.equals (""))
										{
													 resultData.setMeasureCode (requestData.getMeasureCode());
													 resultData.setMeasureDate (requestData.getIniDate());											
													 resultData.setTagCode(szTagCode);
												   aResults.add (resultData); //ArrayList que se devolvera
				                                                                                                         
										}
										else
										{
											 // Successive getString calls on each RegOutBD are
											 // read as successive columns, so the reads below have
											 // to follow the SELECT's column order.
											 aResultsQuery = DynamicQueryObject.executeTempSentence (conn, szQuery, false);
							         iResults = aResultsQuery.size();
											 logInstance.trace("----------> " + "NUM [" + iResults + "]");										
											 if (bTollerMeasures) //selects con mas de 2 parametros de salida
											 {
												 	szTempDate = null;
												 	szTempIdProcess = null;
													logInstance.trace("----------> " + "DATO [ ALFANUMERICO ]");																									
													// Fetched in the request's locale; it is placed
													// between values merged into one result.
													szSeparator = CenBdiRefCodParamHelper.getRefCodeParam (conn,  _REF_COD_PARAM_SEPARATOR, 
																								 stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode());
													lMeasureCode = requestData.getMeasureCode();
													
													// Null means no group has started yet, so the first
													// row never stores an empty group.
													resultData=null;
												 	for (int y = 0; y < iResults; y++)
											 {
											 				RegOutBD reg=(RegOutBD)aResultsQuery.get(y);
											 				
																	szDate   = reg.getString();
																	if(lTipoSel != 9L)
																	szIdProcess   = reg.getString();
																	szValue  = reg.getString();
																	
																	if (szValue == null)
																		 szValue = "";
														  		// Rows are merged only when both date and process id
														  		// equal those of the previous row, so only adjacent
														  		// rows are merged. Example: (D1,P1,10), (D1,P1,20),
														  		// (D1,P2,5) give two results dated D1,
														  		// "10"+separator+"20" and "5".
														  		if (szTempDate != null && szTempDate.equals(szDate) && (!szTempDate.equals(szDate) || szTempIdProcess.equals(szIdProcess)))//concatenar
														    		 	szTollerMeasures.append(szSeparator).append(szValue);
							        							else
														    		 	{ //guardar el StringBuffer se añade nuevo registro
							        									// The finished group is stored before a new one
							        									// starts; the last group is stored after the loop.
							        									if (resultData != null)
							           										 aResults.add (resultData);
							        										resultData = new CenBdiMeasureInterfReturnData();
							        										resultData.setMeasureCode (lMeasureCode);
							        										resultData.setTagCode(szTagCode);
																		  // Timestamp.valueOf needs the yyyy-[m]m-[d]d
																		  // hh:mm:ss[.f] form; any other text throws
																		  // IllegalArgumentException, which none of the catch
																		  // blocks below converts.
																		  resultData.setMeasureDate (Timestamp.valueOf(szDate));
	                                        szTollerMeasures = new StringBuffer(szValue);		
								        			  				}
																// Written on every row, so the object always holds
																// the text merged so far.
																resultData.setEnumValueDesc 	(szTollerMeasures.toString());
							                    szTempDate = szDate;
							                    szTempIdProcess = szIdProcess;
											 		}
													if (resultData != null)
										        aResults.add (resultData);
											}
											else
											{	
												logInstance.trace("----------> " + "DATO [ NUMERICO ]");
							          for (int x = 0; x < iResults; x++)
							          {
									          RegOutBD reg=(RegOutBD)aResultsQuery.get(x);
															
														szDate   = reg.getString();
														
														// Types 9 and 15 return no process id column, so the
														// value is the second column for them and the third
														// for every other type.
														if(lTipoSel != 9L && lTipoSel != 15L)
															szIdProcess   = reg.getString();
														
														szValue  = reg.getString();
														resultData = new CenBdiMeasureInterfReturnData();
														resultData.setMeasureCode (requestData.getMeasureCode());
														resultData.setMeasureDate (Timestamp.valueOf(szDate));
														
									    			  // Null or empty values become 0.0; non-numeric text
									    			  // makes new Double throw NumberFormatException.
									    			  if (szValue != null && !szValue.equals (""))
						           		    resultData.setMeasureValue (new Double (szValue));
						          		    else
						          		    	resultData.setMeasureValue (0.0);
																
														resultData.setTagCode(szTagCode);
														logInstance.trace("----------> " + "NUM FOR [" + x + "]");
																	
														logInstance.trace("----------> " + "En for [" + szTagCode + "][" +
																										 			   resultData.getMeasureValue() + "][" + 
																										 			   requestData.getMeasureCode() + "]");
														
														aResults.add (resultData); //ArrayList que se devolvera
											}
										}				
							}//end else>0
	  		}//end query nula	
	  	}//end TAG	 
   	}//end for
   	
   }//end try
   catch (SQLException e)
   {
      // SQL, business-rule and query-system errors are all converted to a CenBusinessRuleException
      // with code -100 and the localized database error text.
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB,
                                                  ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB));
   }
   catch (CenBusinessRuleException e)
   {
      // Passed on unchanged, keeping its own code and message instead of being rewrapped.
      throw e;
   }
   catch (BusinessRuleException e)
   {
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB,
                                                  ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB));
   }
   catch (GcqsQuerySystemException e)
   {
      logInstance.error("[" + new Timestamp (System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB,
                                                  ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB));
   }  
   finally
   {
		try
	  {
		  // Runs whether the loop ended normally or threw. A SQLException while closing is only
		  // logged, so it never replaces the exception already on its way out.
		  if(querySystem != null){querySystem.closeStatements();}
		  if(dbPool!=null && conn!=null)	dbPool.freeConnection(db, "CenShpInterfacesHelper", conn);		
	      if(rset!=null) rset.close();
	      conn = null;
			rset=null;
			querySystem=null;
		} 
	  catch (SQLException e) 
		{
			logInstance.error("[" + new Timestamp (System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		}
		
	}
  	   // Reached only when no exception escaped; the list is empty when no request produced rows.
  	   return aResults;
   }
	
	
	/*****************************************************************************************************************************************/
	/**
	 * Método que obtiene los datos de la interfaz CENCOR
	 * @param datosEntrada
	 * @param usuario
	 * @param language
	 * @param country
	 * @param profile
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static ArrayList getInterfaceCencor(String datosEntrada, User usuario, Language language, Country country, Profile profile) throws CenBusinessRuleException
	{
		// On success the list holds exactly one string, made by joining column 1 of every row of
		// the CENSHP_INTERFACE_CENCOR result; with no rows that string is empty.
		ArrayList datosSalida = new ArrayList();
		String sCadena=null, sFechaIni=null, sFechaFin=null, sCodToller=null, sCondRef=null;

		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		ResourceBundle errorBundle = null;
		StringBuffer sBuffer = new StringBuffer();
		String name = null;
		Log logInstance = Log.getInstance();
		Pool dbPool = null;
   	Connection conn = null;
   	String dB = null;
   	
   	try
		{
			String szBundleClassName = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
			
			errorBundle = ResourceBundle.getBundle(szBundleClassName,     
			                                              new Locale(language.getLanguageCode(), country.getCountryCode()));
		 	
		 	
		 	dB = CenFilePropertiesHelper.getProfileNameBDI(errorBundle);
			dB = CenShpShared.DB;
			dbPool = Pool.getInstance();
	   	conn = dbPool.getConnection(dB, "CenShpInterfaceHelper");
    
   		// datosEntrada is fixed-width: chars 0-7 start date, 8-15 end date, 16-25 the 10-char
   		// toller code, and the rest the reference condition. Exactly 26 chars gives an empty
   		// condition. Shorter input throws StringIndexOutOfBoundsException, which no catch here
   		// converts.
   		sFechaIni = datosEntrada.substring(0,8);
   		sFechaFin = datosEntrada.substring(8,16);
   		sCodToller = datosEntrada.substring(16,26);
   		sCondRef = datosEntrada.substring(26);

      logInstance.trace("[" +   new Timestamp (System.currentTimeMillis()).toString() + "]: Datos de entrada obtenidos : FechaIni [" + sFechaIni + "] FechaFin [" + sFechaFin + "] Toller [" + sCodToller + "] CondRef[" + sCondRef + "]");

		String szMethodName="CENSHP_INTERFACE_CENCOR";
    Vector vecResults = new Vector();
    Vector vecArgsList = new Vector();
    Vector vecArgs = new Vector();
    Vector vecAux = new Vector();
     
     name = null;
  
 		
		// Argument order must match the query method's parameters: condition, start, end, toller.
		vecArgs.addElement(sCondRef);
		vecArgs.addElement(sFechaIni); 
		vecArgs.addElement(sFechaFin); 
		vecArgs.addElement(sCodToller);
		    
		vecArgsList.addElement(vecArgs);
		
		
        querySystem = new GcqsQuerySystem (szMethodName, vecArgsList,
        												   	  usuario.getId(), usuario.getName(),
        																		profile.getId(), language.getLanguageCode(),
        																		country.getCountryCode());
        querySystem.setConnection (conn);
        querySystem.execute ();

				logInstance.trace("[" + new Timestamp (System.currentTimeMillis()).toString() + "]: Query system obtenido y ejecutado");

        vecResults = querySystem.getResults ();
        int itam = vecResults.size();
        for(int i=0;i<itam;i++){
						 
	        vecAux=(Vector) vecResults.elementAt(i);
	        name  =(String) vecAux.elementAt(0);
	
	        // Only the result named CENSHP_INTERFACE_CENCOR is read; any other entries the method
	        // returns are ignored.
	        if (name.compareTo("CENSHP_INTERFACE_CENCOR")==0){
		        rset=(ResultSet) vecAux.elementAt(1);
						// Rows are concatenated in result order with nothing between them.
						while(rset.next()){
						 		sCadena=rset.getString(1);
						 		sBuffer.append(sCadena);
						}  
						
				}	
				
		}
		//DatosSalida debe ser un ArrayList para lo cual añadimos el stringBuffer con el resultado final.
		datosSalida.add(sBuffer.toString());                    
			
		}
		catch (CenBusinessRuleException e)
		{
			 throw e;
	  	}
		catch (BusinessRuleException e)
		{
        	logInstance.error("[" + new Timestamp (System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        	throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB,
                                                   ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB));
		}
  		catch (SQLException e)
  		{  
        	logInstance.error("[" + new Timestamp (System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        	throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB,
                                                   ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB));
      	}
		catch (GcqsQuerySystemException e)
		{  
        	logInstance.error("[" + new Timestamp (System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        	throw Exception_helper.convertToCenBusinessRuleException(e, -100, CEN_ERR_OPERATING_DB,
                                                   ((CenBdiResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB));
      	}
		finally
		{
			try
			{
				// Releases the result set, then the statements, then the connection; close errors
				// are logged and do not hide an exception already raised.
				if (rset!=null) rset.close();
				if(querySystem != null){querySystem.closeStatements();}
				if(dbPool!=null && conn!=null) dbPool.freeConnection(dB, "CenShpInterfacesHelper", conn);
        		conn=null;
	  		}
      	catch (SQLException e)
      	{
        	logInstance.error("[" + new Timestamp (System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      	}

		}
		return datosSalida;
	}

  /****************************************************************************************************************************************/
  
     /**
  * Método getInterfaceCencorOpl
  * @param datesIn
  * @return
  * @throws BusinessRuleException
  */
 public static ArrayList getInterfaceCencorOpl(String datesIn) throws BusinessRuleException
 {
  // Runs the OPL export for a date range given as DDMMYYYYDDMMYYYY and returns a one-element list
  // holding the whole formatted text.
  Properties propiedades = null;
  Pool dbPool = null;
  Connection conn = null;
  ResourceBundle       errorBundle   = null;
  Log log = Log.getInstance();
  ArrayList returnData = new ArrayList();
  StringBuffer strBuffer = new StringBuffer();
  String strDateBegin = "",strDateEnd="";
  Date dateAux = null;
  long lTimeBegin = 0, lTimeEnd = 0;
  
  try
  {
   log.trace("<-- Begin cencorOpl -->");
   // The identity fields are static, so each call overwrites the locale that executeQuerys later
   // hands to the query system.
   propiedades = PropertiesLoader.getInstance().getProperties(_SZFILEPROPERTIES);
   strLoginName = propiedades.getProperty(_CTE_LOGIN_NAME);
   strLanguage = propiedades.getProperty(_CTE_LANGUAGE_CODE);
   strCountry = propiedades.getProperty(_CTE_COUNTRY_CODE);
   strProfile = propiedades.getProperty(_CTE_PROFILE);
   
   log.trace("cencorOpl." + _CTE_LOGIN_NAME + "=" + strLoginName + ";");
   log.trace("cencorOpl.strLanguage=" + strLanguage + ";");
   log.trace("cencorOpl.strCountry=" + strCountry + ";");
   log.trace("cencorOpl.strProfile=" + strProfile + ";");
   
   // From here on errors use the shipping resource bundle, unlike getShipsLoadMeasures, which uses
   // the BDI bundle.
   errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle",
                                          new Locale( strLanguage, strCountry ));
   
   dbPool = Pool.getInstance();
   conn = dbPool.getConnection(CenShpShared.DB, "com.cydenex.ocen.shp.helper.CenShpInterfaceHelper");
   conn.setAutoCommit(false);
   
   //Carga de constantes
   loadCtes(conn, errorBundle, log);
   
   //cogemos las fechas del argumento
   try
   {
    // The constants must be loaded before the queries run, because executeQuerys and the balance
    // lookups read them. Chars 0-1 are the day, 2-3 the month and 4-7 the year, rearranged to
    // yyyy-mm-dd for Date.valueOf.
    strDateBegin = datesIn.substring(4,8) +"-"+ datesIn.substring(2,4) +"-"+ datesIn.substring(0,2);
    dateAux = Date.valueOf(strDateBegin);
    lTimeBegin = dateAux.getTime();
   }
   catch (IllegalArgumentException e)
   {
    // Input that is too short and a malformed date both end in the same ErrorDateBeginArgument
    // message.
    log.trace("El argumento para la fecha de inicio no es válido.");
    log.error( e.toString());
    e.printStackTrace();
    throw new BusinessRuleException(errorBundle.getString("ErrorDateBeginArgument"), CenShpShared.ERROR_CODE);
   } 
   catch(Exception e)
   {
     log.trace("El argumento para la fecha de inicio no es válido.");
     log.error( e.toString());
     e.printStackTrace();
     throw new BusinessRuleException(errorBundle.getString("ErrorDateBeginArgument"), CenShpShared.ERROR_CODE);
   }
   
   try
   {   
    // Chars 8-15 hold the end date in the same day, month, year layout.
    strDateEnd = datesIn.substring(12,16) +"-"+ datesIn.substring(10,12) +"-"+ datesIn.substring(8,10);
    dateAux = Date.valueOf(strDateEnd);
    lTimeEnd = dateAux.getTime();
   }
   catch (IllegalArgumentException e)
   {
    log.trace("El argumento para la fecha de fin no es válido.");
    log.error( e.toString());
    e.printStackTrace();
     throw new BusinessRuleException(errorBundle.getString("ErrorDateEndArgument"), CenShpShared.ERROR_CODE);
   }
   catch(Exception e)
   {
     log.trace("El argumento para la fecha de fin no es válido.");
     log.error( e.toString());
     e.printStackTrace();
     throw new BusinessRuleException(errorBundle.getString("ErrorDateEndArgument"), CenShpShared.ERROR_CODE);
   }
   
   // Equal dates pass; only a start later than the end is refused.
   if (lTimeBegin > lTimeEnd)  
   {
    log.trace(errorBundle.getString("BeginDateIsBefore"));
    throw new BusinessRuleException(errorBundle.getString("BeginDateIsBefore"), CenShpShared.ERROR_CODE);
   }
   log.trace("[" + new Timestamp (System.currentTimeMillis()).toString() + "]: Dates are passed in argument: [" + strDateBegin  + "] and [" +  strDateEnd +"]");
   
   //lanzar cencor
   strBuffer = cencorOplBussiness(strDateBegin, strDateEnd, log, errorBundle, conn);
   
     returnData.add(strBuffer.toString());
  }
  catch(BusinessRuleException e)
  {
   // A BusinessRuleException already carries a localized message and is passed on; any other
   // exception becomes the generic ErrorOplCencor error.
   throw e;
  }
  catch(Exception e)
  {
   log.error(e.toString());
      e.printStackTrace();
      throw new BusinessRuleException(errorBundle.getString("ErrorOplCencor"), CenShpShared.ERROR_CODE);
  }
  finally
  {
   // The connection is given back to the pool on success and on failure.
   if(dbPool != null)
   {
    dbPool.freeConnection(CenShpShared.DB, "com.cydenex.ocen.shp.helper.CenShpInterfaceHelper", conn);
    conn = null;
   }
  }
  log.trace("<-- End cencorOpl -->");
  return returnData;
 }
 
 
  /**
  * Aplicación cencor para el OPL.
  * @return
  * @throws BusinessRuleException
  */
 private static StringBuffer cencorOplBussiness(String strDateBeginOpl, String strDateEndOpl, Log log, ResourceBundle errorBundle, Connection conn) throws BusinessRuleException
 {
  
  // Owns the buffer the whole OPL text is written into and turns unexpected exceptions into
  // ErrorOplCencor.
  log.trace("<-- Begin cencorOplBussiness -->");
  StringBuffer strBuffer = new StringBuffer();
  
  try
  {
   
   executeAllQuerys(strDateBeginOpl, strDateEndOpl, strBuffer, log, errorBundle, conn);
   
   log.trace("\n\n\n\n" + strBuffer.toString() + ";");
   
  }
  catch(BusinessRuleException e)
  {
   throw e;
  }
  catch(Exception e)
  {
   log.error(e.toString());
      e.printStackTrace();
      throw new BusinessRuleException (errorBundle.getString("ErrorOplCencor"), CenShpShared.ERROR_CODE);
  }
  log.trace("<-- End cencorOplBussiness -->");
  return strBuffer;
 }
 
 
   /**
  * Método que hará las consultas necesarias para recoger los datos de la interfaz OPL.
  * @throws BusinessRuleException
  */
 private static void executeAllQuerys(String strDateBeginOpl, String strDateEndOpl, StringBuffer strBuffer, Log log, ResourceBundle errorBundle, Connection conn) throws BusinessRuleException
 {
     // All three result sets are produced first, then formatted into strBuffer in one pass.
     Vector results = executeQuerys(strDateBeginOpl, strDateEndOpl, conn, log, errorBundle);
     getAllData(results, strBuffer, log, errorBundle, conn);
 }
 
 /**
  * The three entries follow the argument order in executeQuerys: index 0 is common balances, 1
  * tank loads and 2 taxes. Each entry is a Vector whose element 1 is the ResultSet.
  */
 private static void getAllData(Vector results, StringBuffer strBuffer, Log log, ResourceBundle errorBundle, Connection conn) throws BusinessRuleException
 {
  ResultSet result = null;
  List aux = null;      
  HashMap hmCisternas = null;
  
  try
  {
      // Tank beans are keyed by client_contract_date so that tax rows can later be attached to
      // them.
      hmCisternas = new HashMap();
      
   //---------------------- DATOS COMUNES -----------------------------
   aux = (Vector)results.get(0);
   result = (ResultSet) aux.get(1);  
   getCommonData(result, strBuffer, log, errorBundle, conn);
   result.close();
      
   //---------------------- DATOS CC -----------------------------------
   aux = (Vector)results.get(1);
   result = (ResultSet) aux.get(1);   
   // Tank data has to be read before tax data, since getIEHData attaches each tax row to a bean
   // already in the map.
   getCCData(result, hmCisternas, log, errorBundle);
   result.close();
   
   //---------------------- DATOS IEH-----------------------------------
   aux = (Vector)results.get(2);
   result = (ResultSet) aux.get(1);
   getIEHData(result, hmCisternas, log, errorBundle);
   result.close();
   
   // Tank lines are appended after all the common lines.
   processIEHData(strBuffer, hmCisternas,log);
  }   
  catch(SQLException ex)
  {
   // A SQLException raised while closing a result set is only logged, so the caller gets whatever
   // was already appended.
   log.error("SQL ERROR: " + Exception_helper.getStackTrace(ex));
  }
  
 }
 
 private static void processIEHData(StringBuffer strBuffer, HashMap hmCisternas, Log log)
 {
     // HashMap iteration order is unspecified, so tank lines come out in no guaranteed order; each
     // bean adjusts its taxes before its text is appended.
     Iterator it = hmCisternas.values().iterator();
     CenShpInterfaceCCBean bean = null;
     while(it.hasNext())
     {
         bean =  ((CenShpInterfaceCCBean)it.next());
         bean.adjustTaxes();
         strBuffer.append(bean.toString());
     }
 }
 
 private static void getCCData(ResultSet result, HashMap hmCisternas, Log log, ResourceBundle errorBundle) throws BusinessRuleException
 {
  log.trace("<-- Begin getCCData -->");
  String strDescripcion = null;
  String strFecha = null;
  double dValor = 0.0;
  String strCliente = null;
  String strContrato = null;
  String strTag = null;
  String strHeader = null;
  String strKey = null;
  
  try
  {
      while(result.next())
      {
          CenShpInterfaceCCBean ccBean = null;
                    ccBean = new CenShpInterfaceCCBean();
                    strDescripcion = result.getString("DESCRIPCION");
                    strFecha = result.getString("FECHA");
                    dValor = result.getDouble("VALOR");
                    strCliente = result.getString("CLIENTE");
                    strContrato = result.getString("CONTRATO");
                    // A row with the same client, contract and date replaces the earlier bean in
                    // the map, so only the last such row produces a line.
                    strKey = strCliente + "_" +   strContrato + "_" + strFecha;
                    // Description, client and contract form the header that buildTag pads to 60
                    // characters.
                    strHeader = strDescripcion + "_" + strCliente + "_" + strContrato ;
                    strTag = buildTag(strHeader, strFecha, dValor);                   
                    ccBean.setTag(strTag);
                    ccBean.setValor(dValor);
                    hmCisternas.put(strKey, ccBean);
         }
       }
       catch (SQLException e) 
       {
        log.error( e.toString());
        e.printStackTrace();
        throw new BusinessRuleException(errorBundle.getString("ErrorOplCencor"), CenShpShared.ERROR_CODE);
       }
       catch (Exception e)
       {
        log.error( e.toString());
        e.printStackTrace();
        throw new BusinessRuleException(errorBundle.getString("ErrorOplCencor"), CenShpShared.ERROR_CODE);
       }
        
        log.trace("<-- END getCCData -->");
 }
 
 /**
  * Builds one fixed-layout line: the header padded to at least 60 characters, the date text as
  * given, then the value as 15 integer digits, a dot and 4 decimals. Example: header H and value
  * 12.5 give H plus 59 spaces, the date, then 000000000000012.5000.
  */
 public static String buildTag(String strHeader, String strFecha, double dValor) 
 {
     StringBuffer sbTag = null;
     String strValue = null;
     DecimalFormat myFormatter  = null; 
     sbTag = new StringBuffer(100);
     
     // The pattern has no grouping and allows at most four decimals, rounded half-even. The
     // decimal symbol follows the default locale, which is why applyFormatNumber accepts ',' as
     // well as '.'.
     myFormatter = new DecimalFormat("###############.####");
     
  sbTag.append(completeBlank(strHeader, 60));
  sbTag.append(strFecha);
  
    
     strValue = myFormatter.format(dValor);
     
      Log.getInstance().trace("applyFormatNumber("+strValue+")");
      strValue = applyFormatNumber(strValue);
      sbTag.append(strValue);
    
     return sbTag.toString();
 }
 
 private static void getIEHData(ResultSet result, HashMap hmCisternas, Log log, ResourceBundle errorBundle) throws BusinessRuleException
 {
  log.trace("<-- Begin getIEHData -->");
  CenShpInterfaceIEHBean iehBean = null;
  String strDescripcion = null;
  String strFecha = null;
  double dValor = 0.0;
  String strCliente = null;
  String strContrato = null;
  String strCodTipoImpuesto = null;
  double dPorcentaje = 0.0;
  String strCisterna = null;
  String strPlanta = null;
  String stKey = null;
  
  try
  {
    
      while(result.next())
      {
          iehBean = new CenShpInterfaceIEHBean();
          strDescripcion = result.getString("DESCRIPCION");
            strFecha = result.getString("FECHA");
          dValor = result.getDouble("VALOR");
          dPorcentaje = result.getDouble("PORCENTAJE");
          strCliente = result.getString("CLIENTE");
          strContrato = result.getString("CONTRATO");
          strCodTipoImpuesto = result.getString("COD_TIPO_IMPUESTO");
          strCisterna = result.getString("CISTERNA");
          strPlanta = result.getString("PLANTA");
          
        iehBean.setDescripcion(strDescripcion);
        iehBean.setFecha(strFecha);
        // The stored value is the share set by the percentage, so 200 with 21 gives 42.0.
        iehBean.setValor(dValor * dPorcentaje / 100);
        iehBean.setCliente(strCliente);
        iehBean.setContrato(strContrato);
        iehBean.setCodTipoImpuesto(strCodTipoImpuesto);
        iehBean.setCisterna(strCisterna);
        iehBean.setPlanta(strPlanta);
        
        // Same key layout as getCCData, so a tax row joins the tank row with equal client,
        // contract and date; a row without a match is only logged and adds nothing to the output.
        stKey =strCliente + "_" +   strContrato + "_" + strFecha;
        if(hmCisternas.containsKey(stKey))
        {
         ((CenShpInterfaceCCBean)hmCisternas.get(stKey)).addImpuestos(iehBean);
        }
        else
        {
            // En teoria no sucedería
            log.error("No existe cisterna para: " + stKey);
        }
       
      }
  }
  catch (SQLException e) 
  {
   log.error( e.toString());
      e.printStackTrace();
   throw new BusinessRuleException(errorBundle.getString("ErrorOplCencor"), CenShpShared.ERROR_CODE);
  }
  catch (Exception e)
  {
   log.error( e.toString());
      e.printStackTrace();
   throw new BusinessRuleException(errorBundle.getString("ErrorOplCencor"), CenShpShared.ERROR_CODE);
  }
  log.trace("<-- END getIEHData -->");
 }
 
 /**
  * Writes one line per common row: the balance tag padded to 60, the date text, the formatted
  * value and a newline.
  */
 private static void getCommonData(ResultSet result, StringBuffer strBuffer, Log log, ResourceBundle errorBundle, Connection conn) throws BusinessRuleException
 {
  
  log.trace("<-- Begin getDataNom -->");
  String strDescripcion = "";
  String strFecha = "";
  double dValor = 0.0;
  String strCliente = "";
  String strContrato = "";
  String strTag = "";
  String strData = "";
  DecimalFormat myFormatter = new DecimalFormat("###############.####");
     Vector vResult = new Vector();
     int nSizeResult = 0;
  
  try
  {
      // All rows are copied into memory before formatting, so the result set is fully read before
      // any lookup runs on the same connection.
      while(result.next())
      {
          Vector vDatos = new Vector();
          
          vDatos.add(result.getString("DESCRIPCION"));
          vDatos.add(result.getString("BALANCE"));
          vDatos.add(result.getString("FECHA"));
          vDatos.add(new Double(result.getDouble("VALOR")));
          vDatos.add(result.getString("CLIENTE"));
          vDatos.add(result.getString("CONTRATO"));
          
          vResult.add(vDatos);
      }
      
      nSizeResult = vResult.size();
      Vector vDat = new Vector();
  
    for (int i = 0; i<nSizeResult;i++)
    {
        vDat = (Vector)vResult.elementAt(i);
        
   strDescripcion = (String) vDat.get(0);
      strFecha = (String) vDat.get(2);
      dValor = ((Double)vDat.get(3)).doubleValue();
      strCliente = (String) vDat.get(4);
      strContrato = (String) vDat.get(5);
      
   
   // The tag depends on which codes equal the string "0". Both "0" gives the description alone,
   // only the contract "0" gives description_externalClient, and neither gives
   // description_externalClient_contract.
   if(strContrato.equals("0") && strCliente.equals("0"))
   {
    strTag = strDescripcion;
   }
   else if(strContrato.equals("0") && !strCliente.equals("0"))
   {
    //Obtenemos el código del balance cliente
    strTag = getBalanceCliente(conn, errorBundle, strCliente, strDescripcion);
    
   }
   else if(!strContrato.equals("0") && !strCliente.equals("0"))
   {
    //Obtenemos el código del balance contrato
    strTag = getBalanceContrato(conn, errorBundle, strCliente, strDescripcion, strContrato);
   }
   
   // Padding only adds spaces, so a tag longer than 60 characters widens the line.
   strTag = completeBlank(strTag, 60);
   strBuffer.append(strTag);
   strBuffer.append(strFecha);

   // Same number layout as buildTag: 15 integer digits, a dot and 4 decimals.
   strData = myFormatter.format(dValor);
   log.trace("applyFormatNumber("+strData+")");
   strData = applyFormatNumber(strData);
   strBuffer.append(strData);
   
   strBuffer.append("\n");
   
        
    }
    
  }
  catch (SQLException e) 
  {
   log.error( e.toString());
      e.printStackTrace();
   throw new BusinessRuleException(errorBundle.getString("ErrorOplCencor"), CenShpShared.ERROR_CODE);
  }
  catch (Exception e)
  {
   log.error( e.toString());
      e.printStackTrace();
   throw new BusinessRuleException(errorBundle.getString("ErrorOplCencor"), CenShpShared.ERROR_CODE);
  }
  log.trace("<-- END getDataNom -->");
 }
 
 /**
  * Método getBalanceCliente
  * @param conn
  * @param errorBundle
  * @return
  * @throws Exception
  */
 private static String getBalanceCliente(Connection conn, ResourceBundle errorBundle, String strCliente, String strDescripcion) throws Exception{
  String strTag = "";
  String bCliente = "";
  
  // The client code is translated to its external code with the client type constant set by
  // loadCtes, and the tag has the form description_externalCode.
  bCliente = CenShpShared.searchCodeExternal( conn, errorBundle, strCliente, _CTE_TIPO_CLIENTE);
  strTag = strDescripcion + "_"  + bCliente;
  
  return strTag;
 }
 
 /**
  * Método getBalanceContrato
  * @param conn
  * @param errorBundle
  * @param strCliente
  * @return
  * @throws Exception
  */
 private static String getBalanceContrato(Connection conn, ResourceBundle errorBundle, String strCliente, String strDescripcion, String strContrato) throws Exception{
  String strTag = "";
  String bCliente = "";
  
  // Example: description D, external client code E and contract 7 give D_E_7.
  bCliente = CenShpShared.searchCodeExternal( conn, errorBundle, strCliente, _CTE_TIPO_CLIENTE);
  strTag = strDescripcion + "_" + bCliente + "_" + strContrato;
    
    return strTag;
 }
 
 /**
  * Appends spaces up to max characters; longer input comes back as is, never cut, and null input
  * throws NullPointerException.
  */
 private static String completeBlank(String strInitial, int max)
 {
  String strAux = "";
  int i = 0;
  
  strAux = strInitial;
  int initialLength = 0;
  initialLength = strInitial.length();
  
  
  for(i = initialLength ; i < max; i++)
  {
   strAux = strAux + " ";
  }
  
  return strAux;
 }
 
 /**
  * Prefixes zeros up to max characters, so "12" with 15 gives "000000000000012"; input already at
  * or past max is unchanged.
  */
 private static String completeZeroLeft(String strInitial, int max)
 {
  String strAux = "";
  int i = 0;
  
  strAux = strInitial;
  int initialLength = 0;
  initialLength = strInitial.length();
  
  
  for(i = initialLength ; i < max; i++)
  {
   strAux = "0" + strAux;
  }
  
  return strAux;
 }
 
 /**
  * Appends zeros up to max characters, so "5" with 4 gives "5000"; longer fractions are not cut.
  */
 private static String completeZeroRight(String strInitial, int max)
 {
  String strAux = "";
  int i = 0;
  
  strAux = strInitial;
  int initialLength = 0;
  initialLength = strInitial.length();
  
  
  for(i = initialLength ; i < max; i++)
  {
   strAux = strAux + "0";
  }
  
  return strAux;
 }
 
 /**
  * Método que formatea la salida del número
  * @param strInitial
  * @return
  */
 private static String applyFormatNumber(String strInitial)
 {
  String strFinal = "";
  String strAux = "";
  int nPos = 0;
  
  // Looks for a comma first, then a dot. The part before the separator is left-padded with zeros
  // to 15 digits and the part after is right-padded to 4. "12,5" and "12.5" both give
  // "000000000000012.5000".
  nPos = strInitial.indexOf(",");
  if(nPos == -1)
  {
   nPos = strInitial.indexOf(".");
   if(nPos == -1)
   {
    // No separator means a whole number, so "7" gives "000000000000007.0000".
    strAux = completeZeroLeft(strInitial, 15);
    strFinal = strAux + ".0000";
   }
   else
   {
    strAux = strInitial.substring(0,nPos);
    strAux = completeZeroLeft(strAux, 15);
    strFinal = strAux;
    
    strAux = strInitial.substring(nPos + 1);
    strAux = completeZeroRight(strAux, 4);
    strFinal = strFinal + "." + strAux;
   }
  }
  else
  {
   strAux = strInitial.substring(0,nPos);
   strAux = completeZeroLeft(strAux, 15);
   strFinal = strAux;
   
   strAux = strInitial.substring(nPos + 1);
   strAux = completeZeroRight(strAux, 4);
   strFinal = strFinal + "." + strAux;
  }
  
  return strFinal;
 }
 
    
 /**
  * Método que carga las constantes para el XML de la medida horaria
  * @param conn
  * @param errorBundle
  * @param log
  * @throws BusinessRuleException
  */
 private static void loadCtes(Connection conn, ResourceBundle errorBundle, Log log) throws BusinessRuleException
 {
  try
  {
   log.trace("******LOAD_CTES...********");
    
   // Each constant is read by name from the global configuration; any failure while reading
   // becomes the ErrorLoadCtes error.
   _CTE_LISTA_SERVICIOBUQUE = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_LISTA_SERVICIOBUQUE", errorBundle);
   log.trace("_CTE_LISTA_SERVICIOBUQUE=" + _CTE_LISTA_SERVICIOBUQUE + ";");
   
   _CTE_LISTA_CARGACISTERNAS = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_LISTA_CARGACISTERNAS", errorBundle);
   log.trace("_CTE_LISTA_CARGACISTERNAS=" + _CTE_LISTA_CARGACISTERNAS + ";");
   
   _CTE_LISTA_REGASIFICACION= CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_LISTA_REGASIFICACION", errorBundle);
   log.trace("_CTE_LISTA_REGASIFICACION=" + _CTE_LISTA_REGASIFICACION + ";");
   
   _CTE_LISTA_COMPRAVENTA = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_LISTA_COMPRAVENTA", errorBundle);
   log.trace("_CTE_LISTA_COMPRAVENTA=" + _CTE_LISTA_COMPRAVENTA + ";");
   
    _CTE_CONEX_ENTRADA = CenShpShared.getGlobalCteString(conn, "SHP_GC_PUNTO_CONEXION_ENTRADA", errorBundle);
   log.trace("_CTE_PUNTO_ENTRADA=" + _CTE_CONEX_ENTRADA);
   
    _CTE_TIPO_PUNTO_CONEX = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_PUNTO_CONEXION", errorBundle);
   log.trace("_CTE_TIPO_PUNTO_CONEX=" + _CTE_TIPO_PUNTO_CONEX);
   
    _CTE_TAG_COMPRAVENTA = CenShpShared.getGlobalCteString(conn, "SHP_GC_TAG_COMPRAVENTA", errorBundle);
   log.trace("_CTE_TAG_COMPRAVENTA=" + _CTE_TAG_COMPRAVENTA + ";");
   
    _CTE_TAG_DESCARGA_BUQUE = CenShpShared.getGlobalCteString(conn, "SHP_GC_TAG_DESCARGA_BUQUE", errorBundle);
   log.trace("_CTE_TAG_DESCARGA_BUQUE=" + _CTE_TAG_DESCARGA_BUQUE + ";");
   
    _CTE_TAG_ENERGIA_TRANSPORTE = CenShpShared.getGlobalCteString(conn, "SHP_GC_TAG_ENERGIA_TRANSPORTE", errorBundle);
   log.trace("_CTE_TAG_ENERGIA_TRANSPORTE=" + _CTE_TAG_ENERGIA_TRANSPORTE + ";");
   
    _CTE_TAG_CARGA_CISTERNA = CenShpShared.getGlobalCteString(conn, "SHP_GC_TAG_CARGA_CISTERNA", errorBundle);
   log.trace("_CTE_TAG_CARGA_CISTERNA=" + _CTE_TAG_CARGA_CISTERNA + ";");
   
   _CTE_TAG_BALANCE = CenShpShared.getGlobalCteString(conn, "SHP_GC_TAG_BALANCE", errorBundle);
   log.trace("_CTE_TAG_BALANCE=" + _CTE_TAG_BALANCE + ";");
   
    _CTE_TAG_PCS = CenShpShared.getGlobalCteString(conn, "SHP_GC_TAG_PCS", errorBundle);
   log.trace("_CTE_TAG_PCS=" + _CTE_TAG_PCS + ";");
   
    _CTE_TAG_NOM_INTERCAMBIO = CenShpShared.getGlobalCteString(conn, "SHP_GC_TAG_NOM_INTERCAMBIO", errorBundle);
   log.trace("_CTE_TAG_NOM_INTERCAMBIO=" + _CTE_TAG_NOM_INTERCAMBIO + ";");
   
   _CTE_TAG_NOM_DESCARGA_BUQUE = CenShpShared.getGlobalCteString(conn, "SHP_GC_TAG_NOM_DESCARGA_BUQUE", errorBundle);
   log.trace("_CTE_TAG_NOM_DESCARGA_BUQUE=" + _CTE_TAG_NOM_DESCARGA_BUQUE + ";");
   
    _CTE_TAG_NOM_REGASIFICACION = CenShpShared.getGlobalCteString(conn, "SHP_GC_TAG_NOM_REGASIFICACION", errorBundle);
   log.trace("_CTE_TAG_NOM_REGASIFICACION=" + _CTE_TAG_NOM_REGASIFICACION + ";");
   
   _CTE_TAG_NOM_ENTRADA_TRANSPORTE = CenShpShared.getGlobalCteString(conn, "SHP_GC_TAG_NOM_ENTRADA_TRANSPORTE", errorBundle);
   log.trace("_CTE_TAG_NOM_ENTRADA_TRANSPORTE=" + _CTE_TAG_NOM_ENTRADA_TRANSPORTE + ";");
   
   _CTE_TAG_NOM_CARGA_CISTERNA = CenShpShared.getGlobalCteString(conn, "SHP_GC_TAG_NOM_CARGA_CISTERNA", errorBundle);
   log.trace("_CTE_TAG_NOM_CARGA_CISTERNA=" + _CTE_TAG_NOM_CARGA_CISTERNA + ";");
   
   _CTE_CODIGO_PCS = CenShpShared.getGlobalCteString(conn, "SHP_GC_CODIGO_PARAM_PCS", errorBundle);
   log.trace("_CTE_CODIGO_PCS=" + _CTE_CODIGO_PCS + ";");
   
   _TAG_PLANTA = CenShpShared.getGlobalCteString(conn, "SHP_GC_TAG_PLANTA", errorBundle);
   log.trace("_TAG_PLANTA=" + _TAG_PLANTA + ";");
   
   _CTE_OPL_PTO_CX = CenShpShared.getGlobalCteString(conn, "SHP_GC_OPL_PUNTO_CONEX", errorBundle);
   log.trace("_CTE_OPL_PTO_CX=" + _CTE_OPL_PTO_CX + ";");
   
   _CTE_NOMINACION = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_NOMINACION", errorBundle);
   log.trace("_CTE_NOMINACION=" + _CTE_NOMINACION + ";");
   
   _CTE_RENOMINACION  = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_RENOMINACION", errorBundle);
   log.trace("_CTE_RENOMINACION=" + _CTE_RENOMINACION + ";");
   
   _CTE_SEMANALES  = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_PROGRAMACION_SEMANAL", errorBundle);
   log.trace("_CTE_SEMANALES=" + _CTE_SEMANALES + ";");
   
   _CTE_AJUSTE = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_AJUSTE", errorBundle);
   log.trace("_CTE_AJUSTE=" + _CTE_AJUSTE + ";");
   
   _CTE_LISTA_ENTRADA = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_LISTA_ENTRADA", errorBundle);
   log.trace("_CTE_LISTA_ENTRADA=" + _CTE_LISTA_ENTRADA + ";");
    
   _CTE_LISTA_SALIDA = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_LISTA_SALIDA", errorBundle);
   log.trace("_CTE_LISTA_SALIDA=" + _CTE_LISTA_SALIDA + ";");
   
   _CTE_TIPO_CLIENTE = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_CLIENTE", errorBundle);
   log.trace("_CTE_TIPO_CLIENTE=" + _CTE_TIPO_CLIENTE + ";");
   
   _CTE_DETALLE_DESCARGA = CenShpShared.getGlobalCteString(conn, "SHP_GC_DETALLE_DESCARGA", errorBundle);
   log.trace("_CTE_DETALLE_DESCARGA=" + _CTE_DETALLE_DESCARGA + ";");
   
   // The tank and tax codes come from dedicated getters and feed the query arguments in
   // executeQuerys; they are not part of the null and empty check below.
   CTE_CODIGO_CISTERNA = CenShpShared.getGcCodigoCisterna(conn, errorBundle);
   log.trace("_CTE_CODIGO_CISTERNA=" + CTE_CODIGO_CISTERNA + ";");
   
   CTE_CODIGO_IMPUESTO = CenShpShared.getGcCodigoImpuesto(conn, errorBundle);
   log.trace("_CTE_CODIGO_IMPUESTO=" + CTE_CODIGO_IMPUESTO + ";");
   
   
  }
  catch (SQLException e) 
  {
   log.trace("Error (1) al cargar las constantes");
   e.printStackTrace();
   throw new BusinessRuleException(errorBundle.getString("ErrorLoadCtes"), CenShpShared.ERROR_CODE);
  }
  catch (Exception e)
  {
   log.trace("Error (2) al cargar las constantes");
   e.printStackTrace();
   throw new BusinessRuleException(errorBundle.getString("ErrorLoadCtes"),  CenShpShared.ERROR_CODE);
  }
  // After loading, a null or empty value in the checked constants stops the run with
  // ErrorLoadCtesXMLMed.
  if(_CTE_LISTA_SERVICIOBUQUE == null || _CTE_LISTA_CARGACISTERNAS== null || _CTE_LISTA_REGASIFICACION == null || _CTE_LISTA_COMPRAVENTA == null || 
      _CTE_CONEX_ENTRADA == null ||  _CTE_TIPO_PUNTO_CONEX == null || _CTE_TAG_COMPRAVENTA == null || _CTE_TAG_DESCARGA_BUQUE == null || _CTE_TAG_ENERGIA_TRANSPORTE == null || _CTE_TAG_CARGA_CISTERNA == null || _CTE_TAG_BALANCE == null || _CTE_TAG_PCS == null ||
      _CTE_TAG_NOM_INTERCAMBIO == null || _CTE_TAG_NOM_DESCARGA_BUQUE == null || _CTE_TAG_NOM_REGASIFICACION == null || _CTE_TAG_NOM_ENTRADA_TRANSPORTE == null || _CTE_TAG_NOM_CARGA_CISTERNA == null ||
      _CTE_CODIGO_PCS == null || _CTE_LISTA_ENTRADA == null || _CTE_LISTA_SALIDA == null || _CTE_TIPO_CLIENTE == null || _CTE_NOMINACION == null || _CTE_RENOMINACION == null || _CTE_AJUSTE == null || _CTE_SEMANALES == null
      || _CTE_OPL_PTO_CX == null || _TAG_PLANTA == null ||
      ("").equals(_CTE_LISTA_SERVICIOBUQUE) || ("").equals(_CTE_LISTA_CARGACISTERNAS)|| ("").equals(_CTE_LISTA_REGASIFICACION) || ("").equals(_CTE_LISTA_COMPRAVENTA) || 
      ("").equals(_CTE_CONEX_ENTRADA) ||  ("").equals(_CTE_TIPO_PUNTO_CONEX) || ("").equals(_CTE_TAG_COMPRAVENTA) || ("").equals(_CTE_TAG_DESCARGA_BUQUE) || ("").equals(_CTE_TAG_ENERGIA_TRANSPORTE) || ("").equals(_CTE_TAG_CARGA_CISTERNA) || 
      ("").equals(_CTE_TAG_BALANCE) || ("").equals(_CTE_TAG_PCS) || ("").equals(_CTE_TAG_NOM_INTERCAMBIO) || ("").equals(_CTE_TAG_NOM_DESCARGA_BUQUE) || ("").equals(_CTE_TAG_NOM_REGASIFICACION) ||
      ("").equals(_CTE_TAG_NOM_ENTRADA_TRANSPORTE) || ("").equals(_CTE_TAG_NOM_CARGA_CISTERNA) || ("").equals(_CTE_CODIGO_PCS) || ("").equals(_CTE_LISTA_ENTRADA) || ("").equals(_CTE_LISTA_SALIDA) || ("").equals(_CTE_TIPO_CLIENTE) ||
      ("").equals(_CTE_NOMINACION) || ("").equals(_CTE_RENOMINACION) || ("").equals(_CTE_AJUSTE) || ("").equals(_CTE_SEMANALES) || ("").equals(_CTE_OPL_PTO_CX) || ("").equals(_CTE_DETALLE_DESCARGA) || ("").equals(_TAG_PLANTA) )
  {
   log.trace("Error (3) al cargar las constantes");
   throw new BusinessRuleException(errorBundle.getString("ErrorLoadCtesXMLMed"), CenShpShared.ERROR_CODE);
  }
 }
 
 /**
  * Ejecución de consultas para la interfaz OPL
  * @return
  */
 private static Vector executeQuerys(String dateBegin, String dateEnd, Connection conn, Log log, ResourceBundle errorBundle) throws BusinessRuleException
 {
   String strMethodName = "CENSHP_GC_GET_OPL_CENCOR_ALL_METHOD";
   Vector results = new Vector();
   
  try
  {
   log.trace("<--------------BEGIN executeQuerys()-------------->");
   
   // One argument vector per query of the method, in order. The common-data and tank-data queries
   // get begin, end and the tank code, and the tax query gets begin, end and the tax code;
   // getAllData relies on this order.
   Vector arguments = new Vector(3);
   
   Vector argV1 = new Vector(3);
   // Dates are passed as the yyyy-mm-dd text built in getInterfaceCencorOpl.
   argV1.add(dateBegin);
   argV1.add(dateEnd);
   argV1.add(CTE_CODIGO_CISTERNA);
   Vector argV2 = new Vector(3); 
   argV2.add(dateBegin);
   argV2.add(dateEnd);
   argV2.add(CTE_CODIGO_CISTERNA);
   Vector argV3 = new Vector(3);
   argV3.add(dateBegin);
   argV3.add(dateEnd);
   argV3.add(CTE_CODIGO_IMPUESTO);
       
   arguments.add(argV1);
   arguments.add(argV2);
   arguments.add(argV3);
       
   // Runs with user id and profile 0, no user name, and the locale loaded from the properties
   // file.
   GcqsQuerySystem querySystem = new GcqsQuerySystem (strMethodName, arguments, 0L, null, 0L, strLanguage, strCountry);
   querySystem.setConnection (conn);
   querySystem.execute ();
   // The result sets stay open inside the returned Vector, and getAllData closes them.
   results = querySystem.getResults();
  }
  catch(GcqsQuerySystemException e)
  {
   log.error(e.toString());
   e.printStackTrace();
   // Only query-system failures are caught here, and the message names the method that failed.
   throw new BusinessRuleException(errorBundle.getString("ErrorQuerySystem") + " "  + strMethodName, CenShpShared.ERROR_CODE);
  }
  log.trace("<----------------END executeQuerys()---------------->");
  return results;
 }
 
}
