/*
 * Reads measure settings and unit tables through named queries that GcqsQuerySystem runs on the
 * request's connection. It then fetches readings for those measures from
 * CenBdiMeasureReadingsHelper and shapes them into consumption, auxiliary-consumption and
 * plant-balance results. The instance methods follow one pattern: read the period code from
 * reference parameter 15, collect measure settings into a Hashtable keyed by measure code through
 * the private findCodParamMedidas, which also checks the expected count, then build one reading
 * request per measure over a date window and pass it to the readings helper. Raw values are
 * divided by unit factors from unitConversionFactor through convertValuesToBasicUnit. The static
 * helpers fill Vectors and Hashtables supplied by the caller, and modifyComentario inserts or
 * updates comment rows.
 */
package com.cydenex.ocen.operacion.segas.persistence;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.segas.servlets.ICenOpeLiGaHorFuncResult;
import com.cydenex.ocen.util.CenOpeComunHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.DateHelper;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Has no instance fields, so the instance methods keep all their working state in locals and in
 * the tables they pass to each other.
 */
public class CenOpeLiGaHelper  
{

	public static long _lCodPerSecundal = 48;
	/**
	 * Measure name that getAuxData passes to the private findCodParamMedidas to select the
	 * auxiliary consumption measures.
	 */
	public static String _sCOD_CONS_AUX = "LG_AUX_CONS"; 
	
    /**
     * Exact number of auxiliary measures that must be configured; with 5, getAuxData fails with
     * MeasurementsNotConfig when the lookup returns 4 or 6 measure codes.
     */
    public static int iNUM_CONSUMP_AUX  = 5;
    
	/**
	 * Java and SQL forms of the same day-month-year layout; isDateValidated formats with the first
	 * and parses with the second inside TO_DATE, so the two must describe the same layout.
	 */
	private static final String sVAL_DATE_FORMAT = "dd/MM/yyyy";
    private static final String sVAL_DATE_FORMAT_SQL = "DD/MM/YYYY";
    
    /**
     * Divides the value by the multiplier stored for codUnidad, so a factor of 1000 turns 2500
     * into 2.5. A factor of 0 yields 0 instead of a division result. The unit code must be a key
     * of unidades holding a Double, as unitConversionFactor fills it.
     */
    public static double convertValuesToBasicUnit(Hashtable unidades, Long codUnidad, double value)
	{
    	double dValue = ((Double)unidades.get(codUnidad)).doubleValue( );
    	double dResult = (double)0;
    	if (dValue!=0) { 
    		dResult = value/dValue;
    	}
		return dResult;
	}
    
  
    /**
     * Runs CENOPE_MET_PADI_LISTA_NODOS for the company and node and appends one entry per row to
     * each of the three Vectors, so the same index in each refers to the same row. The Vectors are
     * appended to, not cleared, and nothing is added when the query returns no result set.
     */
    public static void findCodNodosAsociados(CenOpeRqHeaderData data, String codNodo, String codEmpresa, Vector codNodosAsociados,  Vector horasEqs, Vector nombresFuncionales )
    throws GcqsQuerySystemException, SQLException
    {
    	GcqsQuerySystem gcqsq = null;
    	ResultSet rs = null;
    	
    	try {
        	java.sql.Connection conn = null;
        	String sCampoOrder = null;
        	String[] sCampoCodigos = null;
        	String sTabla = null;
        	Vector vCondiciones = new Vector();
        	String sQueryName = "CENOPE_MET_PADI_LISTA_NODOS";
        	Vector vPreparedStatementParams = new Vector();
        	Vector aux = new Vector();
        	Vector vCampos = new Vector();
        	// The order of the fields in the condition vector follows the order of the bind values
        	// the named query expects: company first, then node.
        	vCampos.addElement(codEmpresa);
        	vCampos.addElement(codNodo);

        	vCondiciones.addElement(vCampos);

        	gcqsq = new GcqsQuerySystem(sQueryName,
        			vCondiciones,
        			((CenRqHeaderData)data).getUser().getId(),
        			((CenRqHeaderData)data).getUser().getName(),
        			((CenRqHeaderData)data).getProfile().getId(),
        			((CenRqHeaderData)data).getLanguage().getLanguageCode(),
        			((CenRqHeaderData)data).getCountry().getCountryCode());
        	gcqsq.setConnection(((CenRqHeaderData)data).getConn());
        	gcqsq.execute();

        	Vector results = gcqsq.getResults();
        	if(results.size() > 0){
        		// The query system returns a Vector per result, and element 1 of that entry holds
        		// the ResultSet; every query in this class reads it the same way.
        		Vector res=(Vector)results.elementAt(0);
        		rs=(ResultSet)res.elementAt(1);

        		while(rs.next()){

        			Long codNodoAsociado = new Long(rs.getLong("COD_NODO_ASOCIADO"));
        			Long iHorasEq = new Long(rs.getLong("IND_HORAS_EQ"));
        			String sNomFuncional = rs.getString("NOM_FUNCIONAL");
        			
        			codNodosAsociados.addElement(codNodoAsociado);
        			horasEqs.addElement(iHorasEq);
        			nombresFuncionales.addElement(sNomFuncional);
        		}
        		// The result set and statements are closed and the references nulled on the normal
        		// path so the finally block does not close them a second time.
        		if(rs != null) rs.close(); rs = null; 
        	}
        	if (gcqsq!=null) {
        		gcqsq.closeStatements(); gcqsq = null;
        	}
    	}
    	finally {
    		// On the exception path the finally block still closes the result set and statements,
    		// and a failure while closing the result set is swallowed so the original exception
    		// propagates.
    		try { 
    			if (rs != null) rs.close(); 
    		} 
    		catch (SQLException e) {
    		}

    		if (gcqsq != null) gcqsq.closeStatements(); 
    	}
		    	

    }
	/**
	 * Runs CENOPE_MET_PADI_MEDIDAS_EXT for a measure name, timestamp, group and period and fills
	 * four caller tables per row. codigosMedida keeps measure codes in row order. medidaOpe and
	 * descMedidas map the code to the operational and the plain description. unidades maps the
	 * code to a unit code, a Long, and not to a conversion factor.
	 */
	public static void findCodParamMedidas(CenOpeRqHeaderData data, String sNOMBRE_MEDIDA, String sGRUPO, String  sPERIODO, Timestamp fHorFicTs, Vector codigosMedida, Hashtable medidaOpe, Hashtable unidades, Hashtable descMedidas)
			throws SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException,  BusinessRuleException
	{
		GcqsQuerySystem gcqsq = null;
		String sQueryName = "";
		ResultSet rs = null;
    	String sParametros = "";
    	String desMedidaOfe = "";
    	
    	try {
        	java.sql.Connection conn = null;
        	String sCampoOrder = null;
        	String[] sCampoCodigos = null;
        	String sTabla = null;
        	Vector vCondiciones = new Vector();
        	sQueryName = "CENOPE_MET_PADI_MEDIDAS_EXT";

        	Vector vPreparedStatementParams = new Vector();
        	Vector aux = new Vector();
        	Vector vCampos = new Vector();
        	vCampos.addElement(sNOMBRE_MEDIDA);
        	// The timestamp is passed as its toString text, which the query receives as a string
        	// bind value.
        	vCampos.addElement(fHorFicTs.toString());
        	vCampos.addElement(sGRUPO);
        	vCampos.addElement(sPERIODO);

        	vCondiciones.addElement(vCampos);

        	gcqsq = new GcqsQuerySystem(sQueryName,
        			vCondiciones,
        			((CenRqHeaderData)data).getUser().getId(),
        			((CenRqHeaderData)data).getUser().getName(),
        			((CenRqHeaderData)data).getProfile().getId(),
        			((CenRqHeaderData)data).getLanguage().getLanguageCode(),
        			((CenRqHeaderData)data).getCountry().getCountryCode());
        	gcqsq.setConnection(((CenRqHeaderData)data).getConn());
        	gcqsq.execute();

        	Vector results = gcqsq.getResults();
        	if(results.size() > 0)
        	{
        		Vector res=(Vector)results.elementAt(0);
        		rs=(ResultSet)res.elementAt(1);
	            
        		
                while(rs.next()){
                	
                	
                	String desMedidaOpe = rs.getString("DES_MEDIDA_OPE");
                	Long codMedida = new Long(rs.getLong("COD_MEDIDA"));
                	Long codUnidad = new Long(rs.getLong("COD_UNIDAD"));
                	String desMedida = rs.getString("DES_MEDIDA");
                	
                	// A row without an operational description raises the MeasurementDuplicate
                	// business error with code -100 and stops filling the tables, leaving whatever
                	// earlier rows already added.
                	if (desMedidaOpe == null || medidaOpe.containsKey(desMedidaOpe))
						throw new BusinessRuleException( ((CenOpeResourceBundle)((CenRqHeaderData)data).getErrBundle()).getString("MeasurementDuplicate"), -100 );
                	
                		
                    medidaOpe.put(codMedida, desMedidaOpe);
                    descMedidas.put(codMedida, desMedida);
                    unidades.put(codMedida, codUnidad);
                  
                    codigosMedida.addElement(codMedida);
                    
                }

        		if(rs != null) rs.close();
        	}
    	}
    	finally {
    		
			if (gcqsq != null) gcqsq.closeStatements(); 
    	}
		    	

	}
	
