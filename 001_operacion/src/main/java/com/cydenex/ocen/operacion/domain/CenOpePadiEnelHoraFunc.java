/*
 * Builds a HoraFunc result with one list entry per element row from a single query-system call.
 * Each entry carries the element's tree ids and descriptions and up to five measurement nodes:
 * Produccion, Bombeo, Sincrono, HorasInact and HorasListas. getHoraFunc first runs obtainValuesQS,
 * which fetches rows and, when _ID_ARBOL_VIRTUAL is positive, keeps only rows in that tree. It
 * then runs getResultValues, which gathers every measure code from the rows, fetches their
 * readings in one batch and matches each code back to the row column it came from.
 * setStructureNodes fills a node from a reading, or, when the reading has no value, from the day's
 * measurement attributes; setStructureNodesNull fills empty nodes. Checked failures from both
 * steps are rethrown as CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedicionesAttrMed;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelNodeStruct;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelReadingsRequestData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiEnelRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * The only instance state is _ID_ARBOL_VIRTUAL, which the constructors set and obtainValuesQS
 * reads. Everything else a call needs travels through parameters, so repeated getHoraFunc calls on
 * one instance share only that tree filter.
 */
public class CenOpePadiEnelHoraFunc
{

    /**
     * Keys looked up in the caller's error bundle when building the converted exception's message.
     * The XML key serves InvalidResult and InvalidRequest, the QS key serves query-system and
     * corrupted-register failures, and the SQL key serves SQLException.
     */
    private static final String  _ERROR_XML  = "InvalidRequestXMLFormat";
    private static final String _ERROR_QS = "ErrorWhileExecutingMethod";
    private static final String _ERROR_SQL = "ErrorWhileOperatingDatabase";
	/**
	 * Method name handed to CenOpeQueryHelper.callQuerySystem in obtainValuesQS. The rows it
	 * returns must match the column layout the index constants below assume.
	 */
	private static final String    _STR_METHOD_NAME      = "CENOPE_MET_PADI_ENEL_SECCION_HORA_FUNCION";
    /**
     * Width of each query row. Indices 1 to 8 hold tree ids and descriptions and 9 to 13 hold the
     * five measure codes, so every index read here stays below 14.
     */
    private static final int       _NUMBER_COLUMNS_QS    = 14;
    /**
     * Size of the single argument row; obtainValuesQS fills slots 0 to 7 in a fixed order.
     */
    private static final int 	   _NUMBER_ARGUMENTS     = 8;
    /**
     * Number of query rows in the argument matrix. It is also the format argument of the XML error
     * message in getHoraFunc.
     */
    private static final int       _NUMBER_QUERIES       = 1;
    /**
     * Row column holding the Produccion measure code. The same number is passed as nodo to
     * setStructureNodes and setStructureNodesNull to pick the Produccion node. Columns 10 to 13
     * follow this pattern for Bombeo, Sincrono, HorasInact and HorasListas.
     */
    private static final int       _COD_MEDIDA_PRODUCCION = 9;
    private static final int       _COD_MEDIDA_BOMBEO    = 10;
    private static final int       _COD_MEDIDA_SINCRONO  = 11;
    private static final int       _COD_MEDIDA_HINACT    = 12;
    private static final int       _COD_MEDIDA_HLISTAS   = 13;
    public static final String     _FORMATO_FECHA = "yyyy-MM-dd";
    private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

    /**
     * Leaves _ID_ARBOL_VIRTUAL at its initial 0, so obtainValuesQS keeps every row without a tree
     * check.
     */
    public CenOpePadiEnelHoraFunc()
    {

    }
    
    /* Si se utiliza este constructor, filtrar los elementos por el _ID_ARBOL_VIRTUAL recibido */
    public CenOpePadiEnelHoraFunc(Long lIdArbol)
    {
    	// A positive id makes obtainValuesQS drop rows whose element id fails isInTree for this
    	// tree. Zero or a negative id turns the filter off.
    	_ID_ARBOL_VIRTUAL = lIdArbol;
    }

