/*
 * Maintains planning records through the persistence classes: a planning row, its detail rows, a
 * linked cabecera row and history rows, each change checked against optimistic-lock values and an
 * adjustment duplicate rule. managementPlanif is called once per detail of a batch. For a new
 * planning, the counter-0 call inserts the planning and its cabecera, and the caller feeds their
 * ids to the later calls. For an existing planning, only the last call writes the planning row.
 * Each managementPlanif call first reloads the class-wide program-type and operator constants
 * through loadCtes. managementPlanif and both delete methods then refresh report flag dates for
 * the affected gas day through CenShpFechasBalancesHelper, while approve writes a history row
 * before changing the planning state.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.persistence.gc.CenshpGcCabeceras;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcPlanif;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcPlanifDet;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcPlanifHistorico;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Holds only static methods behind a private constructor and works on the connection carried by
 * the request header. None of its methods commits or rolls back, so grouping these writes into one
 * transaction is left to whoever owns that connection.
 */
public final class CenBdiShpPlanningHelper {

    /**
	 * Claves de los mensajes de error
	 */
	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
	/**
	 * Keys looked up in the CenBdiResourceBundle to build exception text. CorruptedData is used
	 * when the persistence layer raises GcgcCorruptedRegisterException. RegisterNotFound takes one
	 * argument naming the missing record. RegisterWasModified reports an optimistic-lock mismatch.
	 */
	private static final String CEN_ERR_CORRUPTED_DATA = "CorruptedData";
	private static final String CEN_ERR_REG_EXI = "RegisterNotFound";
	private static final String CEN_ERR_REG_MOD = "RegisterWasModified";
	
	/**
	 * PlanifAdjustDelete is raised by deletePlanning when the planning it reads has a null id.
	 * PlanifAdjustExists is raised by managementPlanif when the adjustment duplicate query returns
	 * any row.
	 */
	private static final String CEN_ERR_NOT_DEL = "PlanifAdjustDelete";
	private static final String CEN_ERR_CODE_EXISTS = "PlanifAdjustExists";
	/**
	 * Codigo error multiuso
	 */
	private static final int ERROR_BUSINESS_CODE = -100;
	/**
	 * Codigo error de reglas de negocio
	 */
	private static final long CEN_INV_BUSINESS_ERROR_CODE = 100L;

	/**
	 * Constructor.
	 */
	private CenBdiShpPlanningHelper() {
	}
	
	/**
	 * Filled by loadCtes from global configuration. These are class-wide statics rewritten on
	 * every managementPlanif call, so every caller sees the values loaded last, and they hold
	 * empty strings until loadCtes has run.
	 */
	private static String cteProgNominacion = "";
	private static String cteProgRenominacion = "";
	private static String cteProgAjsute = "";
	private static String cteProgSemanales = "";
	/**
	 * The two operator values are stamped onto every cabecera row that managementPlanif creates,
	 * through setOperadorenvia and setOperadorrecibe.
	 */
	private static String cteOperadorEnvia = "";
	private static String cteOperadorRecibe = "";
	
	/**
	 * Written through setProgramaAct on every planning, detail, cabecera and history row this
	 * class inserts, so those rows record which program created them.
	 */
	private static final String NAME_CLASS ="com.cydenex.ocen.shp.helper.CenBdiShpPlanningHelper";

	

	/**
	 * <p>
	 * Management of Planning and Detail Planning.
	 * </p>
	 *
	 * @param header -
	 *            Request header for the session.
	 * @param bundle -
	 *            Resource bundle for error message internationalization
	 *            purposes.
	 * @param planningData -
	 *            Data for planning data to modifi.
	 * @param numDetailPlanif -
	 *            Size for Planning Detail.
	 * @param counter -
	 *            Specifies index for numDetailPlanif.    
	 * @param lIdGcPlanifAnt -
	 *            Specifies number previous of numDetailPlanif with the mismo Codigo and Detalle.
	 * @param lIdGcCabeceraAnt -
	 *            Specifies number previous of header, if you have the mismo Codigo and Detalle.
	 * @return array list where first element is the 'ID_GC_PLANIF', second 
	 *              'ID_GC_CABECERAS' and third the 'OPTIMIST_LOCK' value (1 on insert).   
	 * @throws BusinessRuleException
	 *             If a Business Rule apply or a general Exception is
	 *             detected.
	 */
	public static ArrayList managementPlanif(CenRqHeaderData header,
			ResourceBundle bundle, CenBdiShpPlanningData planningData, 
			int numDetailPlanif, int counter,
			long lIdGcPlanifAnt, long lIdGcCabeceraAnt)
	throws BusinessRuleException {

		CenshpGcPlanif planifData = null;
		CenshpGcPlanifDet detailData = null;
		CenshpGcCabeceras cabeceraData = null;
		String strDate = "";
		// Turns the gas day into a yyyy-MM-dd string, the form in which
		// CenShpFechasBalancesHelper.updateDatesReports receives the date to refresh.
		SimpleDateFormat formatSimpleDate = new SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault());
		
		ArrayList aResults = null;
		
		// LOG
        Log logInstance = null;
        PreparedStatement ps = null;
        ResultSet vs = null;
        
        Long lIdGcPlanif = new Long(0);
        Long lOptimistLock = new Long(0);
        long lNewId = 0L;
        long lIdCliente = 0L;
        String szDetalle = "";
        String szContrato= "";
        String szTipoProg = "";
        Date dtOldDiaGas = null;

        aResults = new ArrayList();

        String query = "";

        // bInsert is true when the request planning id is 0; it holds on every call of that batch
        // and gates the adjustment duplicate check. bInsertDetail is set only for an existing
        // planning whose request detail id is 0, so that detail is inserted instead of updated.
        boolean bInsert = false;
        boolean bInsertDetail = false;