	/**
	 * Runs CENOPE_MET_PADI_MEDIDAS_HORFUN and stores each measure code in codigosMedida and
	 * medidaOpe. It returns the sum of the IND_MANUAL column over all rows, so three rows flagged
	 * 1, 0 and 1 return 2, and no rows return 0.
	 */
	public static int findCodParamMedidasHorFun(CenOpeRqHeaderData data, String sCODIGO_EMPRESA, String  sGRUPO, String  sPERIODO, String codConcepto, Timestamp fHorFicTs, Vector codigosMedida, Hashtable medidaOpe)
			throws SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException,  BusinessRuleException
	{
		GcqsQuerySystem gcqsq = null;
		String sQueryName = "";
		ResultSet rs = null;
    	String  sParametros = "";
    	int iIndManual = 0;
    	
    	try {
        	java.sql.Connection conn = null;
        	String sCampoOrder = null;
        	String[] sCampoCodigos = null;
        	String sTabla = null;
        	Vector vCondiciones = new Vector();
        	sQueryName = "CENOPE_MET_PADI_MEDIDAS_HORFUN";

        	Vector vPreparedStatementParams = new Vector();
        	Vector aux = new Vector();
        	Vector vCampos = new Vector();
        	// The bind order differs from the static findCodParamMedidas: company, group, period,
        	// timestamp text, then concept code.
        	vCampos.addElement(sCODIGO_EMPRESA);
        	vCampos.addElement(sGRUPO);
        	vCampos.addElement(sPERIODO);
        	vCampos.addElement(fHorFicTs.toString());
        	vCampos.addElement(codConcepto);

        	vCondiciones.addElement(vCampos);

        	gcqsq = new GcqsQuerySystem(sQueryName,
        			vCondiciones,
        			((CenRqHeaderData)data).getUser().getId(),
        			((CenRqHeaderData)data).getUser().getName(),
        			((CenRqHeaderData)data).getProfile().getId(),
        			((CenRqHeaderData)data).getLanguage().getLanguageCode(),
        			((CenRqHeaderData)data).getCountry().getCountryCode());
        	gcqsq.setConnection(((CenRqHeaderData)data).getConn());
        	gcqsq.execute();

        	Vector results = gcqsq.getResults();
        	if(results.size() > 0)
        	{
        		Vector res=(Vector)results.elementAt(0);
        		rs=(ResultSet)res.elementAt(1);
	            
        		
                while(rs.next()){
                	
                	
                	String desMedidaOpe = rs.getString("DES_MEDIDA_OPE");
                	Long codMedida = new Long(rs.getLong("COD_MEDIDA"));
                	iIndManual += rs.getInt("IND_MANUAL");
                	
                	// A null operational description, or a measure code already present in
                	// medidaOpe (from this query or from an earlier call with the same table),
                	// raises MeasurementDuplicate.
                	if (desMedidaOpe == null || medidaOpe.containsKey(codMedida))
						throw new BusinessRuleException( ((CenOpeResourceBundle)((CenRqHeaderData)data).getErrBundle()).getString("MeasurementDuplicate"), -100 );
                	
                		
                    medidaOpe.put(codMedida, desMedidaOpe);
                    codigosMedida.addElement(codMedida);
                    
                }

        		if(rs != null) rs.close(); rs = null;
        	}
        	if (gcqsq!=null) {
        		gcqsq.closeStatements(); gcqsq = null;
        	}
    	}
    	finally {
    		try { 
    			if (rs != null) rs.close(); 
    		} 
    		catch (SQLException e) {
    		}

    		if (gcqsq != null) gcqsq.closeStatements(); 
    	}
		
    	return iIndManual;    	
	}
	
	/**
	 * Copies the comment fields from the request onto a new entity, stamps it with the current
	 * user id and the system date, and then inserts or updates depending on getBooInsert. Returns
	 * the row id, either the newly generated one or the one the request carried. A false result
	 * from insert or update becomes a CantMakeTheActionInTable error naming the action and table.
	 */
	public static long modifyComentario(CenOpeRqHeaderData data, CenOpePaDiComentHfData comentReq) throws SQLException,BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException{
		
		long idPadiComentarios=0;
	
				 	
		
				CenopePadiComentHf comentario = new CenopePadiComentHf();
				// The user id is turned into its string form for the update-user column.
				comentario.setCodUsuarioAct(new StringBuffer().append(new String("")).append(((CenRqHeaderData)data).getUser().getId()).toString());
				comentario.setFecHorActExtended(CenOpeComunHelper.getSystemDate(data));

				comentario.setCodUsuComentario(comentReq.getCodUsuComentario());
				comentario.setFecHorComentarioTs(comentReq.getFecHorComentarioTs());
				comentario.setDesComentario(comentReq.getDesComentario());				
				comentario.setCodNodoAsociado(comentReq.getCodNodoAsociado());
				comentario.setCodEquipo(comentReq.getCodEquipo());
				
						
				if (comentReq.getBooInsert() )				
				{
					// newId must run before insert so the entity carries the id that is read back
					// and returned afterwards.
					comentario.newId();
					if (!comentario.insert((((CenRqHeaderData)data).getConn())))
					{
				
						Object[] dataError = new Object[2];
						dataError[0] = "INSERT";
						dataError[1] = "CENOPE_PADI_COMENT_HF";
						throw new BusinessRuleException (((CenOpeResourceBundle)((CenRqHeaderData)data).getErrBundle()).getString("CantMakeTheActionInTable",dataError), -100);				
					}
					
					idPadiComentarios = comentario.getIdPadiComentarios();
									
				}
				else{
					comentario.setIdPadiComentarios(comentReq.getIdPadiComentarios());
					// The update receives the lock value the client read along with the id, so the
					// row is addressed by the request's id and version rather than by new values.
					comentario.setOptimistLock(comentReq.getOptimistLock());
					if (!comentario.update((((CenRqHeaderData)data).getConn())))
					{
						Object[] dataError = new Object[2];
						dataError[0] = "UPDATE";
						dataError[1] = "CENOPE_PADI_COMENT_HF";
						throw new BusinessRuleException (((CenOpeResourceBundle)((CenRqHeaderData)data).getErrBundle()).getString("CantMakeTheActionInTable",dataError), -100);				
					}
					idPadiComentarios = comentario.getIdPadiComentarios();
				}
				
			
		
		return idPadiComentarios;
	}
	