    /**
     * @param stHeader
     * @param loIdSeqElements
     *
     * @exception GcqsQuerySystemException
     * @exception SQLException
     * @exception BusinessRuleException
     */
    public ICenOpePaDiEnelResult.HoraFunc getHoraFunc(CenRqHeaderData stHeader,
                                                        long								    loIdSeqElements,
                                                        Date								dateDay,
                                                        CenOpePadiEnelNodeStruct 				stNodeStruct,
                                                        String									strPeriodicidad,
                                                        CenOpePaDiEnelRequestDOMImpl             stRequest, ResourceBundle errorBundle )
                                                           throws GcqsQuerySystemException,
                                                                  SQLException,
                                                                  BusinessRuleException
    {
    	Object[][]                 objValues_QS;
    	ICenOpePaDiEnelResult.HoraFunc    rsHoraFunc;
    	
    	objValues_QS       = null;
    	rsHoraFunc = null;

        try
        {
        	// Query first, then shape. obtainValuesQS returns null when the query yields no rows,
        	// and getResultValues then returns a HoraFunc with no list entries rather than null.
        	objValues_QS      = obtainValuesQS(stHeader, loIdSeqElements,strPeriodicidad);  
    		rsHoraFunc = getResultValues(objValues_QS, stHeader, stNodeStruct, strPeriodicidad,stRequest, errorBundle);
        
        	return rsHoraFunc;
        }
        catch (InvalidResult e)
        {
        	// Each handler formats the bundle text for its key and wraps the cause with code -100.
        	// errorBundle must actually be a CenOpeResourceBundle, otherwise the cast throws
        	// ClassCastException before any conversion happens.
        	final String KEY = _ERROR_XML;
        	// The XML message gets _NUMBER_QUERIES, which is 1, as its format argument; the
        	// query-system and SQL messages below get 0.
        	final String MESSAGE = String_helper.format(((CenOpeResourceBundle) errorBundle).getString(_ERROR_XML),new java.lang.Integer(_NUMBER_QUERIES));
        	throw Exception_helper.convertToCenBusinessRuleException(e, -100, _ERROR_XML, MESSAGE);
        }
        catch (InvalidRequest e)
        {
        	final String KEY = _ERROR_XML;
        	final String MESSAGE = String_helper.format(((CenOpeResourceBundle) errorBundle).getString(_ERROR_XML),new java.lang.Integer(_NUMBER_QUERIES));
        	throw Exception_helper.convertToCenBusinessRuleException(e, -100, _ERROR_XML, MESSAGE);
        }
        catch (GcqsQuerySystemException e)
        {
        	// Query-system failures and corrupted-register failures share the QS key and message,
        	// so a caller cannot tell them apart by key.
        	final String KEY = _ERROR_QS;
        	final String MESSAGE = String_helper.format(((CenOpeResourceBundle) errorBundle).getString(_ERROR_QS),new java.lang.Integer(0));
        	throw Exception_helper.convertToCenBusinessRuleException(e, -100, _ERROR_QS, MESSAGE);
        }
        catch (SQLException e)
        {
        	// Database errors get their own key but, like the QS key, a format argument of 0.
        	final String KEY = _ERROR_SQL;
        	final String MESSAGE = String_helper.format(((CenOpeResourceBundle) errorBundle).getString(_ERROR_SQL),new java.lang.Integer(0));
        	throw Exception_helper.convertToCenBusinessRuleException(e, -100, _ERROR_SQL, MESSAGE);
        }
        catch (GcgcCorruptedRegisterException e)
        {
        	final String KEY = _ERROR_QS;
        	final String MESSAGE = String_helper.format(((CenOpeResourceBundle) errorBundle).getString(_ERROR_QS),new java.lang.Integer(0));
        	throw Exception_helper.convertToCenBusinessRuleException(e, -100, _ERROR_QS, MESSAGE);
        }
    }

