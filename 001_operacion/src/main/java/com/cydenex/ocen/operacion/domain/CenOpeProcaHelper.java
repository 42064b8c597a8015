/*
 * Builds the operating plan of a central node for one day or for a range of days. getPlanDiario
 * reads the plan header and the central's element tree. For each group it loads tramos and the
 * fuel mix, and for each module it loads module data. It then merges the tramos of the groups of
 * each UP into tramos per assetto, using insertTramoAssetto or its module variant, and
 * createStructure copies the result into a CenOpeProcaPlanData. Intermediate state lives only in
 * local hashtables keyed by UP code, group id or module id, passed from step to step. ESIM
 * dispositions and final values are applied only after the last group of a UP has been merged.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.comunef.helper.CenBdiInterfazCmbMixCmbOpeData;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDisposition;
import com.cydenex.ocen.operacion.persistence.CenopeProcaMixCmbGrupos;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Esta clase implementa los métodos necesarios para obtener la información de los planes diarios de un nodo central
 */
public class CenOpeProcaHelper {

	/**
	 * Flag set in createStructure on a possible disposition whose id equals the disposition chosen
	 * for the tramo; _NO_PREVISTO marks every other possible disposition of that tramo.
	 */
	private final static Long _PREVISTO			= new Long(1);
	private final static Long _NO_PREVISTO		= new Long(0);
	/**
	 * Initial capacity of the buffer that holds the ID_PROCA_GRUPOS filter in getProcaMixCmbGroup;
	 * the buffer grows if the id makes the text longer.
	 */
	private static final int _INITIAL_SIZE = 50;
	
	//CENOPE_MET_PROCA_NODES
	private static final int _NUM_QRYS_ARBOL_CENTRAL       =  1;
	/**
	 * Argument layout for the tree query: one query row with five arguments, filled in
	 * getArbolCentral as station, module and group codes, the UP rest type and the central's
	 * element id.
	 */
	private static final int _NUM_ARGS_ARBOL_CENTRAL       =  5;
	private static final int _NUM_COLS_QS_ARBOL_CENTRAL    =  8;
	private static final String _STR_METHOD_ARBOL_CENTRAL     = "CENOPE_MET_PROCA_NODES";
	
    //CENOPE_MET_PROCA_BDI_UP_ASSETO
    private static final String _STR_METHOD_ASSETOS_UP              = "CENOPE_MET_PROCA_BDI_UP_ASSETO";
    /**
     * One query row of three arguments for the UP assetto query: UP code, window start and window
     * end, in the order obtainValuesAssetoQS fills them.
     */
    private static final int _NUM_QRYS_ASSETOS_UP                   = 1;
    private static final int _NUM_ARGS_ASSETOS_UP                   = 3;
    private static final int _NUM_COLS_QS_ASSETOS_UP                = 12;
    
    //CENOPE_MET_PROCA_CJTO_GRUPOS 
    private static final String _STR_METHOD_CJTO_GRUPOS               = "CENOPE_MET_PROCA_CJTO_GRUPOS";
    /**
     * The set-of-groups query takes the plan id as its only argument; getPlanDiario keys its rows
     * by column 1, which createStructure then looks up by UP code.
     */
    private static final int _NUM_QRYS_CJTO_GRUPOS                    = 1;
    private static final int _NUM_ARGS_CJTO_GRUPOS                    = 1;
    private static final int _NUM_COLS_QS_CJTO_GRUPOS                 = 3;
    
    //CENOPE_MET_PROCA_DISPOSITIONS_BY_ELEMENTS
    private static final String _STR_METHOD_ASSETOS_ESIM               = "CENOPE_MET_PROCA_DISPOSITIONS_BY_ELEMENTS";
    /**
     * The dispositions-by-elements query receives the whole array of available group ids as its
     * one argument; each row holds disposition id, name and priority, the same shape as the
     * fallback row built in returnAssettiEsim.
     */
    private static final int _NUM_QRYS_ASSETOS_ESIM                    = 1;
    private static final int _NUM_ARGS_ASSETOS_ESIM                    = 1;
    private static final int _NUM_COLS_QS_ASSETOS_ESIM                 = 3;
    
    //CENOPE_MET_PROCA_TRAMOS_ESIM
    private static final String _STR_METHOD_PROCA_ESIM                 = "CENOPE_MET_PROCA_TRAMOS_ESIM";
    /**
     * Saved ESIM tramos are looked up by plan date and UP code; the _POS_ constants below give the
     * columns of each row as read in setDatosProcaESIM: start, end, disposition id and note.
     */
    private static final int _NUM_QRYS_PROCA_ESIM                      = 1;
    private static final int _NUM_ARGS_PROCA_ESIM                      = 2;
    private static final int _NUM_COLS_PROCA_ESIM                      = 4;
    private static final int _POS_FEC_INI                              = 0;
    private static final int _POS_FEC_FIN                              = 1;
    private static final int _POS_ESIM_NOTA                            = 3;
    private static final int _POS_ESIM_ID_DISP                         = 2;

    //CENOPE_MET_PROCA_PLAN_MODIFY
    private static final String _STR_METHOD_PLAN_MODIFY               = "CENOPE_MET_PROCA_PLAN_MODIFY";
    /**
     * The daily plan query takes the plan date as a Timestamp and the element id; only its first
     * row is used.
     */
    private static final int _NUM_QRYS_PLAN_MODIFY                    = 1;
    private static final int _NUM_ARGS_PLAN_MODIFY                    = 2;
    private static final int _NUM_COLS_PLAN_MODIFY                    = 8;

    /**
     * Per-group plan data are read by plan id and group element id; getProcaGrupo reads columns 0
     * to 3 of the first row.
     */
    private static final String _STR_METHOD_PROCA_GRUPOS               = "CENOPE_MET_PROCA_GRUPOS";
    private static final int _NUM_QRYS_PROCA_GRUPOS                    = 1;
    private static final int _NUM_ARGS_PROCA_GRUPOS                    = 2;

    /**
     * Module plan data are read by plan date and module element id; getModulo reads columns 0 to 7
     * of the first row.
     */
    private static final String _STR_METHOD_PROCA_MODULOS              = "CENOPE_MET_PROCA_MODULOS";
    private static final int _NUM_QRYS_PROCA_MODULOS                   = 1;
    private static final int _NUM_ARGS_PROCA_MODULOS                   = 2;

    /**
     * Fallback module characteristics take five arguments: the GVR1 and GVR2 rest types, the
     * module-type rest type, the module element id and the group code; getModulo needs columns 0
     * to 5 of the row, all non-null.
     */
    private static final String _STR_METHOD_PROCA_BDI_MODULO           = "CENOPE_MET_PROCA_BDI_MODULO";
    private static final int _NUM_QRYS_PROCA_BDI_MODULO                = 1;
    private static final int _NUM_ARGS_PROCA_BDI_MODULO                = 5;

    /**
     * _POS_ID_PLAN indexes the daily plan row; the other four index rows of the tree query, where
     * column 0 is the element id, 3 its type, 5 the parent id and 7 the parent type.
     */
    private static final int _POS_ID_PLAN                              = 0;
    private static final int _POS_TIPO_ELEMENTO                        = 3;
    private static final int _POS_ID_ELE                               = 0;
    private static final int _POS_ID_PADRE                              = 5;
    private static final int _POS_TIPO_PADRE                              = 7;


    //CENOPE_MET_PROCA_PLAN_MODIFY
    private static final int _POS_COD_ESTADO                           = 2;
    private static final int _POS_PLAN_OPTLOCK                         = 6;
    private static final int _POS_USU_CONV                             = 3;
    private static final int _POS_FEC_CONV                             = 5;
    private static final int _POS_PLAN_TIPO_MERCADO                    = 7;

    //CENOPE_MET_PROCA_PLAN_DECAD_MODIFY
    private static final String _STR_METHOD_PLAN_DECAD_MODIFY          = "CENOPE_MET_PROCA_PLAN_DECAD_MODIFY";
    private static final int _NUM_QRYS_PLAN_DECAD_MODIFY               = 1;
    private static final int _NUM_ARGS_PLAN_DECAD_MODIFY               = 2;
    private static final int _NUM_COLS_PLAN_DECAD_MODIFY               = 9;
    /**
     * Columns of the decadal plan row read by setDataPlanDecadale; here the plan id sits in column
     * 6, and the lock in column 5 belongs to the decadal record, not to the plan.
     */
    private static final int _POS_DECAD_ID_DECAD                       = 0;
    private static final int _POS_DECAD_ID_PLAN                        = 6;
    private static final int _POS_DECAD_COD_ESTADO                     = 2;
    private static final int _POS_DECAD_USU_CONV                       = 3;
    private static final int _POS_DECAD_FEC_CONV                       = 4;
    private static final int _POS_DECAD_OPTLOCK                        = 5;
    
    //CENOPE_MET_PROCA_CJTO_GRUPOS
    private static final int _POS_ID_CJTO                              = 0;
    private static final int _POS_CJTO_OPTLOCK                         = 2;
    private static final int _POS_DISP_ID                              = 0;
    private static final int _POS_DISP_DES                             = 1;
    /**
     * These two build the filter text passed to CenopeProcaMixCmbGrupos.search; an id of 42 gives
     * "ID_PROCA_GRUPOS = 42".
     */
    private static final String _ID_PROCA_GRUPOS 						= "ID_PROCA_GRUPOS";
    private static final String _IGUAL 									= " = ";
	
	/**
	 * Reads the fuel mix of one group from the OPECMBMIX interface and converts each returned row
	 * into a CenOpeProcaPlanMixCombData. getPlanDiario uses it when the group has no stored plan
	 * mix.
	 */
	private static ArrayList getMixCmbGroup(Connection _conn, Request _rq, Long idSecGrupo, 
											Timestamp tsFecPlan) throws InvalidRequest, CenBusinessRuleException
	{
		ArrayList listId = new ArrayList();
		ArrayList ar_ret = new ArrayList();
		// The interface takes a list of request objects; here it holds a single entry carrying the
		// group id and the plan timestamp.
		CenBdiInterfazCmbMixCmbOpeData cmbMixCmbData = new CenBdiInterfazCmbMixCmbOpeData();
		cmbMixCmbData.setIdSecGrupo(idSecGrupo);
		cmbMixCmbData.setTsFecPlan(tsFecPlan);
		listId.add(cmbMixCmbData);
        try {
            // fill parameters
            CenOpeRqHeaderData header = new CenOpeRqHeaderData(_rq, _conn);
            // The launch helper takes a CenRqHeaderData, so connection, user, language, profile
            // and country are copied over from the operation header built from the request and
            // connection.
            CenRqHeaderData bdiHeader = new CenRqHeaderData();
            bdiHeader.setConn(header.getConn());
            bdiHeader.setUser(header.getUser());
            bdiHeader.setLanguage(header.getLanguage());
            bdiHeader.setProfile(header.getProfile());
            bdiHeader.setCountry(header.getCountry());
            // parameters
            ArrayList args = new ArrayList();
            ArrayList labels = new ArrayList();
            // The request list travels as the single argument, under the label ARRAY_ARGS.
            args.add(listId);
            labels.add("ARRAY_ARGS");
            // launch interface
            ArrayList result = CenBdiInterfaceLaunchHelper.launchInterface( bdiHeader, "OPECMBMIX" , args, labels);
            // process result
            if (result != null) {
                // read fuel mix list
                ArrayList ar_mixCmb = (ArrayList) result.get(0);
                // The first element of the interface result holds the mix rows; a null result or a
                // null first element leaves the returned list empty, which the caller stores as an
                // empty mix.
                if (ar_mixCmb != null) {
                	for (int i = 0; i < ar_mixCmb.size(); i++) {
                		CenBdiInterfazCmbMixCmbOpeData bdiData = (CenBdiInterfazCmbMixCmbOpeData) ar_mixCmb.get(i);
                		CenOpeProcaPlanMixCombData mixCombData = new CenOpeProcaPlanMixCombData();
                		mixCombData.setCodSubtipoComb(new Long(bdiData.getCodSubtipoComb()));
                		mixCombData.setDesSubTipoComb(bdiData.getDesSubtipoComb());
                		mixCombData.setDesCortSubTipo(bdiData.getDesCortSubtipoComb());
                		mixCombData.setCodCombustible(new Long(bdiData.getCodCombustible()));
                		mixCombData.setDescCombustible(bdiData.getDesCombustible());
                		mixCombData.setPorcLimEmision(new Double(bdiData.getPorcLimEmision()));
                		mixCombData.setPorcDispCentral(new Double(bdiData.getPorcDispCentral()));
                		mixCombData.setPorcUtilizOpr(new Double(bdiData.getPorcUtilizOPR()));
                		mixCombData.setPorcPiano(new Double(bdiData.getPorcUtilizOPR()));
                		ar_ret.add(mixCombData);
                	}
                }
            }
       
       } catch (BusinessRuleException ex) {
            // Business errors from the interface are rethrown as CenBusinessRuleException with
            // code -100, with the error description used for both message arguments.
            throw new CenBusinessRuleException(-100, 
                                         ex.getErrorDescription(), 
                                         ex.getErrorDescription());
       }
        return ar_ret;
    }
	