    /**
     * Runs CENOPE_MET_COMUN_BDT_UNIDADES with no bind values and maps each unit code to its
     * multiplier as a Double, the shape convertValuesToBasicUnit expects. Returns true when the
     * query produced a result set, even one with no rows, and false otherwise.
     */
    public static boolean unitConversionFactor(CenOpeRqHeaderData data, Hashtable unidades) throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException,  BusinessRuleException
    {
    	boolean bResult = false;
    	ResultSet rs = null;
		java.sql.Connection conn = null;
		String sCampoOrder = null;
		String[] sCampoCodigos = null;
		String sTabla = null;
		Vector vCondiciones = new Vector();
		Vector vPreparedStatementParams = new Vector();
		Vector aux = new Vector();
		// One empty parameter vector stands for a single parameter set with no bind values.
		vPreparedStatementParams.addElement(aux);
		
		GcqsQuerySystem gcqsq = new GcqsQuerySystem
		    	("CENOPE_MET_COMUN_BDT_UNIDADES",
		    	vPreparedStatementParams,
		    	((CenRqHeaderData)data).getUser().getId(),
		    	((CenRqHeaderData)data).getUser().getName(),
		    	((CenRqHeaderData)data).getProfile().getId(),
		    	((CenRqHeaderData)data).getLanguage().getLanguageCode(),
		    	((CenRqHeaderData)data).getCountry().getCountryCode());
		gcqsq.setConnection(((CenRqHeaderData)data).getConn());
		
		try {	     
            gcqsq.execute();
			Vector results = gcqsq.getResults();
			if(results.size() > 0){
				ResultSet resultSet = (ResultSet)((Vector)results.elementAt(0)).elementAt(1);
				rs = null;
				while(resultSet.next()){		 
				    unidades.put(new Long(resultSet.getLong("CODIGO")), new Double(resultSet.getDouble("CTE_VALOR_MULT")));
				}
				if (resultSet != null){
					resultSet.close();
	            }
				resultSet = null; 
				bResult = true;
			}
		}
        finally 
        {
           if (gcqsq!=null){
             gcqsq.closeStatements();
             gcqsq.closeStatements();
           }
        }
		return bResult;
	}
    
    /**
     * Runs the same units query as unitConversionFactor but maps each unit code to its ARV_UNIDAD
     * text. getAuxData uses this table to attach a unit label to raw values.
     */
    public static boolean unitDetail(CenOpeRqHeaderData data, Hashtable unidades) throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException,  BusinessRuleException
    {
    	boolean bResult = false;
    	ResultSet rs = null;
		java.sql.Connection conn = null;
		String sCampoOrder = null;
		String[] sCampoCodigos = null;
		String sTabla = null;
		Vector vCondiciones = new Vector();
		Vector vPreparedStatementParams = new Vector();
		Vector aux = new Vector();
		vPreparedStatementParams.addElement(aux);
		
		GcqsQuerySystem gcqsq = new GcqsQuerySystem
		    	("CENOPE_MET_COMUN_BDT_UNIDADES",
		    	vPreparedStatementParams,
		    	((CenRqHeaderData)data).getUser().getId(),
		    	((CenRqHeaderData)data).getUser().getName(),
		    	((CenRqHeaderData)data).getProfile().getId(),
		    	((CenRqHeaderData)data).getLanguage().getLanguageCode(),
		    	((CenRqHeaderData)data).getCountry().getCountryCode());
		gcqsq.setConnection(((CenRqHeaderData)data).getConn());
		
		try {	     
            gcqsq.execute();
			Vector results = gcqsq.getResults();
			if(results.size() > 0){
				ResultSet resultSet = (ResultSet)((Vector)results.elementAt(0)).elementAt(1);
				rs = null;
				while(resultSet.next()){		 
					unidades.put(new Long(resultSet.getLong("CODIGO")), new String(resultSet.getString("ARV_UNIDAD")));
				}
				if (resultSet != null){
					resultSet.close();
	            }
				resultSet = null; 
				bResult = true;
			}
		}
        finally 
        {
           if (gcqsq!=null){
             gcqsq.closeStatements();
             gcqsq.closeStatements();
           }
        }
		return bResult;
	}