        Long lIdGcCabecera = new Long (0);
        long lNewIdCabecera = 0L;
        // conex is used only for the adjustment duplicate queries; every other persistence call
        // fetches header.getConn() again.
        Connection conex = header.getConn();
        // One timestamp per call, so the creation and update stamps of every row written during
        // this call carry the same value.
        Date dtDate = new Date(System.currentTimeMillis());

        // Inicializacion del Logger.
        logInstance = Log.getInstance();
        logInstance.trace("[" +new Timestamp(System.currentTimeMillis()).toString()+ "]: Comienzo del método managementPlanif");

        try {
        	
        	// Constants are loaded before any read, so the duplicate check and the new cabecera
        	// use current configuration. A lookup failure or an empty constant aborts the call
        	// before anything is written.
        	loadCtes(header.getConn(), bundle);
            // The planning is read for every call, even when the request id is 0. For a new
            // planning, only the counter-0 call replaces this result with a fresh object.
            planifData = CenshpGcPlanif.read(header.getConn(), planningData.getPlanifData().getIdGcPlanif());   
            
            // A planning id of 0 marks a new planning. Only the counter-0 call builds fresh
            // planning and cabecera objects; later calls of the same batch rely on the ids passed
            // in as lIdGcPlanifAnt and lIdGcCabeceraAnt. Every call of a new planning builds one
            // new detail.
            if (planningData.getPlanifData().getIdGcPlanif().longValue() == 0) {
                if (counter == 0) {
                	planifData = new CenshpGcPlanif();
                	cabeceraData = new CenshpGcCabeceras();
                }
                
                detailData = new CenshpGcPlanifDet();
                bInsert =true;
               
            } else { 
            	
                // Existing planning: the planning is read again. The stored detail is loaded when
                // the request carries its id; otherwise a blank detail is prepared and later
                // inserted under this planning.
                planifData = CenshpGcPlanif.read(header.getConn(),
                		planningData.getPlanifData().getIdGcPlanif());
                if (planningData.getDetailData().getIdGcPlanifDet().longValue() != 0) {
                    detailData = CenshpGcPlanifDet.read(header.getConn(),
                    		planningData.getDetailData().getIdGcPlanifDet());
                } else {
                	detailData = new CenshpGcPlanifDet();
                	bInsertDetail = true;
                }

                // The argument of the not-found message is built from the request detail id, even
                // though it is the planning read that came back null.
                if (planifData == null) {
                    Object[] registerNotFoundArg = {
                        "PLANIF: " +
                        planningData.getDetailData().getIdGcPlanifDet().toString()};
                    throw new BusinessRuleException(
                        ((CenBdiResourceBundle) bundle).getString(CEN_ERR_REG_EXI, registerNotFoundArg),
                        CEN_INV_BUSINESS_ERROR_CODE);
                }

                // Optimistic lock check: the lock the client loaded must equal the stored one. For
                // example, if the client sends 3 but another save left 4 stored,
                // RegisterWasModified is thrown before this call inserts or updates anything.
                if (planifData.getOptimistLock() !=
                    planningData.getPlanifData().getOptimistLock().longValue()) {
                    throw new BusinessRuleException(
                        ((CenBdiResourceBundle) bundle).getString(CEN_ERR_REG_MOD),
                        CEN_INV_BUSINESS_ERROR_CODE);
                }

                // The detail lock is compared only for a stored detail; a detail being added has
                // no stored lock to match.
                if (planningData.getDetailData().getIdGcPlanifDet().longValue() != 0) {
                	if (detailData.getOptimistLock() !=
                		planningData.getDetailData().getOptimistLock().longValue()) {
                        throw new BusinessRuleException(
                            ((CenBdiResourceBundle) bundle).getString(CEN_ERR_REG_MOD),
                            CEN_INV_BUSINESS_ERROR_CODE);
                    }
                }
            }
            
            // Planning fields are copied only on the call of a batch that writes the planning: the
            // first for a new planning, the last for an existing one (each call reads it again);
            // other calls touch only the detail. A field that is null in the request keeps its
            // stored value, so null means "leave unchanged", not "clear".
            if (counter == (planningData.getPlanifData().getIdGcPlanif().longValue() == 0 ? 0 : numDetailPlanif - 1)) {
                // In this block, each planning field is copied only when its null flag in the
                // request is clear, so the stored value survives otherwise.
                if (!planningData.getPlanifData().getIdGcPlanifIsNull()) {
                	planifData.setIdGcPlanif(planningData.getPlanifData().getIdGcPlanif());
                }
                // A nonzero cabecera id in the request reuses that cabecera. A null or 0 id
                // creates and inserts a new cabecera at once, with a fresh id, this call's
                // timestamp and user, lock 1, the two operator constants, tipoEnvio 1 and idEnvio
                // 0, and links its generated id to the planning. For an existing planning this
                // happens on the last call of the batch.
                if (!planningData.getPlanifData().getIdGcCabecerasIsNull() &&
                		planningData.getPlanifData().getIdGcCabeceras().longValue() != 0) {
                	planifData.setIdGcCabeceras(planningData.getPlanifData().getIdGcCabeceras());
                    
                } else {	
                    
                	// The counter-0 call of a new planning already built this object. The
                	// existing-planning path reaches here with null on its last call, so one is
                	// created.
                	if (cabeceraData == null) {
                		cabeceraData = new CenshpGcCabeceras();
                	}
                	cabeceraData.newId(header.getConn());
                	cabeceraData.setFecHorCreacionExtended(dtDate);
                	cabeceraData.setProgramaAct(NAME_CLASS);
                	cabeceraData.setFecHorActExtended(dtDate);
                	cabeceraData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                	cabeceraData.setOptimistLock(1L);	
                	cabeceraData.setFechaEnvioExtended(dtDate);
                	cabeceraData.setFecHorActExtended(dtDate);
                	cabeceraData.setOperadorenvia(cteOperadorEnvia);
                	cabeceraData.setOperadorrecibe(cteOperadorRecibe);
                	cabeceraData.setTipoEnvio(1L);
                	cabeceraData.setIdEnvio(0L);
                	
                    // Inserted ahead of the planning, because the planning stores the cabecera id
                    // that is read back on the next line.
                    cabeceraData.insert(header.getConn());

                    lNewId = cabeceraData.getIdGcCabeceras();
                    planifData.setIdGcCabeceras(lNewId);
                    
                }
                if (!planningData.getPlanifData().getTipoProgIsNull()) {
                	planifData.setTipoProg(planningData.getPlanifData().getTipoProg());
                }
                if (!planningData.getPlanifData().getDetalleIsNull()) {
                	planifData.setDetalle(planningData.getPlanifData().getDetalle());
                }
                if (!planningData.getPlanifData().getIdClienteIsNull()) {
                	planifData.setIdCliente(planningData.getPlanifData().getIdCliente());
                }
                // The planning lock is taken from the request. For an existing planning, the check
                // above has already forced it to equal the stored value.
                if (!planningData.getPlanifData().getOptimistLockIsNull()) {
                	planifData.setOptimistLock(planningData.getPlanifData().getOptimistLock());
                }
                if (!planningData.getPlanifData().getTiporvIsNull()) {
                	planifData.setTiporv(planningData.getPlanifData().getTiporv());
                }
                if (!planningData.getPlanifData().getMercadoIsNull()) {
                	planifData.setMercado(planningData.getPlanifData().getMercado());
                }
                if (!planningData.getPlanifData().getEstructuraIsNull()) {
                	planifData.setEstructura(planningData.getPlanifData().getEstructura());
                }
                if (!planningData.getPlanifData().getCodigoIsNull()) {
                	planifData.setCodigo(planningData.getPlanifData().getCodigo());
                }
                if (!planningData.getPlanifData().getVersionIsNull()) {
                	planifData.setVersion(planningData.getPlanifData().getVersion());
                }
                if (!planningData.getPlanifData().getFechaInicialIsNull()) {
                    // Request timestamps are turned into java.sql.Date through getTime, which
                    // carries the same millisecond value into the extended setter.
                    planifData.setFechaInicialExtended(new Date (planningData.getPlanifData().getFechaInicial().getTime()));
                }
                if (!planningData.getPlanifData().getFechaFinalIsNull()) {
                    planifData.setFechaFinalExtended(new Date (planningData.getPlanifData().getFechaFinal().getTime()));
                }
                if (!planningData.getPlanifData().getEstadoIsNull()) {
                	planifData.setEstado(planningData.getPlanifData().getEstado());
                }
                if (!planningData.getPlanifData().getObservacionesIsNull()) {
                	planifData.setObservaciones(planningData.getPlanifData().getObservaciones());
                }
                if (!planningData.getPlanifData().getObservViabilidadIsNull()) {
                	planifData.setObservViabilidad(planningData.getPlanifData().getObservViabilidad());
                }
                if (!planningData.getPlanifData().getCongestionIsNull()) {
                	planifData.setFlagCongestion(planningData.getPlanifData().getCongestion());
                } 
                // The planning update stamp and user are set only on the call that copies planning
                // fields, so other calls of the batch leave them alone.
                planifData.setFecHorActExtended(dtDate);
                planifData.setCodUsuarioAct(Long.toString(header.getUser().getId()));                    
            }
            
            // The detail id is copied only when it is present and nonzero. A new detail keeps the
            // id that its later newId call assigns.
            if (!planningData.getDetailData().getIdGcPlanifDetIsNull() && 
            		planningData.getDetailData().getIdGcPlanifDet().longValue() != 0) {
                detailData.setIdGcPlanifDet(planningData.getDetailData().getIdGcPlanifDet());
            }                
            // The stored gas day is captured before it is overwritten, and only when the stored
            // detail had one. A new detail leaves dtOldDiaGas null, so the report refresh then
            // uses the request day.
            if (!planningData.getDetailData().getDiaGasIsNull()) {
                if (!detailData.isNullDiaGas()) {
                	dtOldDiaGas = detailData.getDiaGas();
                }
                detailData.setDiaGasExtended(new Date (planningData.getDetailData().getDiaGas().getTime()));
            }
            if (!planningData.getDetailData().getPuntoConexIsNull()) {
            	detailData.setPuntoConex(planningData.getDetailData().getPuntoConex());
            }
            if (!planningData.getDetailData().getEnergiaIsNull()) {
            	detailData.setEnergia(planningData.getDetailData().getEnergia());
            }
            // Unlike most detail fields, EnergiaMaxHora, Motivo, EnergiaEstimada and Resto are
            // cleared when the request leaves them null. A client must therefore resend their
            // current values on every update, or the stored values are lost.
            if (!planningData.getDetailData().getEnergiaMaxHoraIsNull()) {
            	detailData.setEnergiaMaxHora(planningData.getDetailData().getEnergiaMaxHora());
            } else {
            	detailData.setNullEnergiaMaxHora();
            }
            if (!planningData.getDetailData().getViabilidadIsNull()) {
            	detailData.setViabilidad(planningData.getDetailData().getViabilidad());
            }
            if (!planningData.getDetailData().getMotivoIsNull()) {
            	detailData.setMotivo(planningData.getDetailData().getMotivo());
            } else {
            	detailData.setNullMotivo();
            }
            if (!planningData.getDetailData().getOptimistLockIsNull()) {
            	detailData.setOptimistLock((planningData.getDetailData().getOptimistLock()));
            }
            if (!planningData.getDetailData().getContratoIsNull()) {
            	detailData.setContrato(planningData.getDetailData().getContrato());
            }
            if (!planningData.getDetailData().getDetalleListaIsNull()) {
            	detailData.setDetalleLista(planningData.getDetailData().getDetalleLista());
            }
            if (!planningData.getDetailData().getIndicadorIsNull()) {
            	detailData.setIndicador(planningData.getDetailData().getIndicador());
            }
            if (!planningData.getDetailData().getCodCasacionIsNull()) {
            	detailData.setCodcasacion(planningData.getDetailData().getCodCasacion());
            }
            if (!planningData.getDetailData().getProcedenciaIsNull()) {
            	detailData.setProcedencia(planningData.getDetailData().getProcedencia());
            }
            if (!planningData.getDetailData().getFechaCasacionIsNull()) {
            	detailData.setFechahoracasacion(new Date(planningData.getDetailData().getFechaCasacion().getTime()));
            }            
            if (!planningData.getDetailData().getContraparteIsNull()) {
            	detailData.setContraparte(planningData.getDetailData().getContraparte());
            }            
            if (!planningData.getDetailData().getEnergiaEstimadaIsNull()) {
            	detailData.setEnergiaEstimada(planningData.getDetailData().getEnergiaEstimada());
            } else {
            	detailData.setNullEnergiaEstimada();
            }            
            if (!planningData.getDetailData().getBuqueIsNull()) {
            	detailData.setIdInvBuque(planningData.getDetailData().getBuque());
            }             
            if (!planningData.getDetailData().getCisternasIsNull()) {
            	detailData.setCisternas(planningData.getDetailData().getCisternas());
            }
            if (!planningData.getDetailData().getRestoIsNull()) {
            	detailData.setResto(planningData.getDetailData().getResto());
            } else {
                detailData.setNullResto();
            }
                
            if (!planningData.getDetailData().getInfraestructIsNull()) {
            	detailData.setInfraestruct(planningData.getDetailData().getInfraestruct());
            }  
            if (!planningData.getDetailData().getPlantaIsNull()) {
            	detailData.setPlanta(planningData.getDetailData().getPlanta());
            }   
            if (!planningData.getDetailData().getPlantaDescIsNull()) {
            	detailData.setPlantaDesc(planningData.getDetailData().getPlantaDesc());
            }             
            
          /**
           * Una programación de tipo "Nominacion, Renominacion" 
           * no puede tener mas de una programacion tipo "Ajuste" en el mismo dia, mismo cliente y mismo contrato
           */            
            if (bInsert && planningData.getPlanifData().getTipoProg().toString().equals(cteProgAjsute)){
            	
            	// The duplicate check keys come from the request: client and detalle from the
            	// planning, gas day and contract from this detail. Each detail of a batch is
            	// checked against its own day and contract.
            	szDetalle = planningData.getPlanifData().getDetalle();
        		lIdCliente = planningData.getPlanifData().getIdCliente();
        		Timestamp diaGas = planningData.getDetailData().getDiaGas();				
        		szContrato = planningData.getDetailData().getContrato();
        		szTipoProg = planningData.getPlanifData().getTipoProg();
        		
        		// With the type equal to cteProgSemanales, a stored planning of the nominación,
        		// renominación or cteProgAjsute type counts as a clash when it matches the same
        		// client, detalle, calendar gas day and contract.
        		if (szTipoProg.equals(cteProgSemanales)){
                	query = "SELECT PLA.id_gc_planif, PLA.id_cliente, PLA.detalle, DET.dia_gas, DET.contrato " +
							"FROM censhp_gc_planif PLA, censhp_gc_planif_det DET " +
							"WHERE (PLA.tipo_prog = ? " +
							"OR PLA.tipo_prog = ? "+ 
							"OR PLA.tipo_prog = ? ) " +
							"AND PLA.id_cliente = ? " +
							"AND PLA.detalle = ? " +
							"AND TRUNC(DET.DIA_GAS) = TRUNC( ? ) " +		
							"AND PLA.id_gc_planif=DET.id_gc_planif " +
							"AND DET.contrato=? ";
        		
                    // The bind order must follow the placeholders: the three type constants, then
                    // client, detalle, gas day and contract.
                    ps = conex.prepareStatement(query);
          
                    ps.setString(1, cteProgNominacion);
                    ps.setString(2, cteProgRenominacion);
                    ps.setString(3, cteProgAjsute);            
                    ps.setLong(4, lIdCliente);
                    ps.setString(5, szDetalle);
                    ps.setTimestamp(6, diaGas);
                    ps.setString(7, szContrato);

                    // Only existence matters, so the first row is enough to reject the request
                    // with PlanifAdjustExists.
                    vs = ps.executeQuery();                   
                    if(vs.next()) {
                    	throw new BusinessRuleException(
                            ((CenBdiResourceBundle) bundle).getString(CEN_ERR_CODE_EXISTS),
                            CEN_INV_BUSINESS_ERROR_CODE);  
                    }
                }else if (szTipoProg.equals(cteProgAjsute)){
                	// A stored cteProgAjsute planning for the same client, detalle and contract on
                	// the same day blocks this one. TRUNC on both sides compares calendar days: a
                	// detail at 06:00 clashes with a stored one at 00:00 that day, but not with
                	// one on the next day.
                	query = "SELECT PLA.id_gc_planif, PLA.id_cliente, PLA.detalle, DET.dia_gas, DET.contrato " +
							"FROM censhp_gc_planif PLA, censhp_gc_planif_det DET " +
							"WHERE PLA.tipo_prog = ? " +
							"AND PLA.id_cliente= ? " +
							"AND PLA.detalle= ? " +
							"AND TRUNC(DET.DIA_GAS) = TRUNC( ? ) " +		
							"AND PLA.id_gc_planif=DET.id_gc_planif " +
							"AND DET.contrato=? ";
                    // Only one of the two branches runs per call, so the finally block has a
                    // single statement and result set to close.
                    ps = conex.prepareStatement(query);
          
                    ps.setString(1, cteProgAjsute);
					ps.setLong(2, lIdCliente);
					ps.setString(3, szDetalle);
					ps.setTimestamp(4, diaGas);
                    ps.setString(5, szContrato);

                    vs = ps.executeQuery();                   
                    if(vs.next()) {
                    	throw new BusinessRuleException(
                            ((CenBdiResourceBundle) bundle).getString(CEN_ERR_CODE_EXISTS),
                            CEN_INV_BUSINESS_ERROR_CODE);  
                    }
                }	
            } 
             
            // The detail update stamp and user are set on every call, whereas the planning stamps
            // are set only on the call that writes the planning.
            detailData.setFecHorActExtended(dtDate);        
            detailData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
            
            if (planningData.getPlanifData().getIdGcPlanif().longValue() == 0) {
            	if (counter == 0) { 
            		// The planning gets its id and creation stamp and is inserted before the
            		// detail, so the detail can reference lNewId. Its cabecera id was already set
            		// in the copy block of this same call.
            		planifData.newId(header.getConn());
            		planifData.setFecHorCreacionExtended(dtDate);
            		planifData.setProgramaAct(CenBdiShpPlanningHelper.NAME_CLASS);
            		planifData.insert(header.getConn());		
            		lNewId = planifData.getIdGcPlanif();
            		lNewIdCabecera = planifData.getIdGcCabeceras();
                
            	} else {
            		// Later calls of a new batch take both ids from the caller. The caller must
            		// pass the first two elements that the counter-0 call returned.
            		lNewId = lIdGcPlanifAnt;
                	lNewIdCabecera  = lIdGcCabeceraAnt;            		
            	}
            	// Each call of a new planning inserts exactly one detail row, stamped with its own
            	// new id and this call's creation time.
            	detailData.newId(header.getConn());
            	detailData.setFecHorCreacionExtended(dtDate);
            	detailData.setProgramaAct(CenBdiShpPlanningHelper.NAME_CLASS);
            	if (!planningData.getPlanifData().getIdGcPlanifIsNull()) {
            		detailData.setIdGcPlanif(lNewId);
            	}
            	detailData.insert(header.getConn());	
            	// Example for a new planning with three details: call 0 inserts planning P and
            	// cabecera C and returns [P, C, 1]. Calls 1 and 2 receive P and C, each insert a
            	// detail under P, and return [P, C, 1] as well.
            	if (counter == 0) {
            		aResults.add(new Long(planifData.getIdGcPlanif()));
                    aResults.add(new Long(planifData.getIdGcCabeceras()));
            	} else {
            		aResults.add(new Long(lIdGcPlanifAnt));
            		aResults.add(new Long(lIdGcCabeceraAnt));
            	}
                // The third element is the fixed value 1 on both branches; it is not read from the
                // inserted row.
                aResults.add(new Long(1));   
            	
                
            } else {
            	
                // Existing planning: the detail row is inserted when it had no id in the request,
                // otherwise the stored detail is updated.
                if (bInsertDetail) { 
                	detailData.newId(header.getConn());
                	detailData.setFecHorCreacionExtended(dtDate);
                	detailData.setProgramaAct(CenBdiShpPlanningHelper.NAME_CLASS);
                	lNewId = planningData.getPlanifData().getIdGcPlanif();

                    if (!planningData.getPlanifData().getIdGcPlanifIsNull()) {
                    	detailData.setIdGcPlanif(lNewId);
                    }

                    detailData.insert(header.getConn());
                } else {
                    detailData.update(header.getConn());
                }
                
                // These ids are collected on every call but returned only on the last one. The
                // cabecera id comes from the planning object, which may hold a cabecera created
                // just above.
                lIdGcPlanif = planningData.getPlanifData().getIdGcPlanif();
                lIdGcCabecera = new Long(planifData.getIdGcCabeceras());
                
                // The planning is written only on the last call, after all its details. For three
                // details, calls 0 and 1 write details only and return an empty list. Call 2
                // updates the planning and returns [planning id, cabecera id, lock read after the
                // update].
                if (counter == (numDetailPlanif-1)) {
                	
                	planifData.update(header.getConn());
                	lOptimistLock = new Long (planifData.getOptimistLock());
                     
                     aResults.add(lIdGcPlanif);
                     aResults.add(lIdGcCabecera);
                     aResults.add(lOptimistLock);                   
                }
                
            }
            
            // Actualizamos las fechas de Flags para los informes SHP
            strDate = formatSimpleDate.format(planningData.getDetailData().getDiaGas());
            // A stored detail moved to a later gas day has its reports refreshed from its old day.
            if (dtOldDiaGas != null && dtOldDiaGas.before(planningData.getDetailData().getDiaGas())) {
            	strDate = formatSimpleDate.format(dtOldDiaGas);
            }
            // The same date string goes to each report type. Each type code is fetched again
            // through getGlobalCteString, and the argument 1 is passed unchanged to every call.
            CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_PLANTA, bundle), 1, strDate);
            // The acuerdos report type is refreshed only when the global
            // SHP_ACTIVATE_MANAGEMENT_OBA value is exactly "1".
            if (CenShpShared.getGlobalCteString(header.getConn(), "SHP_ACTIVATE_MANAGEMENT_OBA", bundle).equals("1")){
            	CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_ACUERDOS_OPER, bundle), 1, strDate);
            }
            CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_CONTRATO, bundle), 1, strDate);
            CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_TRANSPORTE, bundle), 1, strDate);
            CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_INF_DIARIO, bundle), 1, strDate);
            CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_INF_DAGREGADO, bundle), 1, strDate);
            // Fin Actualizamos las fechas de Flags para los informes SHP
            
        } catch (GcgcCorruptedRegisterException e) {
        	// Persistence corruption becomes CorruptedData with code -100. SQL errors become the
        	// database-error message with the exception text attached. Rule violations raised
        	// above are logged and rethrown unchanged, keeping code 100.
        	logInstance.error("(" +new Timestamp(System.currentTimeMillis()).toString()+ "): Error (" + e.toString() + ")"); 
            throw new BusinessRuleException(
                ((CenBdiResourceBundle) bundle).getString(CEN_ERR_CORRUPTED_DATA),
                ERROR_BUSINESS_CODE);

        } catch (SQLException e) {
        	logInstance.error("(" +new Timestamp(System.currentTimeMillis()).toString()+ "): Error (" + e.toString() + ")"); 
            throw new BusinessRuleException(
                ERROR_BUSINESS_CODE,
                ((CenBdiResourceBundle) bundle).getString(CEN_ERR_OPERATING_DB),
                e.toString());
        
        }catch (BusinessRuleException e) {
			logInstance.error("[" +new Timestamp(System.currentTimeMillis()).toString()+ "]: Error (" + e.toString() + ")");
			throw e;
		} finally{
            // Closing runs on success and on failure. A close failure throws a new
            // BusinessRuleException, which under Java rules replaces any exception already leaving
            // the try block.
            if (vs != null) {
                try {
                    vs.close();
                } catch (SQLException e) {
                	e.printStackTrace();
                	String message = String_helper.format(bundle
                			.getString(CEN_ERR_OPERATING_DB), e.getMessage(),
                			new Integer(0));
                	throw Exception_helper.convertToCenBusinessRuleException(e,
                			ERROR_BUSINESS_CODE, CEN_ERR_OPERATING_DB, message);
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {
                	e.printStackTrace();
                	String message = String_helper.format(bundle
                			.getString(CEN_ERR_OPERATING_DB), e.getMessage(),
                			new Integer(0));
                	throw Exception_helper.convertToCenBusinessRuleException(e,
                			ERROR_BUSINESS_CODE, CEN_ERR_OPERATING_DB, message);
                }
            }
        }

        return aResults;
    }
   
	/**
	 * <p>
	 * Delete Planning.
	 * </p>
	 * 	 
	 * @param header -
	 *            Request header for the session.
	 * @param bundle -
	 *            Resource bundle for error message internationalization
	 *            purposes.		
	 * @param lIdGcPlanif -
	 *            Planning identifier
	 * @throws BusinessRuleException
	 *             If a Business Rule apply or a general Exception is
	 *             detected.
	 */
	public static void deletePlanning(CenRqHeaderData header,
			ResourceBundle bundle, Long lIdGcPlanif)
	throws BusinessRuleException {

		CenshpGcPlanif planifData = null;
		CenshpGcPlanifDet planifDetData = null;
		CenshpGcPlanifHistorico planifHistoricoData = null;

		Vector vListDetPlanif = null;
		Vector vListHistoricoPlanif = null;
		int iNDet = 0;
		String strDate = "";
		SimpleDateFormat formatSimpleDate = new SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault());
		// LOG
		Log logInstance = null;
		
		logInstance = Log.getInstance();

		try {
			// The planning is read by id; the persistence call decides what comes back for an
			// unknown id.
			planifData = CenshpGcPlanif.read(header.getConn(),
					lIdGcPlanif);
			
			// A planning read back with a null id is rejected with PlanifAdjustDelete before any
			// row is deleted.
			if (planifData.isNullIdGcPlanif()) {
				throw new BusinessRuleException(((CenBdiResourceBundle) bundle)
						.getString(CEN_ERR_NOT_DEL),
						CEN_INV_BUSINESS_ERROR_CODE);
			}
			
			// Las comillas simples se duplican para no romper el literal SQL
			vListHistoricoPlanif = CenshpGcPlanifHistorico.search(header.getConn(), 
					"CODIGO = '"+String.valueOf(planifData.getCodigo()).replace("'", "''")+"' AND DETALLE = '"+String.valueOf(planifData.getDetalle()).replace("'", "''")+"'", null);
			
			// History rows match the planning's codigo and detalle text rather than its id, so
			// every history row with those two values is removed, including those approve wrote. A
			// codigo of O'R is matched as 'O''R'.
			iNDet = vListHistoricoPlanif.size();
			if (iNDet != 0) {
				for (int x = 0; x < iNDet; x++) {
					planifHistoricoData = (CenshpGcPlanifHistorico)vListHistoricoPlanif.elementAt(x); 
					planifHistoricoData.delete(header.getConn());
				}
			}
			
			// Details are found by planning id and deleted one at a time, and each deletion
			// refreshes report dates for that detail's gas day.
			vListDetPlanif = CenshpGcPlanifDet.search(header.getConn(), "ID_GC_PLANIF = '"+planifData.getIdGcPlanif()+"'", null);
			
			iNDet = vListDetPlanif.size();
			if (iNDet != 0) {
				// A planning whose details cover days 1 to 3 refreshes three dates. Two details on
				// the same day refresh that day twice.
				for (int x = 0; x<iNDet; x++) {
					planifDetData = (CenshpGcPlanifDet)vListDetPlanif.elementAt(x); 
					planifDetData.delete(header.getConn());
					
					// Actualizamos las fechas de Flags para los informes SHP
					strDate = formatSimpleDate.format(planifDetData.getDiaGas());
					// Same report sequence as managementPlanif: acuerdos only when
					// SHP_ACTIVATE_MANAGEMENT_OBA is "1", with the same argument 1 and yyyy-MM-dd
					// date.
					CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_PLANTA, bundle), 1, strDate);
		            if (CenShpShared.getGlobalCteString(header.getConn(), "SHP_ACTIVATE_MANAGEMENT_OBA", bundle).equals("1")){
		            	CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_ACUERDOS_OPER, bundle), 1, strDate);
		            }
		            CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_CONTRATO, bundle), 1, strDate);
		            CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_TRANSPORTE, bundle), 1, strDate);
		            CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_INF_DIARIO, bundle), 1, strDate);
		            CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_INF_DAGREGADO, bundle), 1, strDate);
					// Fin Actualizamos las fechas de Flags para los informes SHP				
				}
			}
			
			// The planning row is deleted last, after the history and detail rows that refer to
			// it.
			planifData.delete(header.getConn());
			
		} catch (GcgcCorruptedRegisterException e) {
        	logInstance.error("[" +new Timestamp(System.currentTimeMillis()).toString()+ "]: Error (" + e.toString() + ")"); 
            throw new BusinessRuleException(
                ((CenBdiResourceBundle) bundle).getString(CEN_ERR_CORRUPTED_DATA),
                ERROR_BUSINESS_CODE);
			
		} catch (SQLException e) {
        	logInstance.error("[" +new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]"); 
            throw new BusinessRuleException(
                ERROR_BUSINESS_CODE,
                ((CenBdiResourceBundle) bundle).getString(CEN_ERR_OPERATING_DB),
                e.toString());
        
        } catch (BusinessRuleException e) {
        	logInstance.error("[" +new Timestamp(System.currentTimeMillis()).toString()+ "]: Error (" + e.toString() + ")"); 
			throw e;
		}
	}
	
	/**
	 * <p>
	 * Delete Planning Detail.
	 * </p>
	 * 	 
	 * @param header -
	 *            Request header for the session.
	 * @param bundle -
	 *            Resource bundle for error message internationalization
	 *            purposes.	
	 * @param lIdGcPlanifDet -
	 *            Planning Detail identifier
	 * @throws BusinessRuleException
	 *             If a Business Rule apply or a general Exception is
	 *             detected.
	 */
	public static void deletePlanningDet(CenRqHeaderData header,
			ResourceBundle bundle, Long lIdGcPlanifDet)
	throws BusinessRuleException {

		CenshpGcPlanifDet planifDataDet = null;
		String strDate = "";
		SimpleDateFormat formatSimpleDate = new SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault());
		// LOG
		Log logInstance = null;
		
		logInstance = Log.getInstance();

		try {
			// Only the detail row is read and deleted. Its planning is left untouched, even when
			// this was its last detail.
			planifDataDet = CenshpGcPlanifDet.read(header.getConn(),
					lIdGcPlanifDet);
   
			// The gas day used below comes from the object read before the delete, so it reflects
			// the stored detail.
			planifDataDet.delete(header.getConn());
			
			// Actualizamos las fechas de Flags para los informes SHP
			strDate = formatSimpleDate.format(planifDataDet.getDiaGas());
			// The report refresh follows the same order and conditions as in managementPlanif, for
			// the deleted detail's day.
			CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_PLANTA, bundle), 1, strDate);
            if (CenShpShared.getGlobalCteString(header.getConn(), "SHP_ACTIVATE_MANAGEMENT_OBA", bundle).equals("1")){
            	CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_ACUERDOS_OPER, bundle), 1, strDate);
            }
            CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_CONTRATO, bundle), 1, strDate);
            CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_TRANSPORTE, bundle), 1, strDate);
            CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_INF_DIARIO, bundle), 1, strDate);
            CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle, CenShpShared.getGlobalCteString(header.getConn(), CenShpShared._CTE_TYPE_INF_DAGREGADO, bundle), 1, strDate);
			// Fin Actualizamos las fechas de Flags para los informes SHP
			
		} catch (GcgcCorruptedRegisterException e) {
        	logInstance.error("[" +new Timestamp(System.currentTimeMillis()).toString()+ "]: Error (" + e.toString() + ")"); 
            throw new BusinessRuleException(
                ((CenBdiResourceBundle) bundle).getString(CEN_ERR_CORRUPTED_DATA),
                ERROR_BUSINESS_CODE);
			
		} catch (SQLException e) {
        	logInstance.error("[" +new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]"); 
            throw new BusinessRuleException(
                ERROR_BUSINESS_CODE,
                ((CenBdiResourceBundle) bundle).getString(CEN_ERR_OPERATING_DB),
                e.toString());
        
        } catch (BusinessRuleException e) {
        	logInstance.error("[" +new Timestamp(System.currentTimeMillis()).toString()+ "]: Error (" + e.toString() + ")"); 
			throw e;
		}
	}
    

	/**
     * Carga las CTEs globales necesarias para la gestión de la planificación:
     * tipos de programación (nominación, renominación, ajuste, semanal)
     * y operadores que envían y reciben.
     * 
     * @param conn Conexión a base de datos
     * @param errorBundle Bundle con los mensajes de error
     * @throws BusinessRuleException Si falla la carga o alguna constante está vacía.
     */
	public static void loadCtes(Connection conn, ResourceBundle errorBundle) throws BusinessRuleException{

        // Six lookups run in a fixed order. Any exception, SQL or otherwise, becomes ErrorLoadCtes
        // with CenShpShared.ERROR_CODE and the original is not passed on. A failure part way
        // through leaves the fields loaded before it already updated.
        try {
			cteProgNominacion = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_NOMINACION", errorBundle);
			cteProgRenominacion = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_RENOMINACION", errorBundle);
			cteProgAjsute = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_AJUSTE", errorBundle);
			cteProgSemanales = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_PROGRAMACION_SEMANAL", errorBundle);
			cteOperadorEnvia = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_SAGGAS", errorBundle);
			cteOperadorRecibe = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_ENAGAS", errorBundle);
		} catch (SQLException e) {
			throw new BusinessRuleException(errorBundle.getString("ErrorLoadCtes"), CenShpShared.ERROR_CODE);
		} catch (Exception e) {
			throw new BusinessRuleException(errorBundle.getString("ErrorLoadCtes"), CenShpShared.ERROR_CODE);
		}
		
		// Empty values are rejected too. The duplicate check compares tipo_prog against the type
		// constants, and new cabecera rows take the operator values.
		if (cteProgNominacion.equals("") || cteProgRenominacion.equals("") || 
				cteProgAjsute.equals("") || cteProgSemanales.equals("") ||
				cteOperadorEnvia.equals("") || cteOperadorRecibe.equals(""))
		throw new BusinessRuleException(errorBundle.getString("ErrorLoadCtes"), CenShpShared.ERROR_CODE);
	}

      
  
    /**
	 * <p>
	 * Approve Planning.
	 * </p>
	 *
	 * @param header -
	 *            Request header for the session.
	 * @param bundle -
	 *            Resource bundle for error message internationalization
	 *            purposes.
	 * @param pIdGcPlanif -
	 *            Planning identifier.
	 * @param lOptimist -
	 *            Planning optimistLock.
	 * @param szCodigo -
	 *            Planning detail codigo.
	 * @param szUsuario -
	 *            Planning detail usuario.
	 * @param lStatus -
	 *            Planning detail status.
	 * @param szDetalle -
	 *            Planning detail detalle.
	 * @param szComentarios -
	 *            Planning detail comentarios.
	 * @return array list where first element is the 'ID_GC_PLANIF', second 
	 *              'OPTIMIST_LOCK' value.   
	 * @throws BusinessRuleException
	 *             If a Business Rule apply or a general Exception is
	 *             detected.
	 */
    public static ArrayList approve(CenRqHeaderData header, ResourceBundle bundle,
        Long pIdGcPlanif, Long lOptimist, String szCodigo, String szUsuario, Long lStatus, String szDetalle,
        String szComentarios) throws BusinessRuleException, InvalidResult  {

        CenshpGcPlanif planifData = null;
        CenshpGcPlanifHistorico planifHistoricoData = null;
        ArrayList aResults = null;

        aResults = new ArrayList();
        Long lIdGcPlanif = new Long(0);
        Long lOptimistLock = new Long(0);
        Long lVersion = new Long(0);
        String szVersion = "";
        long lIdPlanif = 0L;

        // LOG
        Log logInstance = null;

        logInstance = Log.getInstance();
        Date dtDate = new Date(System.currentTimeMillis());
            logInstance.trace("[" +new Timestamp(System.currentTimeMillis()).toString()+ "]: Comienzo del método approve");     
            try { 
            
                // The Long identifier is unboxed to read the planning.
                lIdPlanif = pIdGcPlanif;                   
                planifData = CenshpGcPlanif.read(header.getConn(), lIdPlanif);
                                
                // A missing planning raises RegisterNotFound naming the requested id, and a lock
                // mismatch raises RegisterWasModified. Neither is caught below, so both leave
                // without the error log that the other catch blocks write.
                if (planifData == null) {
                    Object[] registerNotFoundArg = {
                        "PLANNING_ID: '" + pIdGcPlanif + "'"};
                    throw new BusinessRuleException(
                        ((CenBdiResourceBundle) bundle).getString(CEN_ERR_REG_EXI, registerNotFoundArg),
                        CEN_INV_BUSINESS_ERROR_CODE);
                }

                if (planifData.getOptimistLock() != lOptimist.longValue()) {
                    throw new BusinessRuleException(
                        ((CenBdiResourceBundle) bundle).getString(CEN_ERR_REG_MOD),
                        CEN_INV_BUSINESS_ERROR_CODE);
                }
   
                // The planning's current version is stored as text in the history row; for
                // example, version 2 is recorded as "2".
                lVersion = new Long(planifData.getVersion());
                szVersion = lVersion.toString();
                                         
            	// The history row takes codigo, usuario, estado, detalle and comentarios from the
            	// caller's arguments, not from the planning. deletePlanning finds history by the
            	// planning's codigo and detalle, so only rows whose szCodigo and szDetalle match
            	// the planning are removed with it.
            	planifHistoricoData = new CenshpGcPlanifHistorico();
            	planifHistoricoData.newId(header.getConn());
            	planifHistoricoData.setCodigo(szCodigo);
            	planifHistoricoData.setUsuario(szUsuario);
            	planifHistoricoData.setEstado(lStatus);
            	planifHistoricoData.setFecHorActExtended(dtDate);
            	planifHistoricoData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
            	planifHistoricoData.setOptimistLock(1L);
            	planifHistoricoData.setDetalle(szDetalle);
            	planifHistoricoData.setComentarios(szComentarios);
            	
            	planifHistoricoData.setFecHorCreacionExtended(dtDate);
            	planifHistoricoData.setProgramaAct(CenBdiShpPlanningHelper.NAME_CLASS);
            	planifHistoricoData.setVersion(szVersion);
            	// The history insert comes before the planning update, so the row records the
            	// version and state as they stood before this approval.
            	planifHistoricoData.insert(header.getConn());
                                          
            	// Only estado and the update stamp and user change on the planning. The lock is
            	// read back after update rather than set here.
            	planifData.setEstado(lStatus);
            	planifData.setFecHorActExtended(dtDate);
            	planifData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
            	planifData.update(header.getConn());
                                                               
            	lIdGcPlanif = new Long (planifData.getIdGcPlanif());
            	lOptimistLock = new Long (planifData.getOptimistLock());
            	
            	// Returns [planning id, lock after update], so the client can send that lock on
            	// its next call without failing the optimistic check.
            	aResults.add(lIdGcPlanif);
               	aResults.add(lOptimistLock);  
            } catch (SQLException e) {
            	logInstance.error("[" +new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]"); 
                throw new BusinessRuleException(
                    ERROR_BUSINESS_CODE,
                    ((CenBdiResourceBundle) bundle).getString(CEN_ERR_OPERATING_DB),
                    e.toString());
            } catch (GcgcCorruptedRegisterException e) {
            	logInstance.error("[" +new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" + e.toString() + "]"); 
                throw new BusinessRuleException(
                    ((CenBdiResourceBundle) bundle).getString(CEN_ERR_CORRUPTED_DATA),
                    ERROR_BUSINESS_CODE);
            }
        
        return aResults;
    }
	
}