    /**
     * @param objValues
     * @param stHeader
     * @param stNodeStruct
     * @param strPeriodicidad
     * @param stRequest
     *
     * @exception InvalidResult
     * @exception InvalidRequest
     * @exception BusinessRuleException
     * @exception SQLException
     */
    private ICenOpePaDiEnelResult.HoraFunc getResultValues(Object[][]						  objValues,
                                                            CenRqHeaderData           		 stHeader,
                                                            CenOpePadiEnelNodeStruct    	 stNodeStruct,
                                                            String					 		 strPeriodicidad,
                                                            CenOpePaDiEnelRequestDOMImpl      stRequest, ResourceBundle errorBundle )
                                                               throws InvalidResult,
                                                                      InvalidRequest,
                                                                      BusinessRuleException,
                                                                      SQLException
    {
        // Turns query rows into HoraFunc entries. For each row it walks the full list of measure
        // codes gathered from all rows. Each code that equals one of the row's five measure
        // columns and passes validMeasure on the report date fills the matching node. Nodes never
        // filled get empty values, and a row where no node was filled is left out of the result.
        ICenOpePaDiEnelResult.HoraFunc		   			result;
        ICenOpePaDiEnelResult.HoraFunc.List 		 	list;
 
        result            = null;
        list              = null;
        
        result = new ICenOpePaDiEnelResult.HoraFunc();
        Object[]                      objRow              		= null;
        Long						  lCodMedida			 	= null;
        CenOpePadiEnelReadingsRequestData stReadingsRequest       = null;
        CenBdiMeasureReadingsValuesData   stTempReading			= null;
        CenbdmMedidas	      	      pMedida					= null;
        List                          lstReadingsObtained     	= null;
        List						  lstCodMedidas				= null;
        List  						  lstMedidas				= null;
        String 						  strWhere				    = null;
        java.sql.Date				  datIniVig					= null;
        java.sql.Date				  datFinVig					= null;
        // Report date taken from the request's global day and turned into java.sql.Date for
        // validMeasure. setStructureNodes formats this same day for its attribute query.
        java.sql.Date				  datReport					= new java.sql.Date(stRequest.getGlobal().getDateDay().getTime());
        boolean						  booProcess				= false;	
        int							  nodo						= 0;
        

        // Built once and shared by the single batch readings call that covers every row.
        stReadingsRequest = new CenOpePadiEnelReadingsRequestData(stNodeStruct,
                                                                  "ENEL.BALAN",
                                                                  400L,
                                                                  strPeriodicidad,
        														  stRequest);
        
       // A null objValues skips all work and returns the empty HoraFunc created above.
       if (objValues != null)
        {
            // Codes come from all rows, in row order and with duplicates. Each row's inner loop
            // therefore also scans codes that belong to other rows; only equality with the row's
            // own columns selects a node.
            lstCodMedidas   = getCodMedidas(objValues);
            // One fetch returns readings for every code, and the loop below matches readings back
            // by measure code instead of querying per row.
            lstReadingsObtained = CenOpePadiEnelHelper.getPadiEnelMeasureReadingsHoraFunc(stHeader,
                                                                                      lstCodMedidas,
                                                                                      stReadingsRequest,
                                                                                      errorBundle);
            final int INT_ROWS = objValues.length;
            // Rows are visited in the order obtainValuesQS produced them, which is the reverse of
            // the query's own row order.
            for (int i = 0; i < INT_ROWS; i++)
            {
            	// Fresh entry per row; it reaches result only if at least one node gets filled.
            	list               = new ICenOpePaDiEnelResult.HoraFunc.List();
                objRow              = new Object[_NUMBER_COLUMNS_QS];
                objRow              = objValues[i];
                // Tree fields are copied before any measure work. A non-numeric id column throws
                // NumberFormatException, which getHoraFunc does not catch, so the whole call
                // fails.
                setStructureTree(objRow, list);
                // One flag per node: true means the node is still unfilled. A flag clears only
                // when a matching code also passes validMeasure.
                boolean 	 booNotProduccion = true;
            	boolean      booNotBombeo	= true;
            	boolean      booNotSincrono   = true;
            	boolean      booNotHinact	= true;
            	boolean      booNotHlistas	= true;
            	
            	// The loop stops once all five nodes are filled or the codes run out. Example:
            	// codes [101, 103, 202] and a row with column 9 = 101 and column 11 = 103. k=0
            	// fills Produccion, k=1 fills Sincrono and k=2 matches nothing, so the loop ends
            	// with three flags still true.
            	for(int k = 0; (	   (booNotProduccion == true)
            					   ||  (booNotBombeo 	   == true)
            					   ||  (booNotSincrono   == true) 
            					   ||  (booNotHinact	   == true)
            					   ||  (booNotHlistas	   == true)) 
            					   &&  k < lstCodMedidas.size(); k++)
            	{
            		// Codes are compared as longs parsed from their string form, so any numeric
            		// type whose toString is a plain integer works.
            		lCodMedida = new Long(lstCodMedidas.get(k).toString());
            		stTempReading 			= new CenBdiMeasureReadingsValuesData();
            		stTempReading.setMeasureCode(lCodMedida);
            	
                    // Linear search for the reading with this code. On a hit the loop breaks and
                    // keeps that reading. Otherwise stTempReading ends as a new reading carrying
                    // only the code. With an empty readings list, the reading built just above is
                    // used as it is.
                    for (int l = 0; l < lstReadingsObtained.size(); l++)
                    {
                    	stTempReading = (CenBdiMeasureReadingsValuesData)lstReadingsObtained.get(l);
                    	if(stTempReading.getMeasureCode() == lCodMedida.longValue())
                    	     break;
                    	else
                    	{
                    		stTempReading 				= new CenBdiMeasureReadingsValuesData();
                    		stTempReading.setMeasureCode(lCodMedida);
                    	}
                    }
                    // The else-if chain tests columns 9 to 13 in that order, so a code equal to
                    // two columns of the same row only reaches the first. A null column is never
                    // matched.
                    if(   objRow[_COD_MEDIDA_PRODUCCION] != null
                      &&  lCodMedida.longValue() == new Long((objRow[_COD_MEDIDA_PRODUCCION]).toString()).longValue())
                    {
                    	// The measure record is loaded by code and the first match goes to
                    	// validMeasure. The search must return at least one record, since get(0)
                    	// on an empty list throws IndexOutOfBoundsException.
                    	strWhere = "COD_MEDIDA = " + lCodMedida.longValue(); 
                		lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
                		pMedida = (CenbdmMedidas)lstMedidas.get(0); 
                    	// If validMeasure returns false the flag stays true, and unless a later
                    	// pass fills the node, setStructureNodesNull gives it empty values.
                    	booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
                    	if(booProcess == true)
                    	{	nodo = _COD_MEDIDA_PRODUCCION;
	                        setStructureNodes(stHeader, stTempReading, nodo, list, stRequest);
	                        booNotProduccion = false;
                    	}
                    }
                    
                    else if(   objRow[_COD_MEDIDA_BOMBEO] != null
                           &&  lCodMedida.longValue() == new Long(objRow[_COD_MEDIDA_BOMBEO].toString()).longValue())
                    {
                    	strWhere = "COD_MEDIDA = " + lCodMedida.longValue(); 
                		lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
                		pMedida = (CenbdmMedidas)lstMedidas.get(0); 
                    	booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
                    	if(booProcess == true)
                    	{
                    		 nodo = _COD_MEDIDA_BOMBEO;
	                        setStructureNodes(stHeader, stTempReading, nodo, list, stRequest);
	                        booNotBombeo = false;
                    	}
                    }
                    
                    else if(   objRow[_COD_MEDIDA_SINCRONO] != null
                           &&  lCodMedida.longValue() == new Long(objRow[_COD_MEDIDA_SINCRONO].toString()).longValue())
                    {
                    	strWhere = "COD_MEDIDA = " + lCodMedida.longValue(); 
                		lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
                		pMedida = (CenbdmMedidas)lstMedidas.get(0); 
                    	booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
                    	if(booProcess == true)
                    	{
                    		nodo = _COD_MEDIDA_SINCRONO;
	                        setStructureNodes(stHeader, stTempReading, nodo, list, stRequest);
	                        booNotSincrono = false;
                    	}
                    }
                    else if(   objRow[_COD_MEDIDA_HINACT] != null
                            &&  lCodMedida.longValue() == new Long(objRow[_COD_MEDIDA_HINACT].toString()).longValue())
                    {
                    	strWhere = "COD_MEDIDA = " + lCodMedida.longValue(); 
                		lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
                		pMedida = (CenbdmMedidas)lstMedidas.get(0); 
                    	booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
                    	if(booProcess == true)
                    	{    nodo = _COD_MEDIDA_HINACT;;
	                         setStructureNodes(stHeader, stTempReading, nodo, list, stRequest);
	                         booNotHinact  = false;
                    	}
                    }
                    else if(   objRow[_COD_MEDIDA_HLISTAS] != null
                    		 &&  lCodMedida.longValue() == new Long(objRow[_COD_MEDIDA_HLISTAS].toString()).longValue())
                    {
                    	strWhere = "COD_MEDIDA = " + lCodMedida.longValue(); 
                		lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, "");
                		pMedida = (CenbdmMedidas)lstMedidas.get(0); 
                    	booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
                    	if(booProcess == true)
                    	{
                    		nodo = _COD_MEDIDA_HLISTAS;;
	                         setStructureNodes(stHeader, stTempReading, nodo, list, stRequest);
	                         booNotHlistas = false;
                    	}
                    }
            	}
            	// Each node still unfilled gets an empty placeholder, so every added entry carries
            	// all five nodes.
            	if(booNotProduccion == true)
            	{
            		nodo = _COD_MEDIDA_PRODUCCION;
            		setStructureNodesNull(list, nodo);
            	}
            	if(booNotBombeo == true)
            	{
            		nodo = _COD_MEDIDA_BOMBEO;
            		setStructureNodesNull(list, nodo);
            	}
            	if(booNotSincrono == true)
            	{
            		nodo = _COD_MEDIDA_SINCRONO;
            		setStructureNodesNull(list, nodo);
            	}
            	if(booNotHinact == true)
            	{
            		nodo = _COD_MEDIDA_HINACT;
            		setStructureNodesNull(list, nodo);
            	}
            	if(booNotHlistas == true)
            	{
            		nodo = _COD_MEDIDA_HLISTAS;
            		setStructureNodesNull(list, nodo);
            	}
				// bInsertRow is true only when all five flags are still true. The entry is added
				// when it is false, that is, when at least one node holds data from a valid
				// measure.
				boolean bInsertRow = booNotProduccion && booNotBombeo && booNotSincrono && booNotHinact && booNotHlistas;
				if (bInsertRow == false)
					result.addList(list);
            }
        }
        return result;
    }

    /**
     * @param stTempReading
     * @param nodo
     * @param list
     * @param stRequest
     *
     * @exception InvalidResult
     * @exception BusinessRuleException
     * @exception SQLException
     * @exception InvalidRequest
     */
    private void setStructureNodes(CenRqHeaderData																stHeader,
    								CenBdiMeasureReadingsValuesData            stTempReading,
                                   int            	 														nodo,
                                   ICenOpePaDiEnelResult.HoraFunc.List   	                       list,
                                   CenOpePaDiEnelRequestDOMImpl                                    stRequest)
                                   	throws InvalidResult,
                                   			BusinessRuleException,
                                   			SQLException,
                                   			InvalidRequest
    {
        // Builds the node chosen by nodo from one reading. With a value, the node gets the value,
        // a Valid flag from the reading's lock code, the measure code and the optimistic-lock
        // number. With no value but a code, it gets the code and a Valid flag from the measurement
        // attributes in force on the request day. With neither, it gets empty fields; any other
        // nodo value adds nothing.
        ICenOpePaDiEnelResult.HoraFunc.List.Produccion 		produccion  = null;
        ICenOpePaDiEnelResult.HoraFunc.List.Bombeo 			bombeo      = null;
        ICenOpePaDiEnelResult.HoraFunc.List.Sincrono 		sincrono    = null;
        ICenOpePaDiEnelResult.HoraFunc.List.HorasInact	 	hinact      = null;
        ICenOpePaDiEnelResult.HoraFunc.List.HorasListas     hListas     = null;
        String sCodeBlocked = "";
        
        // Replaced by each attribute search result and read only after a search in the same
        // branch.
        List eltos = new Vector();
        CenbdmMedicionesAttrMed  attrMedPers = null;
        
        String strValid = null;
        
        // The request's global day, not a parameter, drives the attribute date filter.
        Calendar cal = Calendar.getInstance();
        cal.setTime(stRequest.getGlobal().getDateDay());
        
    	// Builds the day as YYYY/MM/DD to match the TO_DATE mask. Calendar.MONTH is zero-based,
    	// hence the +1, and one-digit parts get a leading zero, so month index 2 and day 7 become
    	// "/03" and "/07".
    	String StrDate = "" + cal.get(Calendar.YEAR);
	    if (cal.get(Calendar.MONTH)+1<10)
	        StrDate = StrDate + "/0" + (cal.get(Calendar.MONTH)+1);
	    else
	        StrDate = StrDate + "/" + (cal.get(Calendar.MONTH)+1);
   
	    if (cal.get(Calendar.DAY_OF_MONTH)<10)
	        StrDate = StrDate + "/0" + cal.get(Calendar.DAY_OF_MONTH);
	    else
	        StrDate = StrDate + "/" + cal.get(Calendar.DAY_OF_MONTH);   
	        
	    
	    //Estado Bloqueado:
        sCodeBlocked = CenBdiRefCodParamHelper.getRefCodeParam(stHeader.getConn(),  3127L,
        															stHeader.getLanguage().getLanguageCode(),
        															stHeader.getCountry().getCountryCode());
	    
        // sCodeBlocked is read once per call, before branching, from reference parameter 3127 in
        // the header's language and country. Every value-present case compares the reading's lock
        // flag against it.
        if (nodo==_COD_MEDIDA_PRODUCCION)
        {
            produccion = new ICenOpePaDiEnelResult.HoraFunc.List.Produccion();
            // Value present: Valid is "1" exactly when the lock flag is non-null and equals
            // sCodeBlocked, otherwise "0".
            if(stTempReading.getValueIsNull() != true)
            {
                // Formatting goes through Double.toString: 12.5 gives "12.5" and a whole 3 gives
                // "3.0".
                produccion.setProduccionValue(new Double(stTempReading.getValue()).toString());
                
                if(!stTempReading.getCodFlagBloqueoMeIsNull() && stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked))
                    produccion.setProduccionValid("1");
                else
                    produccion.setProduccionValid("0");
                    
                produccion.setProduccionMed(new Long(stTempReading.getMeasureCode()).toString());
                // Ol carries the reading's optimistic-lock number as a string.
                produccion.setProduccionOl(new Long(stTempReading.getOptimistLock()).toString());
                list.setProduccion(produccion);
            }
            else if(stTempReading.getMeasureCodeIsNull())
            {
                // Neither a value nor a code: the node gets the same empty fields as an unfilled
                // node.
                setStructureNodesNull(list, nodo);
            }
            else
            {
            	
                //Consultar si tiene attr bloqueado en el dia:
                produccion.setProduccionMed(new Long(stTempReading.getMeasureCode()).toString());
		            // Selects attributes of this code whose FECHA_DESDE to FECHA_HASTA range
		            // contains the day, both ends inclusive. The code and the formatted day are
		            // concatenated into the SQL text.
		            final String strWhere = "COD_MEDIDA = " + Long.toString(stTempReading.getMeasureCode()) +
		 									" AND FECHA_DESDE <= TO_DATE('"+StrDate+"','YYYY/MM/DD')" +
		 									" AND FECHA_HASTA >= TO_DATE('"+StrDate+"','YYYY/MM/DD')";	         	
		         	eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(), strWhere, "");		         	
		         		         	
		         	// Only the first returned attribute is checked. Its code, turned into a
		         	// string, is compared with CenBdiShared.getAttrBlockedMeasurement(), giving
		         	// "1" on a match. The result is "0" on a mismatch or when no attribute covers
		         	// the day.
		         	if(eltos != null && eltos.size()> 0)
                    {
                        attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
                    	strValid = "" + attrMedPers.getCodAttr();
                    	
                    	if(CenBdiShared.getAttrBlockedMeasurement().equals(strValid))
                            produccion.setProduccionValid("1");                 
                        else
                            produccion.setProduccionValid("0");
                    }
                    else
                        produccion.setProduccionValid("0");        
                    
                // Without a reading value, Value and Ol are empty strings.
                produccion.setProduccionValue("");
                produccion.setProduccionOl("");
                list.setProduccion(produccion);

                
            }
        }
        else if (((nodo)==_COD_MEDIDA_BOMBEO))
        {
            // Bombeo follows the same three cases as Produccion.
            bombeo = new ICenOpePaDiEnelResult.HoraFunc.List.Bombeo();
            if(stTempReading.getValueIsNull() != true)
            {
                bombeo.setBombeoValue(new Double(stTempReading.getValue()).toString());
                
                if(!stTempReading.getCodFlagBloqueoMeIsNull() && stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked))
                    bombeo.setBombeoValid("1");
                else
                    bombeo.setBombeoValid("0");
                    
                bombeo.setBombeoMed(new Long(stTempReading.getMeasureCode()).toString());
                bombeo.setBombeoOl(new Long(stTempReading.getOptimistLock()).toString());
                list.setBombeo(bombeo);
            }
            else if(stTempReading.getMeasureCodeIsNull())
            {
                setStructureNodesNull(list, nodo);
            }
            else
            {
                //Consultar si tiene attr bloqueado en el dia:
                bombeo.setBombeoMed(new Long(stTempReading.getMeasureCode()).toString());
                // Same inclusive date-range attribute query as the Produccion branch.
                final String strWhere = "COD_MEDIDA = " + Long.toString(stTempReading.getMeasureCode()) +
		 									" AND FECHA_DESDE <= TO_DATE('"+StrDate+"','YYYY/MM/DD')" +
		 									" AND FECHA_HASTA >= TO_DATE('"+StrDate+"','YYYY/MM/DD')";	         	
		         	eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(), strWhere, "");		         	
		         
                    if(eltos != null && eltos.size() > 0)
                    {
                        attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
                    	strValid = "" + attrMedPers.getCodAttr();
                    	
                    	if(CenBdiShared.getAttrBlockedMeasurement().equals(strValid))
                            bombeo.setBombeoValid("1");                 
                        else
                            bombeo.setBombeoValid("0");
                    }
                    else 
                        bombeo.setBombeoValid("0");        
                    
                bombeo.setBombeoValue("");
                // Unlike the other four kinds, this no-value case fills Ol with the reading's
                // optimistic-lock number instead of an empty string.
                bombeo.setBombeoOl(new Long(stTempReading.getOptimistLock()).toString());
                list.setBombeo(bombeo);
            }
        }
        else if (nodo==_COD_MEDIDA_SINCRONO)
        {
            // Sincrono follows the Produccion rules; in the no-value case Med and Value are set
            // before the attribute query and Ol after it.
            sincrono = new ICenOpePaDiEnelResult.HoraFunc.List.Sincrono();
            if(stTempReading.getValueIsNull() != true)
            {
                sincrono.setSincronoValue(new Double(stTempReading.getValue()).toString());
                
                if(!stTempReading.getCodFlagBloqueoMeIsNull() && stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked))
                    sincrono.setSincronoValid("1");
                else
                    sincrono.setSincronoValid("0");
                    
                sincrono.setSincronoMed(new Long(stTempReading.getMeasureCode()).toString());
                sincrono.setSincronoOl(new Long(stTempReading.getOptimistLock()).toString());
                list.setSincrono(sincrono);
            }
            else if(stTempReading.getMeasureCodeIsNull())
            {
                setStructureNodesNull(list, nodo);
            }
            else
            {
                //Consultar si tiene attr bloqueado en el dia:
               sincrono.setSincronoMed(new Long(stTempReading.getMeasureCode()).toString());
               sincrono.setSincronoValue("");

               
                final String strWhere = "COD_MEDIDA = " + Long.toString(stTempReading.getMeasureCode()) +
		 									" AND FECHA_DESDE <= TO_DATE('"+StrDate+"','YYYY/MM/DD')" +
		 									" AND FECHA_HASTA >= TO_DATE('"+StrDate+"','YYYY/MM/DD')";	         	
		         	eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(), strWhere, "");		         	
		         
                    if(eltos != null && eltos.size() > 0)
                    {
                        attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
                    	strValid = "" + attrMedPers.getCodAttr();
                    	
                    	if(CenBdiShared.getAttrBlockedMeasurement().equals(strValid))
                            sincrono.setSincronoValid("1");                 
                        else
                            sincrono.setSincronoValid("0");
                    }
                    else 
                        sincrono.setSincronoValid("0");        
                    
               
                sincrono.setSincronoOl("");
                list.setSincrono(sincrono);
            }
        }
        else if (nodo==_COD_MEDIDA_HINACT)
        {
            // HorasInact follows the Produccion rules through its own setters.
            hinact = new ICenOpePaDiEnelResult.HoraFunc.List.HorasInact();
            if(stTempReading.getValueIsNull() != true)
            {
                hinact.setHorasInactValue(new Double(stTempReading.getValue()).toString());
                
                if(!stTempReading.getCodFlagBloqueoMeIsNull() && stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked))
                    hinact.setHorasInactValid("1");
                else
                    hinact.setHorasInactValid("0");
                    
                hinact.setHorasInactMed(new Long(stTempReading.getMeasureCode()).toString());
                hinact.setHorasInactOl(new Long(stTempReading.getOptimistLock()).toString());
                list.setHorasInact(hinact);
            }
            else if(stTempReading.getMeasureCodeIsNull())
            {
                setStructureNodesNull(list, nodo);
            }
            else
            {
                 hinact.setHorasInactMed(new Long(stTempReading.getMeasureCode()).toString());
                 hinact.setHorasInactValue("");
                 
                 // Same inclusive date-range attribute query, keyed by this reading's code.
                 final String strWhere = "COD_MEDIDA = " + Long.toString(stTempReading.getMeasureCode()) +
                                                                            " AND FECHA_DESDE <= TO_DATE('"+StrDate+"','YYYY/MM/DD')" +
                                                                            " AND FECHA_HASTA >= TO_DATE('"+StrDate+"','YYYY/MM/DD')";	         	
		         	eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(), strWhere, "");		         	
		         
                    if(eltos != null && eltos.size() > 0)
                    {
                        attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
                    	strValid = "" + attrMedPers.getCodAttr();
                    	
                    	if(CenBdiShared.getAttrBlockedMeasurement().equals(strValid))
                            hinact.setHorasInactValid("1");                 
                        else
                            hinact.setHorasInactValid("0");
                    }
                    else 
				            hinact.setHorasInactValid("0");        
                                      
                hinact.setHorasInactOl("");
                list.setHorasInact(hinact);
            }
        }
        else if (nodo==_COD_MEDIDA_HLISTAS)
        {
            // HorasListas follows the Produccion rules through its own setters.
            hListas  = new ICenOpePaDiEnelResult.HoraFunc.List.HorasListas();
            if(stTempReading.getValueIsNull() != true)
            {
                hListas.setHorasListasValue(new Double(stTempReading.getValue()).toString());
                
                if(!stTempReading.getCodFlagBloqueoMeIsNull() && stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked))
                    hListas.setHorasListasValid("1");
                else
                    hListas.setHorasListasValid("0");
                    
                hListas.setHorasListasMed(new Long(stTempReading.getMeasureCode()).toString());
                hListas.setHorasListasOl(new Long(stTempReading.getOptimistLock()).toString());
                list.setHorasListas(hListas);
            }
            else if(stTempReading.getMeasureCodeIsNull())
            {
                setStructureNodesNull(list, nodo);
            }
            else
            {
                //Consultar si tiene attr bloqueado en el dia:
                hListas.setHorasListasMed(new Long(stTempReading.getMeasureCode()).toString());
                hListas.setHorasListasValue("");
                
                final String strWhere = "COD_MEDIDA = " + Long.toString(stTempReading.getMeasureCode()) +
									" AND FECHA_DESDE <= TO_DATE('"+StrDate+"','YYYY/MM/DD')" +
									" AND FECHA_HASTA >= TO_DATE('"+StrDate+"','YYYY/MM/DD')";	         	
                eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(), strWhere, "");		         	
                
                if(eltos != null && eltos.size() > 0)
                {
                    attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
                    strValid = "" + attrMedPers.getCodAttr();
                    
                    if(CenBdiShared.getAttrBlockedMeasurement().equals(strValid))
                        hListas.setHorasListasValid("1");
                    else
                        hListas.setHorasListasValid("0");
                }
                else
                     hListas.setHorasListasValid("0");
                                      
                // Without a reading value, Ol stays empty here as in Produccion.
                hListas.setHorasListasOl("");
                list.setHorasListas(hListas);
            }
        }
    }

    /**
     * Attaches a node of the kind chosen by nodo, with Value, Valid, Med and Ol all set to the
     * empty string through the list's setter for that kind. A nodo outside 9 to 13 changes
     * nothing.
     */
    private void setStructureNodesNull(ICenOpePaDiEnelResult.HoraFunc.List              	    list,
            								  							int                   	            nodo)      
    																					throws InvalidResult
    {	
        ICenOpePaDiEnelResult.HoraFunc.List.Produccion 			produccion  = null;
        ICenOpePaDiEnelResult.HoraFunc.List.Bombeo 			    bombeo      = null;
        ICenOpePaDiEnelResult.HoraFunc.List.Sincrono 		    sincrono    = null;
        ICenOpePaDiEnelResult.HoraFunc.List.HorasInact	 	    hinact      = null;
        ICenOpePaDiEnelResult.HoraFunc.List.HorasListas         hListas     = null;
        String sNull = "";
 	
        // The five tests are separate ifs, but because the constants differ, at most one can
        // match.
        if (nodo==_COD_MEDIDA_PRODUCCION)
        {
           produccion = new ICenOpePaDiEnelResult.HoraFunc.List.Produccion();
           produccion.setProduccionValue(sNull);
           produccion.setProduccionValid(sNull);
           produccion.setProduccionMed(sNull);
           produccion.setProduccionOl(sNull);
           list.setProduccion(produccion);
        }
        if (nodo==_COD_MEDIDA_BOMBEO)
        {
           bombeo = new ICenOpePaDiEnelResult.HoraFunc.List.Bombeo();
           bombeo.setBombeoValue(sNull);
           bombeo.setBombeoValid(sNull);
           bombeo.setBombeoMed(sNull);
           bombeo.setBombeoOl(sNull);
           list.setBombeo(bombeo);
        }
        if (nodo == _COD_MEDIDA_SINCRONO)
        {
           sincrono = new ICenOpePaDiEnelResult.HoraFunc.List.Sincrono();
           sincrono.setSincronoValue(sNull);
           sincrono.setSincronoValid(sNull);
           sincrono.setSincronoMed(sNull);
           sincrono.setSincronoOl(sNull);
           list.setSincrono(sincrono);
        }
        if (nodo == _COD_MEDIDA_HINACT)
        {
           hinact = new ICenOpePaDiEnelResult.HoraFunc.List.HorasInact();
           hinact.setHorasInactValue(sNull);
           hinact.setHorasInactValid(sNull);
           hinact.setHorasInactMed(sNull);
           hinact.setHorasInactOl(sNull);
           list.setHorasInact(hinact);
        }
        if (nodo == _COD_MEDIDA_HLISTAS)
        {
           hListas = new ICenOpePaDiEnelResult.HoraFunc.List.HorasListas();
           hListas.setHorasListasValue(sNull);
           hListas.setHorasListasValid(sNull);
           hListas.setHorasListasMed(sNull);
           hListas.setHorasListasOl(sNull);
           list.setHorasListas(hListas);
        }
    }
 
    /**
     * @param stHeader
     * @param loIdSeqElements
     * @param strPeriodicidad
     *
     * @exception SQLException
     * @exception CenBusinessRuleException
     * @exception GcqsQuerySystemException
     * @exception GcgcCorruptedRegisterException
     * @exception InvalidRequest
     */
    private Object[][] obtainValuesQS( CenRqHeaderData stHeader,
                                      	  long 					   loIdSeqElements,
                                      	  String 				   strPeriodicidad ) 
                                      	 			throws SQLException,
                                      	 					CenBusinessRuleException,
                                      	 					GcqsQuerySystemException,
                                      	 					GcgcCorruptedRegisterException,
                                      	 					InvalidRequest
    {
        // Runs the query once and returns its rows as an array. It returns null when the call
        // yields no data or an empty first result set. Rows are read from last to first. With a
        // positive _ID_ARBOL_VIRTUAL, rows whose element id in column 7 is not in the tree are
        // dropped, while rows with a null column 7 are kept.
        Object[][] objArg    = null;
        Object[][] objValues = null;
        Object[] objRow = null;
        List l_listData              = null;
        List l_listValues			= null;
        Vector  				  listAux = new Vector();
		boolean lb_isInTree 		= false;
        
        // Used only for the isInTree checks below.
        CenOpePadiEnelHelper padi_helper = new CenOpePadiEnelHelper();
		// One query with eight arguments in this slot order: shared type and code constants, the
		// periodicity, the element id wrapped as a Long, and the node level.
		objArg = new Object[_NUMBER_QUERIES][_NUMBER_ARGUMENTS];
		objArg[0][0] = CenOpeShared.getIdTypeTechnology();
        objArg[0][1] = CenOpeShared.getOpeCodTipoElementoUnidadNegocio();
        objArg[0][2] = CenOpeShared.getCodStationNet();
        objArg[0][3] = CenOpeShared.getCodGroupNet();
        objArg[0][4] = strPeriodicidad;
        objArg[0][5] = CenOpeShared.getCodTipoElementoArea();
        objArg[0][6] = new Long(loIdSeqElements);
        objArg[0][7] = CenOpeShared.getLevelNodes();
        
        // Returns a list of result sets, each a Vector of Object[] rows.
        l_listData = CenOpeQueryHelper.callQuerySystem(
                 objArg,
                 _STR_METHOD_NAME,
                 stHeader,
                 stHeader.getConn());

        // A null or empty outer list leaves objValues null, which getResultValues treats as no
        // rows.
        if ( l_listData != null && !l_listData.isEmpty() )
        {
            // Only the first result set is read, matching the single query in the argument matrix.
            l_listValues = (List)(((Vector)l_listData).elementAt(0));
            if (l_listValues != null && !l_listValues.isEmpty())
            {
                final int INT_ROWS = l_listValues.size();
                // Provisional array sized to all rows. If the tree filter drops every row, this
                // array is returned as rows of nulls, and getResultValues then adds no entries for
                // them.
                objValues = new Object[INT_ROWS][_NUMBER_COLUMNS_QS];
                // Reverse iteration means listAux, and so the returned array, holds rows opposite
                // to the query's order: query rows A, B, C come out as C, B, A.
                for ( int i = INT_ROWS-1; i >= 0; i-- )
                {
                    objRow = new Object[_NUMBER_COLUMNS_QS];
                    objRow = ((Object[])((Vector)l_listValues).elementAt(i));
					// Column 7 holds the element id used to filter by the virtual tree
					if (objRow[7] != null && _ID_ARBOL_VIRTUAL.longValue()>0)
					{
						// Called once for each kept-candidate row with a non-null element id when
						// filtering is active. It receives the parsed id, the tree id and the
						// header's connection.
						lb_isInTree = padi_helper.isInTree(Long.parseLong(objRow[7].toString()),
																_ID_ARBOL_VIRTUAL,
																stHeader.getConn());
						if (lb_isInTree)
							listAux.add(objRow) ;
					}
					else
						listAux.add(objRow); 
                }
                // Rebuilds the array from the kept rows. Each entry is the row object from the
                // query result, not a copy.
                if (!listAux.isEmpty())
                {
                	objValues = new Object[listAux.size()][_NUMBER_COLUMNS_QS];
                	for (int j = 0; j < listAux.size(); j++)
                	objValues[j] = (Object[])listAux.elementAt(j);
                	
                }
                
            }
        }

        return objValues;
    }

    /**
     * @param objValues
     */
    private List getCodMedidas(Object[][] objValues)
    {
        // Collects the non-null codes from columns 9 to 13 of every row, row by row and column by
        // column, keeping duplicates and the original objects. Example: rows {9:101, 11:103} and
        // {10:202} give [101, 103, 202]. An empty array gives an empty list, and the caller must
        // not pass null.
        List               listCodMedidas = new ArrayList();
        final int   _SIZE          = objValues.length;
        for (int i = 0; i < _SIZE; i++)
        {
        	if(objValues[i][_COD_MEDIDA_PRODUCCION] != null)
            listCodMedidas.add(objValues[i][_COD_MEDIDA_PRODUCCION]);
            
            if(objValues[i][_COD_MEDIDA_BOMBEO] != null)
            listCodMedidas.add(objValues[i][_COD_MEDIDA_BOMBEO]);
            
            if(objValues[i][_COD_MEDIDA_SINCRONO] != null)
            listCodMedidas.add(objValues[i][_COD_MEDIDA_SINCRONO]);
           
            if(objValues[i][_COD_MEDIDA_HINACT] != null)
            listCodMedidas.add(objValues[i][_COD_MEDIDA_HINACT]);
            
            if(objValues[i][_COD_MEDIDA_HLISTAS] != null)
            listCodMedidas.add(objValues[i][_COD_MEDIDA_HLISTAS]);
            
            
        }
        return listCodMedidas;
    }

  
    /**
     * Copies four id and description pairs from columns 1-2, 3-4, 5-6 and 7-8 into the entry. A
     * non-null id is parsed from its string form and its description cast to String. A null id
     * yields id 0 and an empty description, whatever the description column holds.
     */
    private void setStructureTree(Object[] objRow,
                                  ICenOpePaDiEnelResult.HoraFunc.List listAux)    throws NumberFormatException,
                                                                                        InvalidResult
    {
                if(objRow[1] != null)
                {    listAux.setIdSecuencialUniNeg(new Long(objRow[1].toString()));
                     listAux.setDesUniNeg((String)objRow[2]);
                }
                else
                {     listAux.setIdSecuencialUniNeg(new Long(0));
                      listAux.setDesUniNeg("");
                }
                if(objRow[3] != null)
                {    listAux.setIdSecuencialImpianto(new Long(objRow[3].toString()));
                     listAux.setDesImpianto((String)objRow[4]);
                }  
                else 
                { listAux.setIdSecuencialImpianto(new Long(0));
                  listAux.setDesImpianto("");
                }
                if(objRow[5] != null)
                {listAux.setIdSecuencialModulo(new Long(objRow[5].toString()));
                 listAux.setDesModulo((String)objRow[6]);
                }
                else
                {listAux.setIdSecuencialModulo(new Long(0));
                 listAux.setDesModulo("");
                }
                         
                // Column 7 is the same element id obtainValuesQS uses for the tree filter.
                if(objRow[7] != null)
                {    listAux.setIdSecuencialElementos(new Long(objRow[7].toString()));
                     listAux.setDesElemento((String)objRow[8]);
                }  
                else
                { listAux.setIdSecuencialElementos(new Long(0));
                  listAux.setDesElemento("");
                }
    }
	/**
	 * Tree filter id read by obtainValuesQS, 0 by default. Being public, it can also be changed
	 * after construction and affects later calls.
	 */
	public Long _ID_ARBOL_VIRTUAL = new Long(0);
}