    /**
     * Fills three tables from two queries run one after the other: unit code to multiplier and
     * unit code to magnitude code from the units query, then magnitude code to base unit code from
     * the magnitudes query. Returns true if either query produced a result set. getConsumption
     * chains them as unit, magnitude, base unit.
     */
    public static boolean unitConversionFactor(CenOpeRqHeaderData data, Hashtable unidades, Hashtable magnitudes, Hashtable unidadesBase) throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException,  BusinessRuleException
    {
    	boolean bResult = false;
    	GcqsQuerySystem gcqsq = null;
    	ResultSet rs = null;
		java.sql.Connection conn = null;
		String sCampoOrder = null;
		String[] sCampoCodigos = null;
		String sTabla = null;
		Vector vCondiciones = new Vector();
		Vector vPreparedStatementParams = new Vector();
		Vector aux = new Vector();
		vPreparedStatementParams.addElement(aux);
		String queryName = "";
		
		try {	     
    	
    	queryName = "CENOPE_MET_COMUN_BDT_UNIDADES";
		gcqsq = new GcqsQuerySystem(queryName,
				vPreparedStatementParams,
    			((CenRqHeaderData)data).getUser().getId(),
    			((CenRqHeaderData)data).getUser().getName(),
    			((CenRqHeaderData)data).getProfile().getId(),
    			((CenRqHeaderData)data).getLanguage().getLanguageCode(),
    			((CenRqHeaderData)data).getCountry().getCountryCode());
    	gcqsq.setConnection(((CenRqHeaderData)data).getConn());
			gcqsq.execute();
			Vector results = gcqsq.getResults();
			if(results.size() > 0){
				ResultSet resultSet = (ResultSet)((Vector)results.elementAt(0)).elementAt(1);
				rs = null;
				while(resultSet.next()){
					
					Long codUnidad = new Long(resultSet.getLong("CODIGO"));
					Double dValorMult = new Double(resultSet.getDouble("CTE_VALOR_MULT"));
				    Long lCodMagnitud = new Long(resultSet.getLong("COD_MAGNITUD"));
				    
				    unidades.put(codUnidad, dValorMult);
					magnitudes.put(codUnidad, lCodMagnitud);
				}
				if (resultSet != null){
					resultSet.close();
	            }
				resultSet = null; 
				bResult = true;
			}
			// The first query's statements are closed and the reference nulled before the variable
			// is reused, so the finally block only has to close the second query.
			if (gcqsq!=null){
				gcqsq.closeStatements();
				gcqsq.closeStatements();
				gcqsq = null;
			}
    	
			
			queryName = "CENOPE_MET_COMUN_BDT_MAGNITUDES";
			// Reuses the same empty parameter vector, because the magnitudes query also takes no
			// bind values.
			gcqsq = new GcqsQuerySystem(queryName,
					vPreparedStatementParams,
	    			((CenRqHeaderData)data).getUser().getId(),
	    			((CenRqHeaderData)data).getUser().getName(),
	    			((CenRqHeaderData)data).getProfile().getId(),
	    			((CenRqHeaderData)data).getLanguage().getLanguageCode(),
	    			((CenRqHeaderData)data).getCountry().getCountryCode());
	    	gcqsq.setConnection(((CenRqHeaderData)data).getConn());
			gcqsq.execute();
			Vector vMagnitudes = gcqsq.getResults();
			if(vMagnitudes.size() > 0){
				ResultSet resultSet = (ResultSet)((Vector)vMagnitudes.elementAt(0)).elementAt(1);
				rs = null;
				while(resultSet.next()){	
					
				    Long lCodMagnitud = new Long(resultSet.getLong("COD_MAGNITUD"));
					Long lCodUnidadBase = new Long(resultSet.getLong("COD_UNIDAD_BASE"));				    
				    
					unidadesBase.put(lCodMagnitud, lCodUnidadBase);
					
				}
				if (resultSet != null){
					resultSet.close();
	            }
				resultSet = null; 
				bResult = true;
			}
			if (gcqsq!=null){
				gcqsq.closeStatements();
				gcqsq.closeStatements();
				gcqsq = null;
			}
    	
			
		}
        finally 
        {
           if (gcqsq!=null){
             gcqsq.closeStatements();
             gcqsq.closeStatements();
           }
        }
		return bResult;
	}
    
    
  

    
/**
 * Routes a value to the day, month or year field of the row by the exact measure name HOR_FUNC_D,
 * HOR_FUNC_M or HOR_FUNC_A. Any other name leaves the row unchanged, and a null name throws
 * NullPointerException.
 */
public static void writeHorFuncXMLField(ICenOpeLiGaHorFuncResult.ListaDatos horaFuncionamiento, String sNomMedida, double dValue) throws InvalidResult {
		
		if (sNomMedida.equals("HOR_FUNC_D"))
			horaFuncionamiento.setHorFuncDia(dValue);
		else if (sNomMedida.equals("HOR_FUNC_M"))
			horaFuncionamiento.setHorFuncMes(dValue);
		else if (sNomMedida.equals("HOR_FUNC_A"))
			horaFuncionamiento.setHorFuncAno(dValue);
		
	}