	/**
	 * Reads the fuel mix stored for a group in the plan, through the records of
	 * CenopeProcaMixCmbGrupos that match the group's plan id. It returns an empty list when no
	 * record matches, and getPlanDiario then falls back to getMixCmbGroup.
	 */
	private static ArrayList getProcaMixCmbGroup(Connection _conn, Long idProcaGrupos) throws SQLException
	{
		StringBuffer str_sql = new StringBuffer(_INITIAL_SIZE);
		Vector vSearch = null;
        ArrayList arMixCmb = new ArrayList();

        str_sql.append(_ID_PROCA_GRUPOS);
        str_sql.append(_IGUAL);
        str_sql.append(idProcaGrupos);
        
        // The filter selects records by group plan id; the empty third argument is passed to
        // search as it stands.
        vSearch = CenopeProcaMixCmbGrupos.search(_conn, str_sql.toString(), "");
        
        if (vSearch.size() > 0)
        {
            for(int i =0; i < vSearch.size(); i++)
            {
            	CenopeProcaMixCmbGrupos pMixCmbGrupos = (CenopeProcaMixCmbGrupos) vSearch.get(i);
            	
            	// Each stored record becomes one mix entry with the same fields as the interface
            	// path, except that the plan percentage is read from its own stored column.
            	CenOpeProcaPlanMixCombData mixCombData = new CenOpeProcaPlanMixCombData();
            	mixCombData.setCodSubtipoComb(new Long(pMixCmbGrupos.getNSubtipoCombustible()));
            	mixCombData.setDesSubTipoComb(pMixCmbGrupos.getDesSubtipoCombustible());
            	mixCombData.setDesCortSubTipo(pMixCmbGrupos.getDesCortSubtipo());
            	mixCombData.setCodCombustible(new Long(pMixCmbGrupos.getNCombustible()));
            	mixCombData.setDescCombustible(pMixCmbGrupos.getDesCombustible());
            	mixCombData.setPorcLimEmision(new Double(pMixCmbGrupos.getPorcLimEmision()));
            	mixCombData.setPorcUtilizOpr(new Double(pMixCmbGrupos.getPorcUtilizOpr()));
            	mixCombData.setPorcDispCentral(new Double(pMixCmbGrupos.getPorcDispCentral()));
            	mixCombData.setPorcPiano(new Double(pMixCmbGrupos.getPorcPlan()));
            	arMixCmb.add(mixCombData);
            }
        }
		return arMixCmb;
	}

	
	/**
	 * Devuelve la información del plan diario de un nodo central
	 * 
	 * @param object Parametros de entrada a la operación
	 * @param idSecuencialElementos Identificador del nodo central del plan
	 * @param fecPlan Fecha del plan
	 * @return La información del plan diario
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @throws InvalidRequest
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * 
	 */
    public static CenOpeProcaPlanData getPlanDiario(ExecuteObject object, Long idSecuencialElementos, 
    		Date fecPlan) 
        throws CenBusinessRuleException, SQLException, InvalidRequest, 
        GcgcCorruptedRegisterException, GcqsQuerySystemException
    {
    	// Passes the plan date as both start and end of the interval, so the overload below takes
    	// its daily-plan branch, because fecIni equals fecFin, and builds a one-day window.
    	return getPlanDiario(object, idSecuencialElementos, fecPlan, fecPlan, fecPlan);
    }

	
	/**
	 * Esta operación devuelve la información de un plan para un intervalo de fechas
	 * 
	 * @param object Parametros de entrada a la operación
	 * @param idSecuencialElementos Identificador del nodo del plan
	 * @param fecPlan Fecha del plan
	 * @param fecIni Fecha de inicio del intervalo
	 * @param fecFin Fecha de finalización del intervalo
	 * @return La información del plan
	 * @throws CenBusinessRuleException
	 * @throws SQLException 
	 * @throws InvalidRequest 
	 * @throws GcqsQuerySystemException 
	 * @throws GcgcCorruptedRegisterException 
	 * 
	 */
    public static CenOpeProcaPlanData getPlanDiario(ExecuteObject object, Long idSecuencialElementos, 
    		Date fecPlan, Date fecIni, Date fecFin) 
        throws CenBusinessRuleException, SQLException, InvalidRequest, 
        GcgcCorruptedRegisterException, GcqsQuerySystemException
    {
    	// The hashtables declared below carry state between the two passes and createStructure:
    	// tramos, mix and Grupo data keyed by group id, Modulo data by module id, and group lists,
    	// assettos, assetto tramo tables and module ids by UP code.
    	CenOpeProcaPlanData planData = null;
    	ArrayList arTramosGrupos = null;
    	Calendar calFirstDate = Calendar.getInstance();
    	Calendar calLastDate = Calendar.getInstance();
    	String codUPgrupo;
    	ArrayList arUP = new ArrayList();
       	ArrayList arGrupos = null;
    	ArrayList arTramos_aux = null;
    	ArrayList arMixCmb = null;
    	ArrayList ar_assettosUP;
    	Hashtable gruposUP = new Hashtable();
    	Hashtable modulosUP = new Hashtable();
    	Hashtable htGruposTramos = new Hashtable();
    	Hashtable htGruposMixCmb = new Hashtable();
    	Hashtable htUPAssetto = new Hashtable();
    	Hashtable htModuloDatos = new Hashtable();
    	Hashtable htGrupoDatos = new Hashtable();
    	Hashtable htUPAssettoTramos = new Hashtable();
    	Hashtable htDatosCjtoGrupos = new Hashtable();
    	Hashtable htAsetoUPTramos;
    	Long lIdSecGrupo;
    	Object[][] nodos;
    	CenOpeProcaData.Grupo lGrupo;
    	CenOpeProcaData.Modulo datosModulo;
    	CenOpeProcaData.Modulo moduloSuperior;
    	Long lIdSecEleGrupo;
    	Long lIdPlan = null;
    	
    	// Equal start and end dates select the daily plan query; any other interval reads the
    	// decadal plan for the plan date instead. Either can return null, and then planData stays
    	// null and no plan-specific group data are read.
    	if (fecIni.equals(fecFin))
    	{
        	Object[] plan = getProcaPlan(object, idSecuencialElementos, fecPlan);
        	if (plan != null)
        	{
        		planData = setDataPlanDiario(plan);
        	}
    	}
    	else
    	{
        	Object[] planDecad = getProcaPlanDecadale(object, idSecuencialElementos, fecPlan);
        	if (planDecad != null)
        	{
        		planData = setDataPlanDecadale(planDecad);
        	}
    	}
		
    	// With a plan found, its set-of-groups rows are loaded and keyed by the text of column 1,
    	// the UP code, so createStructure can attach each set's id and lock to the matching
    	// agrupation.
    	if (planData != null)
    	{
    		lIdPlan = planData.getIdPlan();
    		Object[][] valuesQSCjtoGrupos = obtainValuesCjtoGruposQS(object, lIdPlan);
    		if (valuesQSCjtoGrupos != null)
    		{
    			for (int i = 0; i < valuesQSCjtoGrupos.length; i++)
    			{
    				// When two rows share a key, the later row replaces the earlier one.
    				htDatosCjtoGrupos.put(valuesQSCjtoGrupos[i][1].toString(), valuesQSCjtoGrupos[i]);
    			}
    		}
    	}

    	// The window spans from 00:00:00 of the first day to 23:59:59 of the last day.
    	// Calendar.set leaves the current milliseconds in place, so setNanos(0) clears them, and
    	// an input of 14:30:12.345 on the first day gives a start of exactly 00:00:00.000.
    	calculateDates(fecIni, fecFin, calFirstDate, calLastDate);
    	Timestamp tsFecIni = new Timestamp(calFirstDate.getTime().getTime());
    	Timestamp tsFecFin = new Timestamp(calLastDate.getTime().getTime());
    	tsFecIni.setNanos(0);
    	tsFecFin.setNanos(0);
    	// Null when the tree query returns no rows; the loop is then skipped and the plan carries
    	// no agrupations.
    	nodos = getArbolCentral(object, idSecuencialElementos);

    	// Para cada nodo del Árbol del plan
    	if( nodos != null )
    	{
    		for (int i = 0; i < nodos.length; i++)
    		{
    			// First pass over the tree: group rows load Grupo data, tramos and mix, and module
    			// rows load Modulo data. A row is checked against both codes, and a row that
    			// matches neither is ignored.
    			if (nodos[i][_POS_TIPO_ELEMENTO].toString().equals(CenOpeShared.getCodGroupNet()))
    			{
    				lIdSecGrupo = new Long(nodos[i][_POS_ID_ELE].toString());
    				CenOpeProcaData lProcaData = new CenOpeProcaData();
    				// A plain Grupo is used when there is no plan. With a plan it is replaced by
    				// the data read for this plan and group, or by an empty Grupo if no row
    				// exists.
    				lGrupo = lProcaData.new Grupo();
    				if (planData != null)
    				{
        				lGrupo = getProcaGrupo(object, lIdPlan, lIdSecGrupo);
    				}
    				// Parent id and parent type come from the tree row; the second pass uses the
    				// parent type to decide between module and UP merging.
    				lGrupo.setIdSecElePadre(new Long(nodos[i][_POS_ID_PADRE].toString()));
    				lGrupo.setCodTipoElePadre(nodos[i][_POS_TIPO_PADRE].toString());
    				htGrupoDatos.put(lIdSecGrupo, lGrupo);
                    // Group tramos are read over the whole window; the first tramo gives the
                    // group's UP code and its order, so this code relies on at least one tramo
                    // being returned.
                    arTramosGrupos = CenOpeProcaTramosGruposHelper.getTramosGrupos(object.getRequest(), object.getConnection(),
                 		   object.getBundle(), lIdSecGrupo, tsFecIni, tsFecFin);
    				htGruposTramos.put(lIdSecGrupo, arTramosGrupos);
    				codUPgrupo = ((CenOpeProcaTramosData)arTramosGrupos.get(0)).getCodUp();
    				Double ordenGrupo = ((CenOpeProcaTramosData)arTramosGrupos.get(0)).getOrden();
    				lGrupo.setOrden(ordenGrupo);
    				// arUP keeps UP codes in the order they are first met, without duplicates, and
    				// that order drives the second pass and the agrupations in the result.
    				if (!arUP.contains(codUPgrupo)) arUP.add(codUPgrupo);
    				
    				//Se obtiene el mix combustible del grupo
    				if (lGrupo.getIdProcaGrupos() != null)
    				{
    					// A group with a plan id takes its mix from the stored plan records; if
    					// there are none, or the group has no plan id, the mix is requested from
    					// the interface at the window start.
    					arMixCmb = getProcaMixCmbGroup(object.getConnection(), lGrupo.getIdProcaGrupos());
    					if (arMixCmb == null || arMixCmb.isEmpty())
    					{
    						arMixCmb = getMixCmbGroup(object.getConnection(), object.getRequest(), lIdSecGrupo, tsFecIni);
    					}
    				}
    				else
    				{
    					arMixCmb = getMixCmbGroup(object.getConnection(), object.getRequest(), lIdSecGrupo, tsFecIni);
    				}
    				htGruposMixCmb.put(lIdSecGrupo, arMixCmb);
    				
    				// se agrupan los grupos por UP 
    				ArrayList arUPgrupo;
	                // Groups are collected per UP code, with a new list created on the UP's first
	                // group.
	                if (gruposUP.containsKey(codUPgrupo))
	                    arUPgrupo = (ArrayList)gruposUP.get(codUPgrupo);
	                else
	                {
	                	arUPgrupo = new ArrayList();
	                	gruposUP.put(codUPgrupo, arUPgrupo);
	                }  
	                if (arUPgrupo.size() == 0) arUPgrupo.add(lIdSecGrupo);
	                else
	                {
	                	// The list is kept in ascending order: the new group is inserted before
	                	// the first group whose order is strictly greater, otherwise appended.
	                	// With orders 1 and 3, a group of order 2 goes to index 1, and a group of
	                	// order 3 goes after the existing 3.
	                	boolean bInsertado = false;
	                	for (int iGrp = 0; iGrp < arUPgrupo.size() && !bInsertado; iGrp++)
	                	{
	                		Long lSecGrupo = (Long)arUPgrupo.get(iGrp);
	                		CenOpeProcaData.Grupo gr = (CenOpeProcaData.Grupo) htGrupoDatos.get(lSecGrupo);
	                		if (gr.getOrden() > lGrupo.getOrden())
	                		{
	                			//Hay que insertar aquí
	                			arUPgrupo.add(iGrp, lIdSecGrupo);
	                			bInsertado = true;
	                		}
	                	}
	                	if (!bInsertado)
	                	{
	                		arUPgrupo.add(lIdSecGrupo);
	                	}
	                }
	            }
    			// Module rows are read with the interval start date and stored by module id, so
    			// that groups in the second pass can find their parent module.
    			if (nodos[i][_POS_TIPO_ELEMENTO].toString().equals(CenOpeShared.getCodModule()))
    			{
    				datosModulo = getModulo(object, new Long(nodos[i][_POS_ID_ELE].toString()), fecIni);
    				htModuloDatos.put(new Long(nodos[i][_POS_ID_ELE].toString()), datosModulo);
    			}
    		}
    	}
    	
    	// Se calculan los asetos tanto de las UP como de los módulos
        if(arUP != null){
        	// Second pass: for each UP and each of its groups in ascending order, the group's
        	// tramos are merged into the tramo list of every assetto of that UP.
        	for( int indUP = 0 ; indUP < arUP.size() ; indUP++ ){
        		String lcodUP = arUP.get(indUP).toString();
        		arGrupos = (ArrayList)gruposUP.get(lcodUP);
        		for( int indGrupo = 0 ; indGrupo < arGrupos.size() ; indGrupo++ )
        		{
        			lIdSecEleGrupo = (Long)arGrupos.get(indGrupo);
        			lGrupo = (CenOpeProcaData.Grupo)htGrupoDatos.get(lIdSecEleGrupo);
        			// Every group in gruposUP got a tramo list in the first pass, so this is
        			// filled whenever the first pass ran.
        			arTramos_aux = (ArrayList)htGruposTramos.get(lIdSecEleGrupo);
        			// Se recuperan todos los asetos
        			if (arTramos_aux != null)
        			{
        				if(htUPAssetto.contains(lcodUP)){
        					ar_assettosUP = (ArrayList)htUPAssetto.get(lcodUP);
        				}
        				else{
        					// Each row of the assetto query over the window becomes one AssettoUP,
        					// and the list is stored under the UP code for createStructure and for
        					// actualizaGVRPotMinima.
        					ar_assettosUP = new ArrayList();
        					Object[][] valuesQSUPAseto = obtainValuesAssetoQS(object.getRequest(), object.getConnection(), 
    						lcodUP, tsFecIni, tsFecFin);
        					if (valuesQSUPAseto != null)
        					{
        						for (int k = 0; k < valuesQSUPAseto.length; k++)
        						{
        							CenOpeProcaData pCenOpeProcaData = new CenOpeProcaData();
        							CenOpeProcaData.AssettoUP asUP = pCenOpeProcaData.new AssettoUP();
        							asUP.setBdiDataValues(valuesQSUPAseto[k]);
        							ar_assettosUP.add(asUP);
        						}
        					}
        					htUPAssetto.put(lcodUP, ar_assettosUP);
        				}

        				for( int i_assetos = 0 ; i_assetos < ar_assettosUP.size() ; i_assetos++ )
        				{
        					// Assetto tramos live in a per-UP table keyed by assetto name, so
        					// tramos merged for earlier groups of the same UP are picked up again
        					// here; storing the per-UP table on each iteration also creates it for
        					// the first assetto.
        					ArrayList arTramosAssetto = new ArrayList();
        					CenOpeProcaData.AssettoUP lassettoUP = 
        						(CenOpeProcaData.AssettoUP)ar_assettosUP.get(i_assetos); 
        					String lNomAseto = lassettoUP.getNomAssetto(); 
        					
        					//Se obtiene la información de potencias para cada tramo
        					htAsetoUPTramos = new Hashtable();
        					if (htUPAssettoTramos.containsKey(lcodUP)){
        						htAsetoUPTramos = (Hashtable)htUPAssettoTramos.get(lcodUP);
        					}
        					htUPAssettoTramos.put(lcodUP, htAsetoUPTramos);

        					if(htAsetoUPTramos.containsKey(lNomAseto)){
        						arTramosAssetto = (ArrayList)htAsetoUPTramos.get(lNomAseto);
        					}
        					else{
        						// An assetto seen for the first time starts with one tramo
        						// covering the whole window, which the build methods then split at
        						// the boundaries of each group tramo.
        						CenOpeProcaTramosData primerTramo = new CenOpeProcaTramosData();
        						primerTramo.setFecIniTramo(tsFecIni);
        						primerTramo.setFecFinTramo(tsFecFin);
        						arTramosAssetto.add(primerTramo);
        					}

        					htAsetoUPTramos.put(lNomAseto, arTramosAssetto);

        					// A group whose parent is a module is merged with module-type rules,
        					// and the UP remembers the first parent module found so
        					// createStructure can attach its data.
        					if (lGrupo.getCodTipoElePadre().equals(CenOpeShared.getCodModule()))
        					{
        						if (!modulosUP.containsKey(lcodUP))
        						{
        							modulosUP.put(lcodUP, lGrupo.getIdSecElePadre());
        						}
        						// The parent module's data were stored in the first pass from its
        						// own tree row.
        						moduloSuperior = (CenOpeProcaData.Modulo)htModuloDatos.get(lGrupo.getIdSecElePadre());
        						buildTramosAssetoModulo(moduloSuperior.getCodTipoModulo(), arTramosAssetto, 
        								arTramos_aux, tsFecIni, tsFecFin, lassettoUP.getNumGrupos());
        						// Se se trata del último grupo del que forma parte el asetto
        						// se actualiza la información en función tipología módulo
        						if(indGrupo == arGrupos.size()-1)
        						{
        							// ESIM dispositions and module final values are applied only
        							// after the last group in the UP's ordered list has been
        							// merged, so every tramo already reflects all groups of the
        							// UP.
        							htAsetoUPTramos.put(lNomAseto, arTramosAssetto);
        							returnAssettiEsim(object, arTramosAssetto, fecIni, lcodUP);
        							CenOpeProcaModulesHelper.setFinalValuesModule(arTramosAssetto,
        									lassettoUP.getNumGrupos(), moduloSuperior.getCodTipoModulo(),
        									moduloSuperior.getGVR1(), moduloSuperior.getGVR2(),
        									object.getConnection(), object.getBundle()	);
        						}
                    			
        					}
        					else //el elemento padre del grupo es una UP
        					{
        						// A group whose parent is a UP with several groups is merged with
        						// the generic rules. The final availability and power values are
        						// set only after the last group, using the assetto's group count.
        						if (arGrupos.size() > 1) // Unidad multigrupo
        						{
        							//--------------------------------------------------------------------
        							//Se buscan tramos solapados - Si hay solapamientos devuelve el arrayList
        							//--------------------------------------------------------------------
        							buildTramosAsseto(arTramosAssetto, arTramos_aux, tsFecIni, tsFecFin, lassettoUP.getNumGrupos());
        							// Si se trata del último grupo del que forma parte el Asetto
        							// se actualiza la información
        							if(indGrupo == arGrupos.size()-1){
        								htAsetoUPTramos.put(lNomAseto, arTramosAssetto);
        								returnAssettiEsim(object, arTramosAssetto, fecIni, lcodUP);
        								setFinalValues(arTramosAssetto, lassettoUP.getNumGrupos());
        							}
        						}
        						// With a single group, its tramos replace the placeholder tramo
        						// directly, and dispositions are resolved at once, because there
        						// is nothing further to merge.
        						if (arGrupos.size() == 1)
        						{
        							buildTramosAssettoOneGroup(arTramosAssetto, arTramos_aux);
        							returnAssettiEsim(object, arTramosAssetto, fecIni, lcodUP);
        						}
        					}
        				}
        			}
        			// After the last group of a UP under a module of the R2TG or R1TG type,
        			// actualizaGVRPotMinima adjusts the minimum power of every assetto's tramos
        			// using the module's GVR1 and GVR2. The check uses the Grupo of that last
        			// group.
        			if (indGrupo == arGrupos.size()-1 && lGrupo.getCodTipoElePadre().equals
        					(CenOpeShared.getCodModule()))
        			{
        				moduloSuperior = (CenOpeProcaData.Modulo)htModuloDatos.get(lGrupo.getIdSecElePadre());
        				if(moduloSuperior.getCodTipoModulo().equals(CenOpeShared.getTipoModuloR2TG()) || 
    						moduloSuperior.getCodTipoModulo().equals(CenOpeShared.getTipoModuloR1TG()))
    					{
        					htAsetoUPTramos = (Hashtable)htUPAssettoTramos.get(lcodUP);
        					ar_assettosUP = (ArrayList)htUPAssetto.get(lcodUP);
        					CenOpeProcaModulesHelper.actualizaGVRPotMinima(ar_assettosUP, htAsetoUPTramos, 
					                moduloSuperior.getGVR1(), moduloSuperior.getGVR2(), moduloSuperior.getCodTipoModulo());
    					}
        					
        			}
        		}
        	}
        }
        // The local tables are copied into a fresh plan object; the header read earlier, if any,
        // only supplies its ids, state and locks.
        planData = createStructure(idSecuencialElementos, fecPlan, planData, arUP, htDatosCjtoGrupos,
        		modulosUP, gruposUP, htUPAssetto, htModuloDatos, htGrupoDatos, htGruposTramos, htGruposMixCmb,
        		htUPAssettoTramos);
        return planData;
    }