    /**
     * Runs CENOPE_MET_PADI_MEDIDAS and adds one CenOpeLiGaMeasureData per row, holding operational
     * description, code and unit code, to a table keyed by measure code. The table accumulates
     * across calls, so a code already present from an earlier call also raises
     * MeasurementDuplicate. The count check runs only when the query returned a result set.
     */
    private void findCodParamMedidas(CenOpeRqHeaderData data, String sNOMBRE_MEDIDA, String sGRUPO, String  sPERIODO, Timestamp fHorFic, int iNumReadingPoints, Hashtable hParamMedidasIndexedByIndMedida, ResourceBundle errbundle)
    throws SQLException, GcqsQuerySystemException,  BusinessRuleException
    {

    	Vector vCampos = new Vector();
    	vCampos.addElement(sNOMBRE_MEDIDA);
        vCampos.addElement(fHorFic.toString());
        vCampos.addElement(sGRUPO);
        vCampos.addElement(sPERIODO);
    	Vector vCondiciones = new Vector();
    	vCondiciones.addElement(vCampos);
    	GcqsQuerySystem gcqsq = null;
    	Vector vPreparedStatementParams = new Vector();

    	String sQueryName = "CENOPE_MET_PADI_MEDIDAS";
    	
    	try {
    		gcqsq = new GcqsQuerySystem(sQueryName,
    				vCondiciones,
    				((CenRqHeaderData)data).getUser().getId(),
    				((CenRqHeaderData)data).getUser().getName(),
    				((CenRqHeaderData)data).getProfile().getId(),
    				((CenRqHeaderData)data).getLanguage().getLanguageCode(),
    				((CenRqHeaderData)data).getCountry().getCountryCode());
    		gcqsq.setConnection(((CenRqHeaderData)data).getConn());
    		gcqsq.execute();
    		Vector results = gcqsq.getResults();
    		
    		String sCONS_IND_MEDIDA = "COD_MEDIDA";
    		String sCONS_IND_MEDIDA_OPE = "DES_MEDIDA_OPE";
    		String sCONS_IND_MAGNITUD = "COD_UNIDAD";
    		if(results.size() > 0){
    			ResultSet resultSet = (ResultSet)((Vector)results.elementAt(0)).elementAt(1);
    			while(resultSet.next()){
    				CenOpeLiGaMeasureData oCenOpeParamMed = new CenOpeLiGaMeasureData();
    				
    				oCenOpeParamMed.setDesMedida( resultSet.getString(sCONS_IND_MEDIDA_OPE) );
    				oCenOpeParamMed.setCodMedida(new Long( resultSet.getLong(sCONS_IND_MEDIDA) ));
    				oCenOpeParamMed.setCodUnidad(new Long( resultSet.getLong( sCONS_IND_MAGNITUD ) ));
    				if (hParamMedidasIndexedByIndMedida.containsKey(oCenOpeParamMed.getCodMedida()))
    					throw new BusinessRuleException( errbundle.getString("MeasurementDuplicate"), -100 );
    				hParamMedidasIndexedByIndMedida.put(oCenOpeParamMed.getCodMedida(), oCenOpeParamMed);
    				
    			}
    			if(resultSet != null) resultSet.close();
    			resultSet = null;
    			
    			// The accumulated table must hold exactly the expected number of measures
    			if (hParamMedidasIndexedByIndMedida.size() != iNumReadingPoints)
    				throw new BusinessRuleException( ((CenOpeResourceBundle)((CenRqHeaderData)data).getErrBundle()).getString("MeasurementsNotConfig"), -100);
    		}
    	}
    	finally {
    		if (gcqsq != null) gcqsq.closeStatements(); 
    	}
    }

    
    /**
     * Builds the consumption for the single day holding the start date. It collects daily measures
     * plus the current or last-period measures, requests their readings from midnight to 23:59,
     * converts each value to its magnitude's base unit and places it in the result by the slot its
     * description maps to. Returns null when no readings come back. Any reading whose description
     * or gas type is not configured aborts with MeasurementsNotConfig.
     */
    public CenOpeLiGaConsumptionData getConsumption(CenOpeRqHeaderData data, ResourceBundle errbundle, CenOpeLiGaGeneralData ligaGenData)
    	throws SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException,  BusinessRuleException
	{
        SimpleDateFormat sdfYMD = new SimpleDateFormat("yyyy-MM-dd");
        Calendar gc = Calendar.getInstance();
        String grupo = String.valueOf(ligaGenData.getCodGrupo() );
        String sPERIODO = null;

        ArrayList ePOINTS = null;
        ArrayList eVALUES = null;
        ArrayList mRESULT = null;

        int sizePOINTS = 0;
        int sizeVALUES = 0;

        CenOpeLiGaConsumptionData res = null;
        CenOpeLiGaMeasureData oCenOpeMeasureData = null;
        // Reference parameter record 15 supplies the period code used by every measure lookup; a
        // null code raises CodPeriodoNotFound before any query runs.
        CenbdtRefCodParam oCenbdtRefcodparam = CenbdtRefCodParam.read( ((CenRqHeaderData)data).getConn(), 15L );
        sPERIODO = oCenbdtRefcodparam.getCodigo();

        if (sPERIODO == null){
            throw new BusinessRuleException( ((CenOpeResourceBundle)((CenRqHeaderData)data).getErrBundle()).getString("CodPeriodoNotFound"), -100);
        }

        
        
        java.sql.Timestamp fHorIni = null;
		java.sql.Timestamp fHorIniCorrecion = null;
        
        // Formatting to yyyy-MM-dd and parsing back with a zero time drops the time of day, so a
        // start at 14:30 becomes 00:00 of the same day.
        String sFecha = sdfYMD.format(new Timestamp(ligaGenData.getFechaIni().getTime()));
        fHorIni =  java.sql.Timestamp.valueOf(sFecha + " 00:00:00.0");
        fHorIniCorrecion = fHorIni;
        java.sql.Timestamp fHorFic = null;
       
        // Adding a day and then subtracting a minute gives 23:59 of that same day, so the window
        // covers one calendar day.
        gc.setTime(new Date(fHorIni.getTime()));
        gc.add(Calendar.DATE, 1);
        gc.add(Calendar.MINUTE, -1); 
        fHorFic = new java.sql.Timestamp (gc.getTime().getTime());
        
        
        
		String sCONSUMP_DIARIO = CenOpeLiGaConfigHelperConsumption.sCONSUMP_DIARIO;
	    CenOpeLiGaHelper cenOpeLiGaHelperConsumption = new CenOpeLiGaHelper();

	    
	    ArrayList alMeasureRequest = new ArrayList();
	    CenBdiMeasureReadingsRequestData oCenBdiMeasureReadingsRequestData;
	    Hashtable hParamMedidas = new Hashtable();
	    
	    // The first lookup must find exactly iNUM_CONSUMP_D daily measures.
	    cenOpeLiGaHelperConsumption.findCodParamMedidas(data, sCONSUMP_DIARIO, grupo, sPERIODO, fHorIni, CenOpeLiGaConfigHelperConsumption.iNUM_CONSUMP_D, hParamMedidas, errbundle);
	    
	    // A period of 0 selects the current measure set and 1 the last-period set; any other value
	    // keeps the daily name for the second lookup.
	    if ( ligaGenData.getPeriodo() == 0 )
			sCONSUMP_DIARIO = CenOpeLiGaConfigHelperConsumption.sCONSUMP_ACTUAL;
	    else if (ligaGenData.getPeriodo() == 1 )
	    	sCONSUMP_DIARIO = CenOpeLiGaConfigHelperConsumption.sCONSUMP_ULTIMO;
	    
	    // The expected count is cumulative because hParamMedidas already holds the daily measures,
	    // so the second set must add exactly iNUM_CONSUMP of its own.
	    cenOpeLiGaHelperConsumption.findCodParamMedidas(data, sCONSUMP_DIARIO, grupo, sPERIODO, fHorIni, CenOpeLiGaConfigHelperConsumption.iNUM_CONSUMP + CenOpeLiGaConfigHelperConsumption.iNUM_CONSUMP_D, hParamMedidas, errbundle);
	    
	    // One request per configured measure, all with the same window; Hashtable enumeration
	    // order is unspecified, so the requests have no fixed order.
	    if (hParamMedidas!= null && hParamMedidas.size()>0){
	    	
	    	java.util.Enumeration e1 = hParamMedidas.keys();
	    	while ( e1.hasMoreElements() )
	    	{
	    		Long codMedida = (Long)e1.nextElement(); 
	    		oCenBdiMeasureReadingsRequestData = new CenBdiMeasureReadingsRequestData();
	    		oCenBdiMeasureReadingsRequestData.initAll();
	    		oCenBdiMeasureReadingsRequestData.setMeasureCode(codMedida);
	    		oCenBdiMeasureReadingsRequestData.setIniDate(fHorIni);
	    		oCenBdiMeasureReadingsRequestData.setEndDate(fHorFic);
	    		alMeasureRequest.add(oCenBdiMeasureReadingsRequestData);
	    	}

	    }
	    
		 
		

		// The readings helper gets a new header carrying only the connection, user, language,
		// profile and country of the caller's request.
		CenRqHeaderData bdiData = new CenRqHeaderData();

	 	bdiData.setConn(((CenRqHeaderData)data).getConn());
	 	bdiData.setUser(((CenRqHeaderData)data).getUser());
	 	bdiData.setLanguage(((CenRqHeaderData)data).getLanguage());
	 	bdiData.setProfile(((CenRqHeaderData)data).getProfile());
	 	bdiData.setCountry(((CenRqHeaderData)data).getCountry());
	 	
	 	mRESULT = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiData, alMeasureRequest);
	 	
		sizeVALUES = mRESULT.size();
		if ( mRESULT!= null  && sizeVALUES > 0 )
		{
			eVALUES = null;
	 	 			 	 	
	 	 	if (sizeVALUES > 0)
	 	 	{
		 	 	res = new CenOpeLiGaConsumptionData();
		 	 	
		 	 	Hashtable unidades = new Hashtable();
		 	 	Hashtable magnitudes = new Hashtable();
		 	 	Hashtable unidadesBase = new Hashtable();
		 	 	
		 	 	// Loads multipliers, unit-to-magnitude and magnitude-to-base-unit tables once for
		 	 	// all readings.
		 	 	this.unitConversionFactor(data, unidades, magnitudes, unidadesBase);
		 	 	
		 	 	for (int j = 0; j < sizeVALUES; j++) 
						{
		 	 				CenBdiMeasureReadingsValuesData value = (CenBdiMeasureReadingsValuesData)mRESULT.get(j);
		 	 				
		 	 				Long measureCode = new Long(value.getMeasureCode());
		 	 				// Each reading's measure code must be one of the requested codes so
		 	 				// that its settings can be found in hParamMedidas.
		 	 				Long unidad = ((CenOpeLiGaMeasureData)hParamMedidas.get(measureCode)).getCodUnidad();
		 	 				Long lMagnitud = (Long)magnitudes.get(unidad);
		 	 				Timestamp fecha =  value.getMeasureDate();
		 	 				
		 	 				// The raw value is divided by its unit's multiplier, so a reading of
		 	 				// 2500 in a unit with factor 1000 is stored as 2.5.
		 	 				double val = convertValuesToBasicUnit(unidades, unidad, value.getValue());
		 	 				
		 	 				String desMedida = ((CenOpeLiGaMeasureData)hParamMedidas.get(measureCode)).getDesMedida();
	 	     	
	 	     				// The operational description decides which consumption slot the value
	 	     				// goes to; -1 means the description has no slot.
	 	     				int iNumConsumo = res.getPositionMeasure(desMedida);
	 	     	
	 	     				if (iNumConsumo > -1){
	 	     					int iTipogas = res.getTipogas(iNumConsumo);
	 	     	
	 	     					if (iTipogas <= -1)
	 	     						throw new BusinessRuleException( ((CenOpeResourceBundle)((CenRqHeaderData)data).getErrBundle()).getString("MeasurementsNotConfig"), -100);
	 	     					
	 	     					// The stored unit is the base unit of the measure's magnitude, not
	 	     					// its own unit, because the value has already been converted.
	 	     					Long lUnidadBase = (Long) unidadesBase.get(lMagnitud);
	 	     					
	 	     					CenOpeLiGaMeasureData oCenOpeMeasureData2 = new CenOpeLiGaMeasureData();
	 	     					oCenOpeMeasureData2.setFecha(fecha);
	 	     					oCenOpeMeasureData2.setValor(val);
	 	     					oCenOpeMeasureData2.setDesMedida(desMedida);
	 	     					oCenOpeMeasureData2.setCodMedida(measureCode);
	 	     					oCenOpeMeasureData2.setCodUnidad(lUnidadBase);
	 	     					oCenOpeMeasureData2.setCodMagnitud(lMagnitud);
	 	     					
	 	     					res.addMeasureData(oCenOpeMeasureData2, iNumConsumo,iTipogas);
	 	     				}else{
	 	     					throw new BusinessRuleException( ((CenOpeResourceBundle)((CenRqHeaderData)data).getErrBundle()).getString("MeasurementsNotConfig"), -100);
	 	     				}
								
                	}
	 	 	}
	 	}
		