    /**
     * Builds the returned plan tree from the tables filled by getPlanDiario: one agrupation per UP
     * code in arUP order, with its set-of-groups data, optional module, groups with tramos and
     * mix, ESIM tramos and assetto-UP tramos. It returns a new object even when no plan row
     * exists, so callers still get the central id, the date and the structure.
     */
    private static CenOpeProcaPlanData createStructure(Long idSecuencialCentral, Date dFecPlan, CenOpeProcaPlanData datosPlanes,
    		ArrayList arUP, Hashtable htCjtoGrupos, Hashtable htUPmodulos, Hashtable htUPgrupos, Hashtable htUPAssetto,
			Hashtable htGeneralModulo, Hashtable htGeneralGrupo, Hashtable htGruposTramos, Hashtable htGruposMixCmb,
			Hashtable htUPAsetosTramos) throws CenBusinessRuleException
    {
    	boolean bInsertAssetto = true;
    	CenOpeProcaPlanData planData = new CenOpeProcaPlanData();
    	planData.setIdSecCentral(idSecuencialCentral);
    	planData.setFecPlan(dFecPlan);
    	if (datosPlanes != null)
    	{
    		// Header fields are copied only when a plan or decadal row was read; a decadal header
    		// leaves the plan lock and market type unset.
    		planData.setIdPlan(datosPlanes.getIdPlan());
    		planData.setCodEstado(datosPlanes.getCodEstado());
    		planData.setOptimistLock(datosPlanes.getOptimistLock());
    		if (datosPlanes.getCodUsuarioConv() != null) planData.setCodUsuarioConv(datosPlanes.getCodUsuarioConv());
    		if (datosPlanes.getFecConvalida() != null) planData.setFecConvalida(datosPlanes.getFecConvalida());	
    		planData.setIdDecadale(datosPlanes.getIdDecadale());
    		planData.setOlDecadale(datosPlanes.getOlDecadale());
    		planData.setTipoMercado(datosPlanes.getTipoMercado());
    	}
    	// A missing market type, whether because no plan exists or because the decadal path never
    	// sets it, falls back to the shared daily-plan default.
    	if (planData.getTipoMercado() == null) planData.setTipoMercado(CenOpeShared.getCodTipoMercadoPlanGiorno());
    	for (int i = 0; i < arUP.size(); i++)
    	{
        	CenOpeProcaPlanAgrupData agrupData = new CenOpeProcaPlanAgrupData();
        	planData.addAgrupacion(agrupData);
        	String codUP = arUP.get(i).toString();
        	agrupData.setCodUp(codUP);
        	// The set-of-groups row, keyed by UP code in getPlanDiario, supplies the agrupation's
        	// id and optimistic lock when present.
        	Object [] objCjtoGrupos = (Object[])htCjtoGrupos.get(codUP);
        	if (objCjtoGrupos != null)
        	{
            	agrupData.setIdProcaCjtoGrupos(new Long(objCjtoGrupos[_POS_ID_CJTO].toString()));
            	agrupData.setOptimistLock(new Long(objCjtoGrupos[_POS_CJTO_OPTLOCK].toString()));
        	}
        	// A UP recorded under a parent module becomes a module agrupation; the module id is
        	// written back into the shared Modulo object, so the same instance in htGeneralModulo
        	// changes too.
        	Long idSecEleModulo = (Long)htUPmodulos.get(codUP);
        	if (idSecEleModulo != null)
        	{
        		CenOpeProcaData.Modulo dataModulo = (CenOpeProcaData.Modulo)htGeneralModulo.get(idSecEleModulo);
        		agrupData.setDatosModulo(dataModulo);
        		agrupData.setTipoAgrup(CenOpeShared.getCodModule());
        		dataModulo.setIdSecModulo(idSecEleModulo);
        	}
        	// Groups are added in the ascending order established in getPlanDiario, each with its
        	// plan ids, notes, lock, tramos and mix entries.
        	ArrayList arGrupos = (ArrayList)htUPgrupos.get(codUP);
        	if (arGrupos != null)
        	{
            	for (int iGrupos = 0; iGrupos < arGrupos.size(); iGrupos++)
            	{
            		CenOpeProcaPlanGroupData groupData = new CenOpeProcaPlanGroupData();
            		agrupData.addGrupo(groupData);
            		Long idSecEleGrupo = (Long)arGrupos.get(iGrupos);
            		groupData.setIdSecGrupo(idSecEleGrupo);
            		CenOpeProcaData.Grupo dataGrupo = (CenOpeProcaData.Grupo)htGeneralGrupo.get(idSecEleGrupo);
            		groupData.setIdProcaGrupos(dataGrupo.getIdProcaGrupos());
            		groupData.setDesNota(dataGrupo.getDesNota());
            		groupData.setDesNotaMix(dataGrupo.getDesNotaMixCmb());
            		groupData.setOptimistLock(dataGrupo.getOptimistLock());
            		ArrayList arGrupoTramos = (ArrayList)htGruposTramos.get(idSecEleGrupo);
            		if (arGrupoTramos != null)
            		{
            			// Group tramos are copied field by field into new tramo objects, while mix
            			// entries below are added as the same objects stored in the table.
            			for (int iTramosGrupos = 0; iTramosGrupos < arGrupoTramos.size(); iTramosGrupos++)
            			{
           			  		CenOpeProcaPlanTramoGrupoData tramoGrupoData = new CenOpeProcaPlanTramoGrupoData();
            				groupData.addTramoGrupo(tramoGrupoData);
            			  	CenOpeProcaTramosData dataTramoGrupo = (CenOpeProcaTramosData)arGrupoTramos.get(iTramosGrupos);
            			  	tramoGrupoData.setFecIniTramo(dataTramoGrupo.getFecIniTramo());
            			  	tramoGrupoData.setFecFinTramo(dataTramoGrupo.getFecFinTramo());
            			  	tramoGrupoData.setPotMaxima(dataTramoGrupo.getPotMaxima());
            			  	tramoGrupoData.setPotMinima(dataTramoGrupo.getPotMinima());
            			  	tramoGrupoData.setPotImpuesta(dataTramoGrupo.getPotImpuesta());
            			  	tramoGrupoData.setPotDisponible(dataTramoGrupo.getPotDisponible());
            			  	tramoGrupoData.setSemiBanda(dataTramoGrupo.getSemiBanda());
            			  	tramoGrupoData.setGradSal(dataTramoGrupo.getGradSal());
            			  	tramoGrupoData.setGradDis(dataTramoGrupo.getGradDis());
            			  	tramoGrupoData.setTiempoAvv(dataTramoGrupo.getTiempoAvv());
            			  	tramoGrupoData.setTiempoArr(dataTramoGrupo.getTiempoArr());
            			}
            		}
            		ArrayList arGruposMixCmb = (ArrayList)htGruposMixCmb.get(idSecEleGrupo);
            		if (arGruposMixCmb != null)
            		{
            			for (int iMix = 0; iMix < arGruposMixCmb.size(); iMix++)
            			{
            				CenOpeProcaPlanMixCombData mixCombData = (CenOpeProcaPlanMixCombData) arGruposMixCmb.get(iMix);
            				groupData.addMixComb(mixCombData);
            			}
            		}
            	}
        	}
        	// Every assetto of the UP is visited; its merged tramos come from the per-UP table
        	// that the second pass created for each assetto it handled.
        	ArrayList asetos = (ArrayList)htUPAssetto.get(codUP);
        	if (asetos != null)
        	{
        		for (int iAseto = 0; iAseto < asetos.size(); iAseto++)
        		{
        			CenOpeProcaData.AssettoUP dataAsetoUP = (CenOpeProcaData.AssettoUP) asetos.get(iAseto);
        			Hashtable htAsetosTramos = (Hashtable)htUPAsetosTramos.get(codUP);
        			ArrayList arAsetoTramos = (ArrayList)htAsetosTramos.get(dataAsetoUP.getNomAssetto());
        			if (arAsetoTramos != null)
        			{
        				// ESIM tramos are built only from the first assetto's tramo list, each
        				// with its note, GVR values and the list of possible dispositions.
        				if (iAseto == 0)
        				{
        					for (int iAsTramos = 0; iAsTramos < arAsetoTramos.size(); iAsTramos++)
        					{
        						CenOpeProcaPlanAssetoEsimData asetoEsimData = new CenOpeProcaPlanAssetoEsimData();
        						agrupData.addAssetoEsim(asetoEsimData);
        						CenOpeProcaTramosData asetoTramoData = (CenOpeProcaTramosData)arAsetoTramos.get(iAsTramos);
        						asetoEsimData.setFecIniTramo(asetoTramoData.getFecIniTramo());
        						asetoEsimData.setFecFinTramo(asetoTramoData.getFecFinTramo());
        						asetoEsimData.setNota(asetoTramoData.getNotaAseto());
        						asetoEsimData.setGVR1(asetoTramoData.getNumGVR1());
         						asetoEsimData.setGVR2(asetoTramoData.getNumGVR2());
         						ArrayList arAsetosPosibles = asetoTramoData.getAsetosPosibles();
         						if (arAsetosPosibles != null)
         						{
          							for (int iAsPos = 0; iAsPos < arAsetosPosibles.size(); iAsPos++)
          							{
          								CenOpeProcaPlanAssetoPosibleData asetoPosibleData = new CenOpeProcaPlanAssetoPosibleData();
          								asetoEsimData.addAssetoPosible(asetoPosibleData);
          								Object[]objDatosAseto = (Object[])arAsetosPosibles.get(iAsPos);
          								asetoPosibleData.setIdSecDisposition(new Long(objDatosAseto[0].toString()));
          								asetoPosibleData.setDispName(objDatosAseto[1].toString());
          								// A possible disposition is flagged as planned when its id
          								// equals the disposition chosen for the tramo in
          								// setDatosProcaESIM.
          								if (asetoTramoData.getIdSecDisposition().equals(new Long(objDatosAseto[0].toString())))
          								{
          									asetoPosibleData.setAssetoPrevisto(_PREVISTO);
          								}
          								else
          								{
          									asetoPosibleData.setAssetoPrevisto(_NO_PREVISTO);
          								}
          							}	
         						}
        					}
        				}
        				for (int iAsUPTramos = 0; iAsUPTramos < arAsetoTramos.size(); iAsUPTramos++)
        				{
        					// Each merged tramo is clipped to the assetto's validity, and a
        					// missing end date means no end. With a tramo of 06:00–12:00, an
        					// assetto valid from 08:00 gives 08:00–12:00, one that also ends at
        					// 10:00 gives 08:00–10:00, and one starting at 13:00 gives no row.
        					bInsertAssetto = true;
        					CenOpeProcaTramosData UPtramo = (CenOpeProcaTramosData)arAsetoTramos.get(iAsUPTramos);
                			// Si el tramo termina antes del inicio del asetto no se inserta
        					if (dataAsetoUP.getFecHorDiv().getTime() > UPtramo.getFecFinTramo().getTime())
        					{
        						bInsertAssetto = false;
        					}
        					// Si el asetto termina antes del inicio del tramo no se inserta
        					if (bInsertAssetto && dataAsetoUP.getFecHorDfv() != null && 
        						dataAsetoUP.getFecHorDfv().getTime() < UPtramo.getFecIniTramo().getTime())
        					{
        						bInsertAssetto = false;
        					}
        					if (bInsertAssetto)
        					{
        						CenOpeProcaPlanAssetoUpData asetoUPData = new CenOpeProcaPlanAssetoUpData();
        						agrupData.addAssetoUp(asetoUPData);
        						// The row starts at the later of tramo start and assetto start.
        						if (dataAsetoUP.getFecHorDiv().getTime() > UPtramo.getFecIniTramo().getTime())
            					{
        							asetoUPData.setFecIniTramo(dataAsetoUP.getFecHorDiv());
            					}
        						else
        						{
        							asetoUPData.setFecIniTramo(UPtramo.getFecIniTramo());
        						}
        						asetoUPData.setFecFinTramo(UPtramo.getFecFinTramo());
    
                    			// Actualizo la información del tramo en función de si procede el fin del Asetto
        						if (dataAsetoUP.getFecHorDfv() != null && 
        							dataAsetoUP.getFecHorDfv().getTime() < UPtramo.getFecFinTramo().getTime())
        						{
        							// An assetto end inside the tramo cuts the row short.
        							asetoUPData.setFecFinTramo(dataAsetoUP.getFecHorDfv());
        						}
        						asetoUPData.setNomAssetto(dataAsetoUP.getNomAssetto());
        						// The availability is stored as the decimal text of the integer
        						// value, for example "1".
        						asetoUPData.setDisponibilidad(new Integer(UPtramo.getDisponibilidadAssetto()).toString());
        						asetoUPData.setPotMaxima(UPtramo.getPotMaxima());
        						asetoUPData.setPotMinima(UPtramo.getPotMinima());
        						asetoUPData.setPotImpuesta(UPtramo.getPotImpuesta());
        						asetoUPData.setSemiBanda(UPtramo.getSemiBanda());
        						asetoUPData.setGradSal(UPtramo.getGradSal());
        						asetoUPData.setGradDis(UPtramo.getGradDis());
        						asetoUPData.setTiempoAvv(UPtramo.getTiempoAvv());
        						asetoUPData.setTiempoArr(UPtramo.getTiempoArr());
        						asetoUPData.setTcaUp(UPtramo.getTcaUp());
        						asetoUPData.setTcaDw(UPtramo.getTcaDw());
        						asetoUPData.setCodMotivacion(UPtramo.getCodMotivacion());
        						// The UP code is also stored as the row's characteristic value.
        						asetoUPData.setValorCaractUp(codUP);   
        					}
        				}
        			}	
        		}
        	}
    	}
    	return planData;
    }
		
	 
    /**
     * Runs the tree query for the central and returns one row per tree element, or null when the
     * query yields nothing. The rows are the arrays returned by the query system, indexed by the
     * _POS_ tree constants.
     */
    private static Object[][] getArbolCentral(ExecuteObject object, Long idSecuencialElementos) throws SQLException, CenBusinessRuleException, 
                GcqsQuerySystemException, GcgcCorruptedRegisterException, InvalidRequest
    {
	    Object[][] objArg     = (Object[][])null ;
	    Object[][] objValues  = (Object[][])null ;
	    Object[] objRow       = null           ;
	    List listData         = null           ;
	    List listValues       = null           ;
	    String s_date         = null           ;
	    objArg = new Object[_NUM_QRYS_ARBOL_CENTRAL][_NUM_ARGS_ARBOL_CENTRAL];
        objArg[0][0]   = CenOpeShared.getCodStationNet();
        objArg[0][1]   = CenOpeShared.getCodModule();
        objArg[0][2]   = CenOpeShared.getCodGroupNet();
        objArg[0][3]   = new Long(CenOpeShared.getRestTypeUP());
        objArg[0][4]   = idSecuencialElementos;

	    // The query system returns a Vector whose first element is the Vector of rows for the
	    // single query.
	    listData = CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_ARBOL_CENTRAL, object.getRequest(), object.getConnection());
	    
	    if ((listData != null) && (!listData.isEmpty()) )
	    {
     	    // Obtenemos los resultados de la consulta
		    listValues = (List)(((Vector) listData).elementAt(0));
		    if ((listValues != null) && (!listValues.isEmpty()))
		    {
//				si ha ido bien, obtengo los valores del resGenSet
		        int INT_ROWS = listValues.size();
		        objValues    = new Object[INT_ROWS][_NUM_COLS_QS_ARBOL_CENTRAL];
		        // Rows are copied back to front, but each row keeps its own index, so the order of
		        // the query result is preserved.
		        for(int i = (INT_ROWS-1); i >= 0; i-- )
		        {
		            objRow = new Object[_NUM_COLS_QS_ARBOL_CENTRAL];
		            objRow = (Object[])(((Vector)listValues).elementAt(i));
		            objValues[i] = objRow;
		        }     
	        }
	    }      
	    return objValues;
    }
    
    /**
     * Returns the first row of the daily plan query for the element and date, or null when there
     * is none; setDataPlanDiario reads it through the _POS_ plan constants.
     */
    private static Object[] getProcaPlan(ExecuteObject object, Long idSecuencialElementos, 
                                                  Date dFecPlan) throws SQLException, CenBusinessRuleException, 
            GcqsQuerySystemException, GcgcCorruptedRegisterException, InvalidRequest
    {
	    Object[][] objArg     = (Object[][])null ;
	    Object[] objValues  = null           ;
	    List listData         = null           ;
	    List listValues       = null           ;
	    objArg = new Object[_NUM_QRYS_PLAN_MODIFY][_NUM_ARGS_PLAN_MODIFY];
	    objArg[0][0]   = new Timestamp(dFecPlan.getTime());
	    objArg[0][1]   = idSecuencialElementos;

	    listData = CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_PLAN_MODIFY, object.getRequest(), object.getConnection());
	    
	    if ((listData != null) && (!listData.isEmpty()) )
	    {
     	    // Obtenemos los resultados de la consulta
		    listValues = (List)(((Vector) listData).elementAt(0));
		    if ((listValues != null) && (!listValues.isEmpty()))
		    {
//				si ha ido bien, obtengo los valores del resGenSet
		        objValues = new Object[_NUM_COLS_PLAN_MODIFY]     ;
		        objValues = (Object[])(((Vector)listValues).elementAt(0));
	        }
	    }      
	    return objValues ;
    }

    /**
     * Same lookup as getProcaPlan but through the decadal plan query, returning the first row or
     * null.
     */
    private static Object[] getProcaPlanDecadale(ExecuteObject object, Long idSecuencialElementos, 
            Date dFecPlan) throws SQLException, CenBusinessRuleException, 
			GcqsQuerySystemException, GcgcCorruptedRegisterException, InvalidRequest
    {
    	Object[][] objArg = (Object[][])null;
    	Object[] objValues = null;
    	List listData = null;
    	List listValues = null;
    	objArg = new Object[_NUM_QRYS_PLAN_DECAD_MODIFY][_NUM_ARGS_PLAN_DECAD_MODIFY];
    	objArg[0][0] = new Timestamp(dFecPlan.getTime());
    	objArg[0][1] = idSecuencialElementos;
    	
    	listData = CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_PLAN_DECAD_MODIFY, 
    			object.getRequest(), object.getConnection());
    	
    	if ((listData != null) && (!listData.isEmpty()) )
    	{
    		// Obtenemos los resultados de la consulta
    		listValues = (List)(((Vector) listData).elementAt(0));
    		if ((listValues != null) && (!listValues.isEmpty()))
    		{
    			//		si ha ido bien, obtengo los valores del resGenSet
    			objValues = new Object[_NUM_COLS_PLAN_DECAD_MODIFY];
    			objValues = (Object[])(((Vector)listValues).elementAt(0));
    		}
    	}      
    	return objValues ;
    }
    
    /**
     * Returns every row of the set-of-groups query for a plan, or null when there are none;
     * getPlanDiario keys the rows by their column 1.
     */
    private static Object[][] obtainValuesCjtoGruposQS(ExecuteObject object, Long idPlan) throws SQLException, CenBusinessRuleException, 
            GcqsQuerySystemException, GcgcCorruptedRegisterException, InvalidRequest
	{
    	Object[][] objArg = (Object[][])null;
    	Object[][] objValues = (Object[][])null;
    	Object[] objRow = null ; 
    	List listData = null;
    	List listValues = null;
    	String s_date = null;
    	
    	objArg = new Object[_NUM_QRYS_CJTO_GRUPOS][_NUM_ARGS_CJTO_GRUPOS];
    	objArg[0][0] = idPlan;
    	
    	listData = CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_CJTO_GRUPOS, 
    			object.getRequest(), object.getConnection());
    	
    	if ((listData != null) && (!listData.isEmpty()) )
    	{
    		listValues = (List)(((Vector) listData).elementAt(0));
    		if ((listValues != null) && (!listValues.isEmpty()))
    		{
    			//		si ha ido bien, obtengo los valores del resGenSet
    			int INT_ROWS = listValues.size();
    			objValues    = new Object[INT_ROWS][_NUM_COLS_QS_CJTO_GRUPOS] ;
    			for(int i = (INT_ROWS-1); i >= 0; i-- )
    			{
    				objRow = new Object[_NUM_COLS_QS_CJTO_GRUPOS];
    				objRow = (Object[])(((Vector)listValues).elementAt(i));
    				objValues[i] = objRow;
    			}     
    		}
    	}
    	return objValues;
    }
    
    /**
     * Builds the Grupo data for one group in a plan from columns 0 to 3 of its plan row: plan id,
     * note, optimistic lock and mix note. Null columns, or no row at all, leave those fields
     * unset, and a missing plan id makes getPlanDiario take the mix from the interface.
     */
    private static CenOpeProcaData.Grupo getProcaGrupo(ExecuteObject object, Long idPlan, Long idSecuencialElementos) throws SQLException, CenBusinessRuleException, 
            GcqsQuerySystemException, GcgcCorruptedRegisterException, InvalidRequest
    {
    	CenOpeProcaData pCenOpeProcaData = new CenOpeProcaData();
    	CenOpeProcaData.Grupo grupoData = pCenOpeProcaData.new Grupo();
        Object[] datosProca = obtainValuesProcaGrupos(object, idPlan, idSecuencialElementos);
    	if (datosProca != null)
    	{
    		if (datosProca[0] != null)
    		{
        		grupoData.setIdProcaGrupos(new Long(datosProca[0].toString()));
    		}
    		if (datosProca[1] != null)
    		{
    			grupoData.setDesNota(datosProca[1].toString());
    		}
    		if (datosProca[2] != null)
    		{
    			grupoData.setOptimistLock(new Long(datosProca[2].toString()));
    		}
    		if (datosProca[3] != null)
    		{
    			grupoData.setDesNotaMixCmb(datosProca[3].toString());
    		}
    	}
    	return grupoData;
    }

    /**
     * Returns the first row of the per-group plan query, or null when there is none.
     */
    private static Object[] obtainValuesProcaGrupos(ExecuteObject object, Long loIdPlan, Long loIdSeqElements) throws SQLException, CenBusinessRuleException, 
            GcqsQuerySystemException, GcgcCorruptedRegisterException, InvalidRequest
	{
    	Object[][] objArg     = (Object[][])null ;
    	String strValue = null;
    	Object[] objRow = null;
	    List listData         = null           ;
	    List listValues       = null           ;
	    String s_date         = null           ;
	    objArg = new Object[_NUM_QRYS_PROCA_GRUPOS][_NUM_ARGS_PROCA_GRUPOS];
	    objArg[0][0]   = loIdPlan;
	    objArg[0][1]   = loIdSeqElements;

	    listData = CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_PROCA_GRUPOS, object.getRequest(), object.getConnection());
	    
	    if ((listData != null) && (!listData.isEmpty()) )
	    {
     	    // Obtenemos los resultados de la consulta
		    listValues = (List)(((Vector) listData).elementAt(0));
		    if ((listValues != null) && (!listValues.isEmpty()))
		    {
//				si ha ido bien, obtengo los valores del resGenSet
		      	objRow = (Object[])(((Vector)listValues).elementAt(0));
	        }
	    }      
        return objRow;
    }
    
    /**
     * Builds Modulo data for one module. Plan data for the date are preferred; without them the
     * module characteristics are read instead, and they must all be present.
     */
    private static CenOpeProcaData.Modulo getModulo(ExecuteObject object, Long idSecuencialElementos, Date dFecPlan) 
    	throws SQLException, CenBusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException, 
    	InvalidRequest
    {
    	CenOpeProcaData pCenOpeProcaData = new CenOpeProcaData();
    	CenOpeProcaData.Modulo moduloData = pCenOpeProcaData.new Modulo();
    	Object[] datosProca = obtainValuesProcaModulos(object, idSecuencialElementos, dFecPlan);
    	// Columns 0 to 7 of the plan row map to plan id, module type, type description, GVR1,
    	// GVR2, default disposition id and description, and optimistic lock; null columns leave
    	// the field unset.
    	if (datosProca != null)
    	{
    		if (datosProca[0] != null)
    		{
    			moduloData.setIdProcaModulos(new Long(datosProca[0].toString()));
    		}
    		if (datosProca[1] != null)
    		{
    			moduloData.setCodTipoModulo(datosProca[1].toString());
    		}
    		if (datosProca[2] != null)
    		{
    			moduloData.setDesTipoModulo(datosProca[2].toString());
    		}
    		if (datosProca[3] != null)
    		{
    			moduloData.setGVR1(new Double(datosProca[3].toString()));
    		}
    		if (datosProca[4] != null)
    		{
    			moduloData.setGVR2(new Double(datosProca[4].toString()));
    		}
    		if (datosProca[5] != null)
    		{
    			moduloData.setIdSecDispositionDef(new Long(datosProca[5].toString()));
    		}
    		if (datosProca[6] != null)
    		{
    			moduloData.setDesSecDispositionDef(datosProca[6].toString());
    		}
			if (datosProca[7] != null)
			{
				moduloData.setOptimistLock(new Long(datosProca[7].toString()));
			}
    	}
    	else //no hay datos del módulo en el plan, buscamos en las BdI
    	{
    		// Without a plan row the module's characteristics are read; a missing row or any null
    		// column logs the bundle message for TechCaractNotDefinedModule and throws
    		// CenBusinessRuleException with code -100.
    		Object[] datosCaracTec = obtainValuesCaracTecModulo(object, idSecuencialElementos);
    		if (!compruebaCaracTec(datosCaracTec))
    		{
    			String KEY = "TechCaractNotDefinedModule";
    			String MESSAGE = object.getBundleValue(KEY);
    			Log.getInstance().trace(MESSAGE);
				throw new CenBusinessRuleException(-100, MESSAGE, MESSAGE);
    		}
    		// Characteristic columns map as 0 type, 3 description, 1 GVR1, 2 GVR2, 4 default
    		// disposition id and 5 its description; plan id and lock stay unset on this path.
    		moduloData.setCodTipoModulo(datosCaracTec[0].toString());
    		moduloData.setDesTipoModulo(datosCaracTec[3].toString());
    		moduloData.setGVR1(new Double(datosCaracTec[1].toString()));
    		moduloData.setGVR2(new Double(datosCaracTec[2].toString()));
    		moduloData.setIdSecDispositionDef(new Long(datosCaracTec[4].toString()));
    		moduloData.setDesSecDispositionDef(datosCaracTec[5].toString());
    	}
    	return moduloData;
    }

    /**
     * True only for a non-null array with no null element; an empty array passes.
     */
    private static boolean compruebaCaracTec(Object[] objCaracTec)
    {
    	boolean lb_ret = false;
    	if (objCaracTec != null)
    	{
    		lb_ret = true;
    		for (int i = 0; i < objCaracTec.length && lb_ret; i++)
    		{
    			if (objCaracTec[i] == null)
    			{
    				lb_ret = false;
    			}
    		}
    	}
    	return lb_ret;
    }
    
    /**
     * Returns the first row of the module plan query for the plan date and module, or null when
     * there is none.
     */
    private static Object[] obtainValuesProcaModulos(ExecuteObject object, Long loIdSeqElements, 
    		Date dFecPlan) throws SQLException, CenBusinessRuleException, 
			GcqsQuerySystemException, GcgcCorruptedRegisterException, InvalidRequest
	{
    	Object[][] objArg     = (Object[][])null ;
    	String strValue = null;
    	Object[] objRow = null;
	    List listData         = null           ;
	    List listValues       = null           ;
	    String s_date         = null           ;
	    objArg = new Object[_NUM_QRYS_PROCA_MODULOS][_NUM_ARGS_PROCA_MODULOS];
	    objArg[0][0]   = new Timestamp(dFecPlan.getTime());
	    objArg[0][1]   = loIdSeqElements;

	    listData = CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_PROCA_MODULOS, object.getRequest(), object.getConnection());
	    
	    if ((listData != null) && (!listData.isEmpty()) )
	    {
     	    // Obtenemos los resultados de la consulta
		    listValues = (List)(((Vector) listData).elementAt(0));
		    if ((listValues != null) && (!listValues.isEmpty()))
		    {
//				si ha ido bien, obtengo los valores del resGenSet
		      	objRow = (Object[])(((Vector)listValues).elementAt(0));
	        }
	    }      
        return objRow;
    }
    
    /**
     * Returns the first row of the module characteristics query, or null when there is none; the
     * caller then rejects null with compruebaCaracTec.
     */
    private static Object[] obtainValuesCaracTecModulo(ExecuteObject object, Long loIdSeqElements) throws SQLException, CenBusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException, InvalidRequest
	{
    	Object[][] objArg     = (Object[][])null ;
    	String strValue = null;
    	Object[] objRow = null;
	    List listData         = null           ;
	    List listValues       = null           ;
	    String s_date         = null           ;
	    objArg = new Object[_NUM_QRYS_PROCA_BDI_MODULO][_NUM_ARGS_PROCA_BDI_MODULO];
	    objArg[0][0]   = new Long(CenOpeShared.getTipoRestoGVR1());
	    objArg[0][1]   = new Long(CenOpeShared.getTipoRestoGVR2());
	    objArg[0][2]   = CenOpeShared.getTipoRestoTipoModulo();
	    objArg[0][3]   = loIdSeqElements;
	    objArg[0][4]   = CenOpeShared.getCodGroupNet();

	    listData = CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_PROCA_BDI_MODULO, object.getRequest(), object.getConnection());
	    
	    if ((listData != null) && (!listData.isEmpty()) )
	    {
     	    // Obtenemos los resultados de la consulta
		    listValues = (List)(((Vector) listData).elementAt(0));
		    if ((listValues != null) && (!listValues.isEmpty()))
		    {
//				si ha ido bien, obtengo los valores del resGenSet
		      	objRow = (Object[])(((Vector)listValues).elementAt(0));
	        }
	    }      
        return objRow;
    }
    
	
	/**
	 * Returns every assetto row of a UP for the window, or null when there are none; each row is
	 * later wrapped into an AssettoUP through setBdiDataValues.
	 */
	public static Object[][] obtainValuesAssetoQS(Request request, Connection conn, String codUP,
		Timestamp tsFecIni, Timestamp tsFecFin) throws SQLException, CenBusinessRuleException, 
        GcqsQuerySystemException, GcgcCorruptedRegisterException, InvalidRequest
	{
	    Object[][] objArg     = (Object[][])null ;
	    Object[][] objValues  = (Object[][])null ;
	    Object[] objRow       = null           ;
	    List listData         = null           ;
	    List listValues       = null           ;
	    String s_date         = null           ;
	    objArg = new Object[_NUM_QRYS_ASSETOS_UP][_NUM_ARGS_ASSETOS_UP];
        objArg[0][0]   = codUP;
        objArg[0][1]   = tsFecIni;
        objArg[0][2]   = tsFecFin;
	    listData = CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_ASSETOS_UP, request, conn);
	    
	    if ((listData != null) && (!listData.isEmpty()) )
	    {
     	    // Obtenemos los resultados de la consulta
		    listValues = (List)(((Vector) listData).elementAt(0));
		    if ((listValues != null) && (!listValues.isEmpty()))
		    {
//				si ha ido bien, obtengo los valores del resGenSet
		        int INT_ROWS = listValues.size();
		        objValues    = new Object[INT_ROWS][_NUM_COLS_QS_ASSETOS_UP];
		        for(int i = (INT_ROWS-1); i >= 0; i-- )
		        {
		            objRow = new Object[_NUM_COLS_QS_ASSETOS_UP];
		            objRow = (Object[])(((Vector)listValues).elementAt(i));
		            objValues[i] = objRow;
		        }     
	        }
	    }      
        return objValues;
	}
			
	/**
	 * Replaces the single placeholder tramo of an assetto with copies of the tramos of the UP's
	 * only group, adjusted as an assetto tramo. The list must hold the placeholder at index 0,
	 * which the caller created.
	 */
	public static void buildTramosAssettoOneGroup(ArrayList arTramosAssetto, ArrayList arTramosGrupo)
	{
		int k;
		arTramosAssetto.remove(0);
		for (int i = 0; i < arTramosGrupo.size(); i++)
		{
			// Copies are changed, so the group's own tramos, which createStructure also outputs,
			// keep their values.
			CenOpeProcaTramosData tramo = ((CenOpeProcaTramosData) arTramosGrupo.get(i)).getCopia();
			tramo.setDisponibilidadUP(tramo.getDisponibilidad());
			tramo.setDisponibilidadAssetto(tramo.getDisponibilidad());
			// Both availabilities follow the group's availability, and the maximum power becomes
			// the group's available power.
			tramo.setPotMaxima(tramo.getPotDisponible());
			// The margin k is the number of groups with imposed power, but at least 1.
			k = 1;
			if (k < tramo.getNumGruposPotImpuesta()) k = tramo.getNumGruposPotImpuesta();
			// A minimum power at or above the maximum is lowered to max − k·0.1, with a floor of
			// 0. With max 100, min 100 and k 1, min becomes 99.9; with max 0.05, min is set to 0.
			if (tramo.getPotMinima() >= tramo.getPotMaxima())
			{
				tramo.setPotMinima(new Double(tramo.getPotMaxima().doubleValue() - k*_CERO_COMA_UNO));
				if (tramo.getPotMinima() < 0)
				{
					tramo.setPotMinima(new Double(0));
				}
			}
			// TCA up and down are zeroed for a one-group assetto.
			tramo.setTcaUp(new Double(0));
			tramo.setTcaDw(new Double(0));
	       	// Only an available group is recorded in the tramo's list of available groups, which
	       	// returnAssettiEsim later turns into query arguments.
	       	if (tramo.getDisponibilidad() == _DISPONIBLE)
	        {
	       		tramo.introGrupoDisponible(tramo.getIdSecuencialElementos());
	       	}
			arTramosAssetto.add(tramo);
		}
	}

	
	/**
	 * Merges each tramo of one group into the assetto's ordered, non-overlapping tramo list,
	 * splitting existing tramos at the group tramo's boundaries.
	 */
	public static void buildTramosAsseto(ArrayList arTramosSolapados, ArrayList arTramosGrupo, 
					Timestamp tsFecIni, Timestamp tsFecFin, int numGrupos)
	{
		for (int i = 0; i < arTramosGrupo.size(); i++)
		{
       		CenOpeProcaTramosData tramo = (CenOpeProcaTramosData)arTramosGrupo.get(i);
       		insertTramoAssetto(arTramosSolapados, tramo, tsFecIni, tsFecFin, numGrupos);
		}
	}

	/**
	 * Merges one group tramo into the ordered tramo list. Tramos outside the window are ignored;
	 * otherwise the first listed tramo that overlaps it and starts at or before it is split so
	 * that its boundaries match, the group's values are merged in, and any uncovered remainder is
	 * inserted recursively.
	 */
	private static void insertTramoAssetto(ArrayList arTramos, CenOpeProcaTramosData tramo, 
			Timestamp tsFecIni, Timestamp tsFecFin, int numGruposAsseto)
	{
		// Only tramos that overlap the open window are merged; one that ends exactly at the window
		// start is dropped.
		if ((tramo.getFecFinTramo().getTime() > tsFecIni.getTime()) &&
			(tramo.getFecIniTramo().getTime() < tsFecFin.getTime()))
		{
			boolean bContinue = true;
			// Working on a copy keeps the group's tramo unchanged while its start is moved for the
			// recursive remainder.
			CenOpeProcaTramosData auxTramo = tramo.getCopia();
			for (int i = 0; i < arTramos.size() && bContinue; i++)
			{
				CenOpeProcaTramosData aux_arTramo = (CenOpeProcaTramosData)arTramos.get(i);
				// Copy taken before any change, so a tail split off later keeps the original
				// values of the existing tramo.
				CenOpeProcaTramosData aux_arTramo2 = aux_arTramo.getCopia();
				if((aux_arTramo.getFecFinTramo().getTime() > auxTramo.getFecIniTramo().getTime()) && 
               	  (aux_arTramo.getFecIniTramo().getTime() < auxTramo.getFecFinTramo().getTime()) && 
               	  (aux_arTramo.getFecIniTramo().getTime() <= auxTramo.getFecIniTramo().getTime()))
				{
					// Same start: the existing tramo is cut or merged in place. Earlier start: it
					// is split first and the call repeats. With the window 00:00–23:59:59 and a
					// group tramo 06:00–12:00, the list becomes 00:00–06:00, 06:00–12:00 (merged)
					// and 12:00–23:59:59.
					if (aux_arTramo.getFecIniTramo().equals(auxTramo.getFecIniTramo()))
					{
						if (aux_arTramo.getFecFinTramo().getTime() >= auxTramo.getFecFinTramo().getTime())
						{
							aux_arTramo.setFecFinTramo(auxTramo.getFecFinTramo());
							// While fewer groups than the assetto needs are available, the group's
							// values are added to the tramo; beyond that count an available group
							// is only recorded in the tramo's list of available groups.
							if(aux_arTramo.getNumGruposDisponibles() < numGruposAsseto)
							{
								setTramoValues(aux_arTramo, auxTramo);
							}
							else
							{
                        		if (auxTramo.getDisponibilidad() == _DISPONIBLE)
                        		{
                        			aux_arTramo.introGrupoDisponible(auxTramo.getIdSecuencialElementos());
                        		}
							}
               				// When the existing tramo reached past the group tramo, its unmerged
               				// tail is inserted right after it, so the list stays ordered and
               				// gapless.
               				if(aux_arTramo2.getFecFinTramo().getTime() > auxTramo.getFecFinTramo().getTime())
               				{
               					aux_arTramo2.setFecIniTramo(auxTramo.getFecFinTramo());
               					arTramos.add(i+1, aux_arTramo2);
               				}
							bContinue = false;
						}
						else
						{
							if(aux_arTramo.getNumGruposDisponibles() < numGruposAsseto)
							{
								setTramoValues(aux_arTramo, auxTramo);
							}
							else
							{
                        		if (auxTramo.getDisponibilidad() == _DISPONIBLE)
                        		{
                        			aux_arTramo.introGrupoDisponible(auxTramo.getIdSecuencialElementos());
                        		}
							}
							// The group tramo is longer than the existing one: after merging the
							// overlap, its remainder from the existing tramo's end is merged by
							// the recursive call.
							auxTramo.setFecIniTramo(aux_arTramo2.getFecFinTramo());
							insertTramoAssetto(arTramos, auxTramo, tsFecIni, tsFecFin, numGruposAsseto);
							bContinue = false;
						}
					}
					else
					{
						// The existing tramo starts earlier, so it is cut at the group tramo's
						// start and an unchanged copy is inserted from there. The recursive call
						// then finds that copy with an equal start.
						aux_arTramo.setFecFinTramo(auxTramo.getFecIniTramo());
						aux_arTramo2.setFecIniTramo(auxTramo.getFecIniTramo());
						arTramos.add(i+1, aux_arTramo2);
						insertTramoAssetto(arTramos, auxTramo, tsFecIni, tsFecFin, numGruposAsseto);
						bContinue = false;
					}
				}
			}
		}
	}

	
    /**
     * Adds an available group's values to an assetto tramo: powers are summed, and gradients and
     * times come from the group with the lowest order. Whether or not the group is available,
     * PotTemp and the motivation code follow the group with the largest maximum power.
     */
    private static void setTramoValues(CenOpeProcaTramosData destino, CenOpeProcaTramosData origen)
    {
        if(origen.getDisponibilidad() == _DISPONIBLE)
        {
        	destino.setDisponibilidadUP(origen.getDisponibilidad());
        	
        	destino.introGrupoDisponible(origen.getIdSecuencialElementos());
        	
        	// Counts groups with imposed power; setFinalValues and buildTramosAssettoOneGroup use
        	// this count as the 0.1 margin factor.
        	if (origen.getPotImpuesta() != null)
            {
            	destino.incNumGruposPotImpuesta();
            }
        	
            // Maximum power adds the group's imposed power, or its available power when none is
            // imposed. With a destination max of 50 and a group with 30 available and nothing
            // imposed, the result is 80; an empty destination simply takes the group's value.
            if(destino.getPotMaxima() != null)
            {
            	//Se incrementa el valor de potencia máxima
            	if(origen.getPotImpuesta() != null)
            	{
            		destino.setPotMaxima(new Double(destino.getPotMaxima().doubleValue()+origen.getPotImpuesta().doubleValue()));
            	}
            	else if(origen.getPotDisponible() != null)
               	{
               		destino.setPotMaxima(new Double(destino.getPotMaxima().doubleValue()+origen.getPotDisponible().doubleValue()));
               	}
            }
            else
            {
            	if(origen.getPotImpuesta() != null)
            	{
            		destino.setPotMaxima(origen.getPotImpuesta());
            	}
            	else
            	{
            		destino.setPotMaxima(origen.getPotDisponible());
            	}
            }

          	//Se incrementa el valor de potencia mínima
           	if(destino.getPotMinima() != null)
           	{
           		// Minimum power adds the imposed power, or else the group's minimum. With a
           		// destination min of 20 and a group min of 10, the result is 30.
           		if(origen.getPotImpuesta() != null){
                    	destino.setPotMinima(new Double(destino.getPotMinima().doubleValue()+origen.getPotImpuesta().doubleValue()));
                   	}
                   	else if(origen.getPotMinima() != null)
                   	{
                   		destino.setPotMinima(new Double(destino.getPotMinima().doubleValue()+origen.getPotMinima().doubleValue()));
                   	}
            	}
            	else
            	{
                   	if(origen.getPotImpuesta() != null)
                   	{
                   		destino.setPotMinima(origen.getPotImpuesta());
                   	}
                   	else
                   	{
                   		destino.setPotMinima(origen.getPotMinima());
                   	}
            	}
               	// Imposed power is summed only while every merged group has one; a group without
               	// imposed power clears it to null. When the destination has none, it takes the
               	// group's imposed power only if it reports exactly one available group.
               	if(destino.getPotImpuesta() != null)
                {
               		if(origen.getPotImpuesta() != null){
               			destino.setPotImpuesta(new Double(destino.getPotImpuesta().
               			     	doubleValue()+origen.getPotImpuesta().doubleValue()));
               		}
               		else
               			destino.setPotImpuesta(null);
               	}
               	else if( destino.getNumGruposDisponibles() == 1)
               	{
               		destino.setPotImpuesta(origen.getPotImpuesta());
               	}
            	// Gradients, start and stop times and the order are taken from the group with the
            	// lowest order, or from the first group when the destination has no order yet.
            	if((destino.getOrden() == null) || (origen.getOrden() < destino.getOrden()))
            	{
               		destino.setGradDis(origen.getGradDis());
               		destino.setGradSal(origen.getGradSal());
               		destino.setTiempoArr(origen.getTiempoArr());
               		destino.setTiempoAvv(origen.getTiempoAvv());
               		destino.setOrden(origen.getOrden());
            	}
            }
       		// PotTemp tracks the largest maximum power seen among merged groups, with the
       		// motivation code of that group; on a tie the first group is kept.
       		if(destino.getPotTemp() == null)
       		{
       			destino.setPotTemp(new Double(origen.getPotMaxima().doubleValue()));
       			destino.setCodMotivacion(origen.getCodMotivacion());
       		}
       		//Si el nuevo Asetto aporta más potencia lo seleccionamos.
       		else if(origen.getPotMaxima() > destino.getPotTemp())
       		{
       			destino.setPotTemp(new Double(origen.getPotMaxima().doubleValue()));
       			destino.setCodMotivacion(origen.getCodMotivacion());
       		}
		}

    
	/**
	 * Sets the final state of each merged tramo of a multi-group assetto. A tramo with fewer
	 * available groups than the assetto needs is marked unavailable and zeroed; otherwise its
	 * minimum power is kept below the maximum and the assetto is marked available.
	 */
	public static void setFinalValues(ArrayList arTramosAssetto, int numGruposAssetto)
	{
		int k;
		for (int i = 0; i < arTramosAssetto.size(); i++)
		{
			CenOpeProcaTramosData tramo = (CenOpeProcaTramosData)arTramosAssetto.get(i);
			//Si no hay grupos disponibles se actualiza tramo a "No disponible"
			if(tramo.getNumGruposDisponibles() < numGruposAssetto){
				// With an assetto of 2 groups and only 1 available, availability, powers,
				// gradients, TCA values and times are all set to 0.
				tramo.setDisponibilidad(0);
				tramo.setDisponibilidadAssetto(0);
				tramo.setPotMaxima(new Double(0));
				tramo.setPotMinima(new Double(0));
				tramo.setPotImpuesta(new Double(0));
				tramo.setGradDis(new Double(0));
				tramo.setGradSal(new Double(0));
				tramo.setTcaDw(new Double(0));
				tramo.setTcaUp(new Double(0));
				tramo.setTiempoArr(new Long(0));
				tramo.setTiempoAvv(new Long(0));
			}
			else{
				// A minimum at or above the maximum is lowered to max − k·0.1, with k the number
				// of groups with imposed power but at least 1. Max 300, min 300 and 3 imposed
				// groups give 299.7; no floor at 0 is applied here.
				k = 1;
				if (k < tramo.getNumGruposPotImpuesta()) k = tramo.getNumGruposPotImpuesta();
	           	if(tramo.getPotMinima() >= tramo.getPotMaxima()){
	           		tramo.setPotMinima(new Double(tramo.getPotMaxima().doubleValue() - k*_CERO_COMA_UNO));
	           	}
		        // With exactly the required number of available groups, TCA down is zeroed as
		        // well; both this case and the case of more groups mark the assetto available.
		        if(tramo.getNumGruposDisponibles() == numGruposAssetto){
	        		tramo.setTcaDw(new Double(0));
	        		tramo.setDisponibilidadAssetto(1);
	           	}
		        if(tramo.getNumGruposDisponibles() > numGruposAssetto)
	        		tramo.setDisponibilidadAssetto(1);
			}
		}
	}

	/**
	 * Same splitting and recursion as insertTramoAssetto, but the values of the group tramo are
	 * merged through CenOpeProcaModulesHelper.setTramoValuesModule using the module type, which
	 * may throw CenBusinessRuleException.
	 */
	private static void insertTramoAssettoModulo(ArrayList arTramos, CenOpeProcaTramosData tramo, 
			String tipoModulo, Timestamp tsFecIni, Timestamp tsFecFin, int numGruposAsseto) throws CenBusinessRuleException
	{
		if ((tramo.getFecFinTramo().getTime() > tsFecIni.getTime()) &&
			(tramo.getFecIniTramo().getTime() < tsFecFin.getTime()))
		{
			boolean bContinue = true;
			CenOpeProcaTramosData auxTramo = tramo.getCopia();
			for (int i = 0; i < arTramos.size() && bContinue; i++)
			{
				CenOpeProcaTramosData aux_arTramo = (CenOpeProcaTramosData)arTramos.get(i);
				CenOpeProcaTramosData aux_arTramo2 = aux_arTramo.getCopia();
				if((aux_arTramo.getFecFinTramo().getTime() > auxTramo.getFecIniTramo().getTime()) && 
               	  (aux_arTramo.getFecIniTramo().getTime() < auxTramo.getFecFinTramo().getTime()) && 
               	  (aux_arTramo.getFecIniTramo().getTime() <= auxTramo.getFecIniTramo().getTime()))
				{
					if (aux_arTramo.getFecIniTramo().equals(auxTramo.getFecIniTramo()))
					{
						if (aux_arTramo.getFecFinTramo().getTime() >= auxTramo.getFecFinTramo().getTime())
						{
							aux_arTramo.setFecFinTramo(auxTramo.getFecFinTramo());
							// Until the assetto's group count is reached, the merge follows the
							// module type; beyond it an available group is only recorded as
							// available.
							if(aux_arTramo.getNumGruposDisponibles() < numGruposAsseto)
							{
								CenOpeProcaModulesHelper.setTramoValuesModule(tipoModulo, aux_arTramo, auxTramo);
							}
							else
							{
                        		if (auxTramo.getDisponibilidad() == _DISPONIBLE)
                        		{
                        			aux_arTramo.introGrupoDisponible(auxTramo.getIdSecuencialElementos());
                        		}
							}
               				if(aux_arTramo2.getFecFinTramo().getTime() > auxTramo.getFecFinTramo().getTime())
               				{
               					aux_arTramo2.setFecIniTramo(auxTramo.getFecFinTramo());
               					arTramos.add(i+1, aux_arTramo2);
               				}
							bContinue = false;
						}
						else
						{
							if(aux_arTramo.getNumGruposDisponibles() < numGruposAsseto)
							{
								CenOpeProcaModulesHelper.setTramoValuesModule(tipoModulo, aux_arTramo, auxTramo);
							}
							else
							{
                        		if (auxTramo.getDisponibilidad() == _DISPONIBLE)
                        		{
                        			aux_arTramo.introGrupoDisponible(auxTramo.getIdSecuencialElementos());
                        		}
							}
							auxTramo.setFecIniTramo(aux_arTramo2.getFecFinTramo());
							insertTramoAssettoModulo(arTramos, auxTramo, tipoModulo, tsFecIni, tsFecFin, numGruposAsseto);
							bContinue = false;
						}
					}
					else
					{
						aux_arTramo.setFecFinTramo(auxTramo.getFecIniTramo());
						aux_arTramo2.setFecIniTramo(auxTramo.getFecIniTramo());
						arTramos.add(i+1, aux_arTramo2);
						insertTramoAssettoModulo(arTramos, auxTramo, tipoModulo, tsFecIni, tsFecFin, numGruposAsseto);
						bContinue = false;
					}
				}
			}
		}
	}

	
	/**
	 * Module counterpart of buildTramosAsseto: merges each tramo of one group into the assetto's
	 * tramo list with module-type rules.
	 */
	public static void buildTramosAssetoModulo(String tipoModulo, ArrayList arTramosSolapados, 
					ArrayList arTramosGrupo, Timestamp tsFecIni, Timestamp tsFecFin, int numGrupos) throws CenBusinessRuleException
	{
		for (int i = 0; i < arTramosGrupo.size(); i++)
		{
       		CenOpeProcaTramosData tramo = (CenOpeProcaTramosData)arTramosGrupo.get(i);
       		insertTramoAssettoModulo(arTramosSolapados, tramo, tipoModulo, tsFecIni, tsFecFin, numGrupos);
		}
	}

	
	//CENOPE_MET_PROCA_DISPOSITIONS_BY_ELEMENTS
	
	private static void returnAssettiEsim(ExecuteObject object, ArrayList arTramos, Date dFecPlan, String codUP) 
					throws InvalidRequest, SQLException, CenBusinessRuleException, GcqsQuerySystemException,
					GcgcCorruptedRegisterException
	{
		// Fills each tramo's possible dispositions from its available groups, then applies the
		// saved ESIM selections and notes through setDatosProcaESIM. A tramo with no matching
		// disposition gets the shared not-available disposition as its only option.
		CenOpeProcaTramosData lTramoData;
		Object [][] datosESIM;

		for (int i = 0; i< arTramos.size(); i++)
		{
			lTramoData = (CenOpeProcaTramosData)arTramos.get(i);
			String[] strGruposDisponibles;
			// The available group ids are passed to the query as strings, in the order the tramo
			// recorded them.
			if (lTramoData.getGruposDisponibles() != null)
			{
				strGruposDisponibles = new String[lTramoData.getGruposDisponibles().size()];
				for (int j = 0; j < lTramoData.getGruposDisponibles().size(); j++)
				{
					strGruposDisponibles[j] = (lTramoData.getGruposDisponibles().get(j)).toString();
				}
			}
			else
			{
				// Without a group list a one-slot array holding null is built, so the test below
				// skips the query.
				strGruposDisponibles = new String[1];
			}
			datosESIM = (Object [][])null;
			if (strGruposDisponibles[0] != null)
			{
				datosESIM = obtainValuesESIMQS(object, strGruposDisponibles);
			}
			// No disposition found: the not-available disposition is read and shaped as one row of
			// id, name and priority, the same columns as the query result.
			if (datosESIM == null || datosESIM.length == 0)
			{
				CenopeDisposition pDispUnavailable = CenopeDisposition.read(object.getConnection(), CenOpeShared.getDispositionNotAvailable());
				datosESIM = new Object[1][3];
				datosESIM[0][0]=new Long(pDispUnavailable.getIdSecDisposition());
				datosESIM[0][1]=pDispUnavailable.getDispName();
				datosESIM[0][2]=new Long(pDispUnavailable.getDispPriority());
			}
			lTramoData.insertAsetosPosibles(datosESIM);
		}
		// Saved selections are applied only after every tramo has its possible dispositions,
		// because setDatosProcaESIM checks against them.
		setDatosProcaESIM(object, arTramos, dFecPlan, codUP);
	}

	
	/**
	 * Applies the saved ESIM tramos of the UP for the plan date to the merged tramos: each merged
	 * tramo whose start lies in a saved tramo takes its note and, when allowed, its disposition.
	 */
	private static void setDatosProcaESIM(ExecuteObject object, ArrayList arTramos, Date dFecPlan, String codUP)
		throws InvalidRequest, SQLException, CenBusinessRuleException, GcqsQuerySystemException,
		GcgcCorruptedRegisterException
	{
		Object[][] objTramosESIM = obtainValuesESIMProcaQS(object, dFecPlan, codUP);
		if (objTramosESIM != null)
		{
			for (int i = 0; i < arTramos.size(); i++)
			{
				CenOpeProcaTramosData tramoData = (CenOpeProcaTramosData)arTramos.get(i);
				for (int j = 0; j < objTramosESIM.length; j++)
				{
					Timestamp tsFecIni = (Timestamp)objTramosESIM[j][_POS_FEC_INI]; 
					Timestamp tsFecFin = (Timestamp)objTramosESIM[j][_POS_FEC_FIN]; 
					// A tramo matches when its start is at or after the saved start and before the
					// saved end. A saved tramo 00:00–08:00 matches merged tramos starting at 00:00
					// or 06:00 but not at 08:00; when several match, the last one wins.
					if ((tramoData.getFecIniTramo().after(tsFecIni) || tramoData.getFecIniTramo().equals(tsFecIni)) && 
						tramoData.getFecIniTramo().before(tsFecFin))
					{
						if (objTramosESIM[j][_POS_ESIM_NOTA] != null)
						{
							tramoData.setNotaAseto(objTramosESIM[j][_POS_ESIM_NOTA].toString());
						}
						// The saved disposition is applied only if it is among the tramo's
						// possible dispositions, so a disposition no longer valid for the
						// available groups is ignored while the note is still copied.
						if (tramoData.isAsetoInAsetosPosibles(new Long(objTramosESIM[j][_POS_ESIM_ID_DISP].toString())))
						{
							tramoData.setIdSecDisposition(new Long(objTramosESIM[j][_POS_ESIM_ID_DISP].toString()));
						}
					}
				}
			}		
		}
	}


	/**
	 * Returns the saved ESIM tramo rows for a plan date and UP code, or null when there are none;
	 * columns are read through the _POS_ ESIM constants.
	 */
	private static Object[][] obtainValuesESIMProcaQS(ExecuteObject object, Date fechaPlan, String codUP)
		throws SQLException, CenBusinessRuleException, GcqsQuerySystemException,
		GcgcCorruptedRegisterException, InvalidRequest
	{
		Object[][] objArg     = (Object[][])null ;
        Object[][] objValues  = (Object[][])null ;
        Object[] objRow       = null           ;
        List listData         = null           ;
        List listValues       = null           ;
        String s_date         = null           ;
        objArg = new Object[_NUM_QRYS_PROCA_ESIM][_NUM_ARGS_PROCA_ESIM];
        objArg[0][0]   = new Timestamp(fechaPlan.getTime());
        objArg[0][1]   = codUP;

        listData = CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_PROCA_ESIM, 
        		object.getRequest(), object.getConnection());
        
        if ((listData != null) && (!listData.isEmpty()) )
        {
//      	    Obtenemos los resultados de la consulta
    	    listValues = (List)(((Vector) listData).elementAt(0));
    	    if ((listValues != null) && (!listValues.isEmpty()))
    	    {
//    			si ha ido bien, obtengo los valores
    	        int INT_ROWS = listValues.size();
    	        objValues    = new Object[INT_ROWS][_NUM_COLS_PROCA_ESIM];
    	        for(int i = (INT_ROWS-1); i >= 0; i-- )
    	        {
    	            objRow = new Object[_NUM_COLS_PROCA_ESIM];
    	            objRow = (Object[])(((Vector)listValues).elementAt(i));
    	            objValues[i] = objRow;
    	        }     
            }
        } 
		return objValues;
	}

	
	/**
	 * Returns the disposition rows for a set of group ids, or null when there are none; the whole
	 * id array goes to the query as one argument.
	 */
	private static Object[][] obtainValuesESIMQS(ExecuteObject object, String[] strIdSecEles)
		throws SQLException, CenBusinessRuleException, GcqsQuerySystemException,
		GcgcCorruptedRegisterException, InvalidRequest
	{
		Object[][] objArg     = (Object[][])null ;
        Object[][] objValues  = (Object[][])null ;
        Object[] objRow       = null           ;
        List listData         = null           ;
        List listValues       = null           ;
        String s_date         = null           ;
        objArg = new Object[_NUM_QRYS_ASSETOS_ESIM][_NUM_ARGS_ASSETOS_ESIM];
        objArg[0][0]   = strIdSecEles;

        listData = CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_ASSETOS_ESIM, 
        		object.getRequest(), object.getConnection());
        
        if ((listData != null) && (!listData.isEmpty()) )
        {
//      	    Obtenemos los resultados de la consulta
    	    listValues = (List)(((Vector) listData).elementAt(0));

    	    if ((listValues != null) && (!listValues.isEmpty()))
    	    {
//    			si ha ido bien, obtengo los valores
    	        int INT_ROWS = listValues.size();
    	        objValues    = new Object[INT_ROWS][_NUM_COLS_QS_ASSETOS_ESIM];
    	        for(int i = (INT_ROWS-1); i >= 0; i-- )
    	        {
    	            objRow = new Object[_NUM_COLS_QS_ASSETOS_ESIM];
    	            objRow = (Object[])(((Vector)listValues).elementAt(i));
    	            objValues[i] = objRow;
    	        }     
            }
        } 
		return objValues;
	}

	
	/**
	 * Sets calIni to the start of dateIni's day and calFin to 23:59:59 of dateFin's day, in the
	 * default time zone. Callers pass their own Calendar objects to receive the results.
	 */
	public static void calculateDates (Date dateIni, Date dateFin, Calendar calIni, Calendar calFin)
	{
        Calendar calFecIni = Calendar.getInstance();
        Calendar calFecFin = Calendar.getInstance();
        calFecIni.setTime(dateIni);
        calFecFin.setTime(dateFin);
//    	Inicio del primer día y final del último día del intervalo
        calIni.set(calFecIni.get(Calendar.YEAR),
        		   calFecIni.get(Calendar.MONTH),
        		   calFecIni.get(Calendar.DATE),
        		   0,  //HOUR_OF_DAY
        		   0,  //MINUTE
        		   0); //SECOND
        // Milliseconds keep whatever the Calendar held, which is why getPlanDiario clears the
        // nanoseconds of both timestamps.
        calFin.set(calFecFin.get(Calendar.YEAR),
     		       calFecFin.get(Calendar.MONTH), 
     			   calFecFin.get(Calendar.DATE),
     			   23, //HOUR_OF_DAY
     			   59, //MINUTE
     			   59); //SECOND
	}

	/**
	 * Builds plan header data from a daily plan row; plan id, state and lock columns must be
	 * non-null, while user, validation date and market type are optional.
	 */
	private static CenOpeProcaPlanData setDataPlanDiario(Object[] objPlan)
	{
		CenOpeProcaPlanData planData = new CenOpeProcaPlanData();
		planData.setIdPlan(new Long(objPlan[_POS_ID_PLAN].toString()));
		planData.setCodEstado(objPlan[_POS_COD_ESTADO].toString());
		if (objPlan[_POS_USU_CONV] != null)
		{
			planData.setCodUsuarioConv(objPlan[_POS_USU_CONV].toString());
		}
		if (objPlan[_POS_FEC_CONV] != null)
		{
			Timestamp dFecConv = (Timestamp) objPlan[_POS_FEC_CONV];
			planData.setFecConvalida(dFecConv);
		}
		planData.setOptimistLock(new Long(objPlan[_POS_PLAN_OPTLOCK].toString()));
		if (objPlan[_POS_PLAN_TIPO_MERCADO] != null)
		{
			planData.setTipoMercado(objPlan[_POS_PLAN_TIPO_MERCADO].toString());
		}
		return planData;
	}
	
	/**
	 * Builds plan header data from a decadal row, setting both the decadal id and the plan id; the
	 * row's lock goes to the decadal lock, and plan lock and market type are left unset.
	 */
	private static CenOpeProcaPlanData setDataPlanDecadale(Object[] objPlan)
	{
		CenOpeProcaPlanData planData = new CenOpeProcaPlanData();
		planData.setIdDecadale(new Long(objPlan[_POS_DECAD_ID_DECAD].toString()));
		planData.setIdPlan(new Long(objPlan[_POS_DECAD_ID_PLAN].toString()));
		planData.setCodEstado(objPlan[_POS_DECAD_COD_ESTADO].toString());
		
		if (objPlan[_POS_DECAD_USU_CONV] != null)
		{
			planData.setCodUsuarioConv(objPlan[_POS_DECAD_USU_CONV].toString());
		}
		if (objPlan[_POS_DECAD_FEC_CONV] != null)
		{
			Timestamp dFecConv = (Timestamp) objPlan[_POS_DECAD_FEC_CONV];
			planData.setFecConvalida(dFecConv);
		}
		planData.setOlDecadale(new Long(objPlan[_POS_DECAD_OPTLOCK].toString()));
		return planData;
	}
	
	/**
	 * Availability value of an available group or tramo, compared in the build and merge methods
	 * before a group is recorded as available.
	 */
	private static final int _DISPONIBLE     =  1;
    private static final int _UNO    = 1;
    private static final int _DOS    = 2;
    /**
     * Power margin per group that keeps minimum power below maximum power; multiplied by the
     * imposed-group count, at least 1.
     */
    private static final double _CERO_COMA_UNO = 0.1;

}