	 	return res;
    }
    
    
    /**
     * Returns the auxiliary measures' readings for the single day holding the start date as a
     * list, one item per reading, with raw values and a unit label. Exactly iNUM_CONSUMP_AUX
     * auxiliary measures must be configured. When no readings come back the list is empty rather
     * than null.
     */
    public ArrayList getAuxData(CenOpeRqHeaderData data, ResourceBundle errbundle, CenOpeLiGaGeneralData ligaGenData)
    	throws SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException,  BusinessRuleException
	{
        SimpleDateFormat sdfYMD = new SimpleDateFormat("yyyy-MM-dd");
        Calendar gc = Calendar.getInstance();
        String grupo = String.valueOf(ligaGenData.getCodGrupo() );
        String sPERIODO = null;
        ArrayList<CenOpeLiGaMeasureData> res = new ArrayList<CenOpeLiGaMeasureData>();
        ArrayList eVALUES =null;
        
        CenbdtRefCodParam oCenbdtRefcodparam = CenbdtRefCodParam.read( ((CenRqHeaderData)data).getConn(), 15L );
        sPERIODO = oCenbdtRefcodparam.getCodigo();

        if (sPERIODO == null){
            throw new BusinessRuleException( ((CenOpeResourceBundle)((CenRqHeaderData)data).getErrBundle()).getString("CodPeriodoNotFound"), -100);
        }
        
        java.sql.Timestamp fHorIni = null;
		java.sql.Timestamp fHorIniCorrecion = null;
        
		// The same truncate-to-midnight and add-a-day-minus-a-minute steps as getConsumption give
		// a window from 00:00 to 23:59 of one day.
		String sFecha = sdfYMD.format(new Timestamp(ligaGenData.getFechaIni().getTime()));
        fHorIni =  java.sql.Timestamp.valueOf(sFecha + " 00:00:00.0");
        fHorIniCorrecion = fHorIni;
        java.sql.Timestamp fHorFic = null;
        gc.setTime(new Date(fHorIni.getTime()));
        gc.add(Calendar.DATE, 1);
        gc.add(Calendar.MINUTE, -1); 
        fHorFic = new java.sql.Timestamp (gc.getTime().getTime());
                
        String sCONSUMP_AUX = CenOpeLiGaHelper._sCOD_CONS_AUX;
	    ArrayList alMeasureRequest = new ArrayList();
	    CenBdiMeasureReadingsRequestData oCenBdiMeasureReadingsRequestData;
	    Hashtable hParamMedidas = new Hashtable();
	    
	    this.findCodParamMedidas(data, sCONSUMP_AUX, grupo, sPERIODO, fHorIni, CenOpeLiGaHelper.iNUM_CONSUMP_AUX, hParamMedidas, errbundle);
	    
	    if (hParamMedidas!= null && hParamMedidas.size()>0){
	    	
	    	java.util.Enumeration e1 = hParamMedidas.keys();
	    	while ( e1.hasMoreElements() )
	    	{
	    		Long codMedida = (Long)e1.nextElement(); 
	    		oCenBdiMeasureReadingsRequestData = new CenBdiMeasureReadingsRequestData();
	    		oCenBdiMeasureReadingsRequestData.initAll();
	    		oCenBdiMeasureReadingsRequestData.setMeasureCode(codMedida);
	    		oCenBdiMeasureReadingsRequestData.setIniDate(fHorIni);
	    		oCenBdiMeasureReadingsRequestData.setEndDate(fHorFic);
	    		alMeasureRequest.add(oCenBdiMeasureReadingsRequestData);
	    	}

	    }
	    
		CenRqHeaderData bdiData = new CenRqHeaderData();
	 	
	 	bdiData.setConn(((CenRqHeaderData)data).getConn());
	 	bdiData.setUser(((CenRqHeaderData)data).getUser());
	 	bdiData.setLanguage(((CenRqHeaderData)data).getLanguage());
	 	bdiData.setProfile(((CenRqHeaderData)data).getProfile());
	 	bdiData.setCountry(((CenRqHeaderData)data).getCountry());
	 	
	 	eVALUES = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiData, alMeasureRequest);
	 	
		int sizeVALUES = eVALUES.size();
		if ( eVALUES!= null  && sizeVALUES > 0 )
		{
	 	 	if (sizeVALUES > 0)
	 	 	{
		 	 	Hashtable unidades = new Hashtable();
		 	 	// Fills the table with unit labels instead of factors; these values are shown as
		 	 	// read and are not converted.
		 	 	this.unitDetail(data, unidades);
		 	 	
		 	 	for (int j = 0; j < sizeVALUES; j++) 
						{
		 	 				CenBdiMeasureReadingsValuesData value = (CenBdiMeasureReadingsValuesData)eVALUES.get(j);
		 	 				
		 	 				Long measureCode = new Long(value.getMeasureCode());
		 	 				Long unidad = ((CenOpeLiGaMeasureData)hParamMedidas.get(measureCode)).getCodUnidad();
		 	 				String desUnidad = (String)unidades.get(unidad);
		 	 				Timestamp fecha =  value.getMeasureDate();
		 	 				// The reading value is kept as stored, in the measure's own unit,
		 	 				// which is why the unit code and its label are attached below.
		 	 				double val = value.getValue();
		 	 				
		 	 				String desMedida = ((CenOpeLiGaMeasureData)hParamMedidas.get(measureCode)).getDesMedida();
	 	 								
	 	     				CenOpeLiGaMeasureData oCenOpeMeasureData2 = new CenOpeLiGaMeasureData();
	 	     				oCenOpeMeasureData2.setFecha(fecha);
	 	     				oCenOpeMeasureData2.setValor(val);
	 	     				oCenOpeMeasureData2.setDesMedida(desMedida);
	 	     				oCenOpeMeasureData2.setCodMedida(measureCode);
	 	     				oCenOpeMeasureData2.setCodUnidad(unidad);								
	 	     				oCenOpeMeasureData2.setDesMedidaBDM(desUnidad);
	 	     					
	 	     				res.add(oCenOpeMeasureData2);

                	}
	 	 	}
	 	}
		
	 	return res;
    }
    

    
    
    
 
    
    /**
     * Builds the plant balance over the start to end range exactly as given, without truncation.
     * It maps each reading date to a CenOpeLiGaPlantBalMagnitudeData that holds every converted
     * value of that date, keyed by operational description. The daily set must have 18 measures
     * and, together with the current or last-period set, 54. Returns null when no readings come
     * back.
     */
    public Hashtable getPlantBal(CenOpeRqHeaderData data, ResourceBundle errbundle, CenOpeLiGaGeneralData ligaGenData)
    	throws SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException,  BusinessRuleException
    {
        String grupo = String.valueOf(ligaGenData.getCodGrupo() );
        
        java.sql.Timestamp fHorIni = ligaGenData.getFechaIni();
        java.sql.Timestamp fHorFic = ligaGenData.getFechaFin();
        String sPERIODO = null;
        CenbdtRefCodParam oCenbdtRefcodparam = CenbdtRefCodParam.read( ((CenRqHeaderData)data).getConn(), 15L);
        sPERIODO = oCenbdtRefcodparam.getCodigo();

        if (sPERIODO == null)
            throw new BusinessRuleException( ((CenOpeResourceBundle)((CenRqHeaderData)data).getErrBundle()).getString("CodPeriodoNotFound"), -100);
        
        String periodo = "LG_BAL_ENE_D";
        CenOpeLiGaHelper cenOpeLiGaHelperEneD = new CenOpeLiGaHelper();
        ArrayList alMeasureRequest = new ArrayList();
	    CenBdiMeasureReadingsRequestData oCenBdiMeasureReadingsRequestData;
	    Hashtable hParamMedidas = new Hashtable();
	    
	    // 18 daily measures are required; the second lookup's count of 54 includes these 18,
	    // leaving 36 for the period-dependent set.
	    cenOpeLiGaHelperEneD.findCodParamMedidas(data, periodo, grupo, sPERIODO, fHorIni, 18, hParamMedidas, errbundle);
	    
	    if ( ligaGenData.getPeriodo() == 0 )
			periodo = "LG_BAL_ENE_C";
	    else if (ligaGenData.getPeriodo() == 1 )
	    	periodo = "LG_BAL_ENE_L";
	    
	    cenOpeLiGaHelperEneD.findCodParamMedidas(data, periodo, grupo, sPERIODO, fHorIni, 54, hParamMedidas, errbundle);
	    
	    if (hParamMedidas!= null && hParamMedidas.size()>0){
	    	
	    	java.util.Enumeration e1 = hParamMedidas.keys();
	    	while ( e1.hasMoreElements() )
	    	{
	    		Long codMedida = (Long)e1.nextElement(); 
	    		oCenBdiMeasureReadingsRequestData = new CenBdiMeasureReadingsRequestData();
	    		oCenBdiMeasureReadingsRequestData.initAll();
	    		oCenBdiMeasureReadingsRequestData.setMeasureCode(codMedida);
	    		oCenBdiMeasureReadingsRequestData.setIniDate(fHorIni);
	    		oCenBdiMeasureReadingsRequestData.setEndDate(fHorFic);
	    		alMeasureRequest.add(oCenBdiMeasureReadingsRequestData);
	    	}

	    }
	    
		CenRqHeaderData bdiData = new CenRqHeaderData();

	 	bdiData.setConn(((CenRqHeaderData)data).getConn());
	 	bdiData.setUser(((CenRqHeaderData)data).getUser());
	 	bdiData.setLanguage(((CenRqHeaderData)data).getLanguage());
	 	bdiData.setProfile(((CenRqHeaderData)data).getProfile());
	 	bdiData.setCountry(((CenRqHeaderData)data).getCountry());

	 	List eVALUES = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiData, alMeasureRequest);
	
	 	Hashtable res = null;
	 	if (eVALUES != null && eVALUES.size() > 0) {
	 		
			// Grouping below relies on the sort placing readings with equal dates next to each
			// other.
			orderDataList(eVALUES, errbundle);
			
		 	// The day count only sizes the Hashtable's initial capacity; the number of entries
		 	// comes from the distinct reading dates.
		 	Long numDays = DateHelper.getNumDaysBetweenDates(fHorIni, fHorFic);
		 	int intNumDays =  (int) numDays.longValue();
			res = new java.util.Hashtable(intNumDays);
			Timestamp fRetorno = null;
			Timestamp fActual = null;
			// Seeding the previous date with the first reading's date keeps the first pass from
			// closing an empty group.
			Timestamp fAnterior = ((CenBdiMeasureReadingsValuesData)eVALUES.get(0)).getMeasureDate();
			CenOpeLiGaPlantBalMagnitudeData oCenOpeLiGaPlantBalMagnitude = new CenOpeLiGaPlantBalMagnitudeData();
						
			int sizeVALUES = eVALUES.size();
			if (sizeVALUES > 0){
				Hashtable unidades = new Hashtable();
			 	// Only multipliers are needed here, so the two-argument unitConversionFactor fills
			 	// a code-to-factor table.
			 	this.unitConversionFactor(data, unidades);
				for (int j = 0; j < sizeVALUES; j++) 
				{		
					
					CenBdiMeasureReadingsValuesData value = (CenBdiMeasureReadingsValuesData)eVALUES.get(j);
					// Trace for dates t1, t1, t2: the first two readings go into one group, the
					// third finds t1 differs from t2, stores the t1 group and starts a new one,
					// and the put after the loop stores the t2 group. If a date were to reappear
					// after another date, its later group would replace the earlier one in the
					// Hashtable.
					fRetorno = fAnterior;
 	 				Long measureCode = new Long(value.getMeasureCode());

 	 				double val = convertValuesToBasicUnit(unidades, ((CenOpeLiGaMeasureData)hParamMedidas.get(measureCode)).getCodUnidad(), value.getValue());
		 	 				
					fAnterior = value.getMeasureDate();
					// A change of date closes the group collected for the previous date
					if (!fRetorno.equals(fAnterior)){
						res.put(fRetorno, oCenOpeLiGaPlantBalMagnitude);
						oCenOpeLiGaPlantBalMagnitude = new CenOpeLiGaPlantBalMagnitudeData();
					}
					oCenOpeLiGaPlantBalMagnitude.setData(((CenOpeLiGaMeasureData)hParamMedidas.get(measureCode)).getDesMedida(), val );
				}
				res.put(fAnterior, oCenOpeLiGaPlantBalMagnitude);
            }
	 	}
			
		return res;	
    }

    /**
     * Same as getPlantBal but with only the 18 daily balance measures; there is no
     * period-dependent second lookup, so ligaGenData.getPeriodo is not read.
     */
    public Hashtable getPlantBalInterval(CenOpeRqHeaderData data, ResourceBundle errbundle, CenOpeLiGaGeneralData ligaGenData)
    	throws SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException,  BusinessRuleException
    {
        String grupo = String.valueOf(ligaGenData.getCodGrupo() );
        
        java.sql.Timestamp fHorIni = ligaGenData.getFechaIni();
        java.sql.Timestamp fHorFic = ligaGenData.getFechaFin();
        String sPERIODO = null;
        CenbdtRefCodParam oCenbdtRefcodparam = CenbdtRefCodParam.read( ((CenRqHeaderData)data).getConn(), 15L);
        sPERIODO = oCenbdtRefcodparam.getCodigo();

        if (sPERIODO == null)
            throw new BusinessRuleException( ((CenOpeResourceBundle)((CenRqHeaderData)data).getErrBundle()).getString("CodPeriodoNotFound"), -100);
        
        String periodo = "LG_BAL_ENE_D";
        CenOpeLiGaHelper cenOpeLiGaHelperEneD = new CenOpeLiGaHelper();
        ArrayList alMeasureRequest = new ArrayList();
	    CenBdiMeasureReadingsRequestData oCenBdiMeasureReadingsRequestData;
	    Hashtable hParamMedidas = new Hashtable();
	    
	    // With a single lookup the expected count is the daily set alone, 18.
	    cenOpeLiGaHelperEneD.findCodParamMedidas(data, periodo, grupo, sPERIODO, fHorIni, 18, hParamMedidas, errbundle);
	    
	    
	    
	    if (hParamMedidas!= null && hParamMedidas.size()>0){
	    	
	    	java.util.Enumeration e1 = hParamMedidas.keys();
	    	while ( e1.hasMoreElements() )
	    	{
	    		Long codMedida = (Long)e1.nextElement(); 
	    		oCenBdiMeasureReadingsRequestData = new CenBdiMeasureReadingsRequestData();
	    		oCenBdiMeasureReadingsRequestData.initAll();
	    		oCenBdiMeasureReadingsRequestData.setMeasureCode(codMedida);
	    		oCenBdiMeasureReadingsRequestData.setIniDate(fHorIni);
	    		oCenBdiMeasureReadingsRequestData.setEndDate(fHorFic);
	    		alMeasureRequest.add(oCenBdiMeasureReadingsRequestData);
	    	}

	    }
	    
		CenRqHeaderData bdiData = new CenRqHeaderData();
	 	bdiData.setConn(((CenRqHeaderData)data).getConn());
	 	bdiData.setUser(((CenRqHeaderData)data).getUser());
	 	bdiData.setLanguage(((CenRqHeaderData)data).getLanguage());
	 	bdiData.setProfile(((CenRqHeaderData)data).getProfile());
	 	bdiData.setCountry(((CenRqHeaderData)data).getCountry());

	 	List eVALUES = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiData, alMeasureRequest);
	
	 	Hashtable res = null;
	 	if (eVALUES != null && eVALUES.size() > 0) {
	 		
			orderDataList(eVALUES, errbundle);
			
		 	Long numDays = DateHelper.getNumDaysBetweenDates(fHorIni, fHorFic);
		 	int intNumDays =  (int) numDays.longValue();
			// As in getPlantBal, the day count only sets the initial capacity; entries come from
			// the distinct reading dates.
			res = new java.util.Hashtable(intNumDays);
			Timestamp fRetorno = null;
			Timestamp fActual = null;
			// Starting from the first reading's date lets the first reading join a group without
			// closing one first.
			Timestamp fAnterior = ((CenBdiMeasureReadingsValuesData)eVALUES.get(0)).getMeasureDate();
			CenOpeLiGaPlantBalMagnitudeData oCenOpeLiGaPlantBalMagnitude = new CenOpeLiGaPlantBalMagnitudeData();
						
			int sizeVALUES = eVALUES.size();
			if (sizeVALUES > 0){
				Hashtable unidades = new Hashtable();
			 	this.unitConversionFactor(data, unidades);
				for (int j = 0; j < sizeVALUES; j++) 
				{		
					
					CenBdiMeasureReadingsValuesData value = (CenBdiMeasureReadingsValuesData)eVALUES.get(j);
					// Grouping follows the same trace as getPlantBal: a date change stores the
					// finished group under the previous date, and the last group is stored after
					// the loop.
					fRetorno = fAnterior;
 	 				Long measureCode = new Long(value.getMeasureCode());

 	 				double val = convertValuesToBasicUnit(unidades, ((CenOpeLiGaMeasureData)hParamMedidas.get(measureCode)).getCodUnidad(), value.getValue());
		 	 				
					fAnterior = value.getMeasureDate();
					// A change of date closes the group collected for the previous date
					if (!fRetorno.equals(fAnterior)){
						res.put(fRetorno, oCenOpeLiGaPlantBalMagnitude);
						oCenOpeLiGaPlantBalMagnitude = new CenOpeLiGaPlantBalMagnitudeData();
					}
					oCenOpeLiGaPlantBalMagnitude.setData(((CenOpeLiGaMeasureData)hParamMedidas.get(measureCode)).getDesMedida(), val );
				}
				res.put(fAnterior, oCenOpeLiGaPlantBalMagnitude);
            }
	 	}
			
		return res;
    	
    }
    
      
	/**
	 * Sorts the list in place with CenOpeMeasureValuesDataComparator and logs the start and end of
	 * the sort. A ClassCastException from the comparator is logged and raised as
	 * BadMeasureReadingObjectsToSort. errbundle must be a CenBdiResourceBundle, since it is cast
	 * to one only on that error path.
	 */
	private void orderDataList( List valuesList, ResourceBundle errbundle ) 
        throws BusinessRuleException
    {
        Log log = Log.getInstance();
        log.trace( "[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Comienzo del método orderValuesDataList" );
        CenOpeMeasureValuesDataComparator valuesDataComparator;
        valuesDataComparator = new CenOpeMeasureValuesDataComparator();
		try 
		{
			Collections.sort(valuesList,valuesDataComparator);
		} 
		catch (ClassCastException cce) 
		{
            log.error( "[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + cce.toString() + "]" );
            throw new BusinessRuleException (((CenBdiResourceBundle)errbundle).getString("BadMeasureReadingObjectsToSort"), -100);
		}
        log.trace( "[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Listas ordenadas" );
		
	}
	
    /**
     * Returns 1 when CenopeProdValidacion holds at least one row for the node whose timestamp
     * equals the given day, and 0 otherwise. The day is formatted without a time, so only rows
     * stored at that day's midnight match.
     */
    public int isDateValidated(CenRqHeaderData data , String codNodo, Date fecha, ResourceBundle errbundle) throws SQLException, BusinessRuleException{
    	long lTime = 0;
    	int iResult =0;
    	long iSign = -1;
    	
    	Calendar calfecha = Calendar.getInstance();
        calfecha.setTime(fecha);
        
        SimpleDateFormat sdfDMY = new SimpleDateFormat(sVAL_DATE_FORMAT);
        
        // The Java pattern and the SQL pattern must match so TO_DATE reads the formatted text back
        // as the same day, at 00:00.
        String sFecha = " TO_DATE('"+sdfDMY.format(calfecha.getTime())+"', '"+sVAL_DATE_FORMAT_SQL+"')";
        // The node code goes into the condition as a quoted literal with its quotes escaped
        String sNodo = (codNodo == null) ? "null" : "'" + codNodo.replace("'", "''") + "'";
        // A null node produces COD_NODO_ASOCIADO = null, which is never true in SQL, so the search
        // finds nothing and the result is 0.
        String condition = "COD_NODO_ASOCIADO = " + sNodo +" AND FEC_HOR_VAL_TS = " + sFecha;
        
        Vector vValidaciones = CenopeProdValidacion.search(data.getConn(), condition, null);
		if(vValidaciones.size() > 0){
			iResult = 1;
		}
    	
        return (iResult);
        
    }

    
}
