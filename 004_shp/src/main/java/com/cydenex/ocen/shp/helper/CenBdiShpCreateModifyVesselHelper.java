/*
 * Creates, updates and deletes a vessel together with its tanks and gauges, keeping an inventory
 * row and an element row for each and writing history rows for the vessel. managementVessel drives
 * a save: it writes the vessel row, calls managementTank for each tank, and managementTank calls
 * managementGauge for each gauge. Each new record first gets its inventory id and functional code
 * from managementVesselBDI, which builds the code with generateCodeVessel. All steps of one save
 * share a single timestamp, and afterwards any tank or gauge whose update time differs from it is
 * deleted. Other entry points attach, rewrite or detach correlation tables parsed from compressed
 * Base64 text, and delVessel removes the whole tree. Every method turns SQLException into a
 * BusinessRuleException carrying the database error key.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.bdi.bdinst.domain.CenBdiGenerateCode;
import com.cydenex.ocen.bdi.bdinst.helper.CenBdiInterfasesHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeInventario;
import com.cydenex.ocen.bdi.persistence.CenbdtRelacionesEstados;
import com.cydenex.ocen.shp.persistence.CenshpBuque;
import com.cydenex.ocen.shp.persistence.CenshpCarga;
import com.cydenex.ocen.shp.persistence.CenshpCorrelacion;
import com.cydenex.ocen.shp.persistence.CenshpDescarga;
import com.cydenex.ocen.shp.persistence.CenshpHistoricoBuques;
import com.cydenex.ocen.shp.persistence.CenshpMedidores;
import com.cydenex.ocen.shp.persistence.CenshpTablasCorrelacion;
import com.cydenex.ocen.shp.persistence.CenshpTanque;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcTablaRelacion;
import com.cydenex.ocen.shp.servlets.CenBdiShpUpdateCalculationTablesRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.ICenBdiShpUpdateCalculationTablesRequest;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Coder;
import isf.servlets.CompressCoderImpl;
import isf.servlets.InternationalizationManager;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.BASE64Helper;
import isf.util.log.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Objects;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Holds only static methods and constants with no instance state, so everything a call needs
 * travels through its parameters and the connection held by the request header.
 */
public class CenBdiShpCreateModifyVesselHelper 
{
    /**
     * Message keys resolved through CenBdiResourceBundle.getString; RegisterNotFound takes one
     * argument naming the missing record, while the three NotDelete keys are raised only by
     * delVessel, one for each kind of dependent row that blocks the deletion.
     */
    private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
    private static final String CEN_ERR_CORRUPTED_DATA = "CorruptedData";
    private static final String CEN_ERR_REG_EXI = "RegisterNotFound";
    private static final String CEN_ERR_REG_MOD = "RegisterWasModified";
    private static final String CEN_ERR_NOT_DEL = "NotDeleteByLoadsAssociated";
    private static final String CEN_ERR_NOT_DEL_DWN = "NotDeleteByDownLoadsAssociated";
    private static final String CEN_ERR_NOT_DEL_VES = "NotDeleteByDataAssigned";	


    /**
     * Element type codes stored on the inventory and element rows; when no name is given one of
     * them also becomes the name, so its first three characters become the prefix of the generated
     * code.
     */
    private static final String COD_VESSEL       = "VES";
    private static final String COD_TANK         = "TNK";
    private static final String COD_GAUGE        = "GAU";
    /**
     * Company id, parsed with Long.valueOf and set on each inventory and element row created by
     * managementVesselBDI.
     */
    private static final String COD_COMPANY       = "1";
    /**
     * Parameter ids passed to CenBdiRefCodParamHelper.getRefCodeParam when a vessel is created:
     * the first yields the parent code for the vessel element, the second a value parsed as a long
     * and used as the base level.
     */
    private static final long _REF_COD_PARAM_COD_PARENT = 3000;    
    private static final long _REF_COD_PARAM_NUM_LEVEL = 3001;     
    /**
     * Table type codes compared with getTypeTable: _COD_LG, _COD_TP and _COD_CT pick the three
     * tank table columns, while the gauge columns are picked with the literal codes 4 to 7 in
     * associateCalculationTables and desassociateCalculationTables.
     */
    private static final long _COD_LG  = 1;    
    private static final long _COD_TP  = 2;    
    private static final long _COD_CT  = 3;  
    /**
     * History status written together with the vessel comment; historicVessel skips it when the
     * comment is null or empty and otherwise never checks it for duplicates.
     */
    private static final long _COMMENTS  = 4;  
    
    /**
     * Stored as the updating program on the vessel, tank, gauge, table header, table data and
     * history rows this class creates.
     */
    private static final String NAME_CLASS = "com.cydenex.ocen.shp.helper.CenBdiShpCreateModifyVesselHelper";

    /**
     * Saves one vessel and its tanks, returning the vessel id, which on creation is the id of the
     * new inventory row. A request without an id creates the vessel. A request with an id updates
     * the stored vessel once its optimistic lock matches. Only fields the request does not flag as
     * null are copied, so an update leaves the omitted fields as they were stored.
     */
    public static long managementVessel(CenRqHeaderData header,
            ResourceBundle bundle, CenBdiShpCreateModifyVesselData vesselData)
            throws BusinessRuleException {
        CenshpBuque buqueData = null;
        CenshpTanque tanqueData = null;
        CenshpMedidores medData = null;
        CenBdiShpCreateModifyVesselData.CenShpTanksData tankData = null;
        Vector vListBDI = null;
        Vector vListTanks = null;
        Vector vListGauge = null;
        Vector vListElement = null;
        CenbdeElementos  elementData = null;
        Log logInstance = null;
        int iListTanks = 0;
        long lIdSecuencial = 0;
        String szCodParent = "";
        String szFirstParent = "";
        long lLevel = 0;
        boolean bInsert = false;
        // Formats times to whole seconds, so that tanks stamped with dtDate during this call can
        // be recognised by string equality in the sweep below.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        String dateString = "";
        String FecHorActString = "";
        
        logInstance = Log.getInstance();
        // One timestamp for the whole save: the vessel, each tank and gauge and each history row
        // get it. The sweep after the tank loop relies on it to tell the tanks kept in this save
        // from stale ones.
        Date dtDate = new Date(System.currentTimeMillis());
        logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Comienzo del método managementVessel");
        try {
            // A null id selects creation. Otherwise the stored row must exist and carry the same
            // optimistic lock as the request, or a business error with code 100 stops the save
            // before anything is written.
            if (vesselData.getIdInventoryIsNull() == true) {
                buqueData = new CenshpBuque();
            } else {
                buqueData = CenshpBuque.read(header.getConn(), vesselData
                        .getIdInventory());
                if (buqueData == null) {
                    Object[] registerNotFound_arg = new Object[1];
                    registerNotFound_arg[0] = ("VESSEL: "+vesselData.getIdInventory()) + "";
                    throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                            CEN_ERR_REG_EXI, registerNotFound_arg), 100);
                }
        
                if (buqueData.getOptimistLock() !=  vesselData.getOptimistLock()) {
                    throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                            CEN_ERR_REG_MOD), 100);
                }
            }
            // Each setter runs only when the request carries the field, so a partial request keeps
            // the stored values of everything it leaves out.
            if (vesselData.getNameInventoryIsNull() == false) {
                buqueData.setNombre(vesselData.getNameInventory());
            }
            if (vesselData.getCodTollerIsNull() == false) {
                buqueData.setCliente(vesselData.getCodToller());
            }
            if (vesselData.getNameInventoryIsNull() == false) {
                buqueData.setNombre(vesselData.getNameInventory());
            }
            if (vesselData.getMaxCapacityIsNull() == false) {
                buqueData.setVolumen(vesselData.getMaxCapacity());
            }
            if (vesselData.getTanksIsNull() == false) {
                buqueData.setNTanques(vesselData.getTanks());
            }
            if (vesselData.getBookIsNull() == false) {
                buqueData.setLibro(vesselData.getBook());
            }
            if (vesselData.getSelfSupIsNull() == false) {
                buqueData.setFSelfsupport(vesselData.getSelfSup());
            }
            if (vesselData.getCommentIsNull() == false) {
                buqueData.setComentarios(vesselData.getComment());
            }
            if (vesselData.getDifTempIsNull() == false) {
                buqueData.setDifTempMin(vesselData.getDifTemp());
            }
            if (vesselData.getVolMinTankIsNull() == false) {
                buqueData.setVolMinTanque(vesselData.getVolMinTank());
            }
            if (vesselData.getFecLastCertificateIsNull() == false) {
                // The certificate date is rebuilt as a java.sql.Date from its millisecond value.
                buqueData.setFecUltimaCertificacionExtended( new Date(vesselData.getFecLastCertificate().getTime()));
            }  
            if (vesselData.getCodCompCertifIsNull() == false) {
                buqueData.setEmpresaCertific(vesselData.getCodCompCertif());
            } 
            if (vesselData.getVesselTypeIsNull() == false) {
                buqueData.setTipoBuque(vesselData.getVesselType());
            }    
            if (vesselData.getBanderaIsNull() == false) {
                buqueData.setBandera(vesselData.getBandera());
            }              
            // The update stamp is set on both paths; the creation stamp, user and program are set
            // only for a new vessel.
            buqueData.setFecHorActExtended(dtDate);
            if (vesselData.getIdInventoryIsNull() == true) {
                buqueData.setFecHorCreacionExtended(dtDate);
                buqueData.setCodUsuarioAct(Long.toString(header.getUser().getId())); 
                buqueData.setProgramaAct(NAME_CLASS);


                // Both reference parameters are read in the language and country of the request.
                // The level value must be numeric, or Long.valueOf throws NumberFormatException,
                // which this method does not catch.
                lLevel = Long.valueOf(CenBdiRefCodParamHelper.getRefCodeParam(header.getConn(), 
                        _REF_COD_PARAM_NUM_LEVEL, header.getLanguage().
                        getLanguageCode(), header.getCountry().getCountryCode())).longValue();
                szFirstParent = CenBdiRefCodParamHelper.getRefCodeParam(header.getConn(), 
                        _REF_COD_PARAM_COD_PARENT, header.getLanguage().
                        getLanguageCode(), header.getCountry().getCountryCode());
                
                // The vessel element is created one level below the configured level and under the
                // configured parent. For example a level parameter of 2 gives the vessel element
                // level 3, its tanks level 4 and their gauges level 5. A null or empty vessel name
                // makes the element name fall back to VES.
                vListBDI = managementVesselBDI(header, bundle, COD_VESSEL, buqueData.getNombre(),
                        szFirstParent, lLevel + 1, 
                        vesselData.getCodToller());
                // The returned vector holds the inventory id as a string and the generated
                // functional code; the id becomes the vessel key and the code becomes the parent
                // code of its tanks.
                lIdSecuencial = Long.valueOf((String) vListBDI.elementAt(0)).longValue();
                szCodParent = (String) vListBDI.elementAt(1);
                buqueData.setIdInvBuque(lIdSecuencial);
                buqueData.insert(header.getConn());
                // A non-zero execution mode also records history statuses 1 and 2 for the new
                // vessel. The comment row is requested in both modes and is written only when a
                // comment exists.
                if (vesselData.getExecMode() != 0) {
                    historicVessel(header, bundle, lIdSecuencial, 1, "", dtDate);
                    historicVessel(header, bundle, lIdSecuencial, 2, "", dtDate);
                }
                historicVessel(header, bundle, lIdSecuencial, _COMMENTS, vesselData.getComment(), dtDate);
                // Tells the tank and gauge steps that the vessel is new, so managementGauge writes
                // no history for gauges added or changed in this save.
                bInsert = true;
            }
            else{
                // On update, the element row linked to the vessel's inventory id supplies the
                // parent code for new tanks. lLevel stays 0 on this path, so a tank added during
                // an update gets level 2 and its gauges level 3. The search must return a row, or
                // elementAt(0) throws ArrayIndexOutOfBoundsException.
                buqueData.update(header.getConn());
                vListElement = CenbdeElementos.search(header.getConn(), "ID_SECUENCIAL_INVENTARIO = " +buqueData.getIdInvBuque(), null);
                elementData = (CenbdeElementos) vListElement.elementAt(0);
                lIdSecuencial = buqueData.getIdInvBuque();
                szCodParent = elementData.getCodFuncional();
                historicVessel(header, bundle, lIdSecuencial, _COMMENTS, vesselData.getComment(), dtDate);
            }     
            // Every tank in the request goes through managementTank, which stamps it with dtDate
            // whether it is new or updated; that stamp is what keeps it out of the sweep below.
            if (vesselData.getTanksIsNull() == false) {
                iListTanks = vesselData.getTanksList().size();
                for (int i=0; i < iListTanks; i++) {
                    tankData = (CenBdiShpCreateModifyVesselData.CenShpTanksData) vesselData.getTanksList().elementAt(i);
                    managementTank(header, bundle, tankData, lIdSecuencial, szCodParent, 
                            vesselData.getCodToller(), dtDate, lLevel + 1, bInsert);
                    
                }
            }
            // Tanks not touched in this request are removed together with their gauges
            dateString = formatter.format(dtDate);
            // Stored tanks are matched against dtDate by their formatted update time. When the
            // request has no tank list, every stored tank of the vessel is deleted unless its
            // stamp falls in the same second as dtDate.
            vListTanks = CenshpTanque.search(header.getConn(),
                    "ID_BUQUE = " + buqueData.getIdInvBuque(), null);
            if (vListTanks.isEmpty() == false) {
                for (int z = 0; z < vListTanks.size(); z++) {
                    tanqueData = (CenshpTanque) vListTanks.elementAt(z);
                    FecHorActString = formatter.format(tanqueData.getFecHorAct());
                    // The gauge rows and their inventory entries are removed before the tank row,
                    // because the gauges are found through the tank id.
                    if (FecHorActString.equals(dateString) == false) {
                        vListGauge =
                                CenshpMedidores.search(header.getConn(), "ID_TANQUE = " + tanqueData.getIdInvTanque(),
                                        null);
                        if (vListGauge.isEmpty() == false) {
                            for (int w = 0; w < vListGauge.size(); w++) {
                                medData = (CenshpMedidores) vListGauge.elementAt(w);
                                delElementBDI(header, bundle, medData.getIdInvMed());                                
                                medData.delete(header.getConn());
                            }
                        }
                        delElementBDI(header, bundle, tanqueData.getIdInvTanque());
                        tanqueData.delete(header.getConn());
                    }
                }
            }
            // Returns the vessel id on both the creation and the update path.
            return buqueData.getIdInvBuque();
        } catch (GcgcCorruptedRegisterException e) {
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                    CEN_ERR_CORRUPTED_DATA), -100);            
        } catch (SQLException e) {
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(-100,((CenBdiResourceBundle)bundle).getString(
                    CEN_ERR_OPERATING_DB), e.toString());
        } catch(BusinessRuleException e){
            throw e;
        }
    }
    /**
     * Saves one tank of a vessel and then its gauges, following the same create-or-update pattern
     * as managementVessel. lIdVessel is stored only on new tanks and is handed to the gauges for
     * history. szCodParent is the vessel's functional code, and the tank element is created at
     * lLevel + 1. bInsert is passed unchanged to managementGauge.
     */
    public static void managementTank(CenRqHeaderData header, ResourceBundle bundle, 
            CenBdiShpCreateModifyVesselData.CenShpTanksData tankData, 
            long lIdVessel, String szCodParent, long lCodToller, Date dtDate, 
            long lLevel, boolean bInsert) throws BusinessRuleException {
        CenshpTanque tanqueData = null;
        CenshpMedidores medData = null;
        CenBdiShpCreateModifyVesselData.CenShpGaugeData gaugeData = null;
        Vector vListBDI = null;
        Vector vListGauge = null;
        Vector vListElement = null;
        CenbdeElementos  elementData = null;
        Log logInstance = null;
        int iListGauges = 0;
        long lIdSecuencial = 0;
        String szCodParentTank = "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        String dateString = "";
        String FecHorActString = "";        

        logInstance = Log.getInstance();
        logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Comienzo del método managementTank");
        try {
            // A null id creates a tank; otherwise the stored tank must exist and its optimistic
            // lock must match that of the request.
            if (tankData.getIdTankIsNull() == true) {
                tanqueData = new CenshpTanque();
            } else {
                tanqueData = CenshpTanque.read(header.getConn(), tankData.getIdTank());
                if (tanqueData == null) {
                    Object[] registerNotFound_arg = new Object[1];
                    registerNotFound_arg[0] = ("TANK: "+tankData.getIdTank()) + "";
                    throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                            CEN_ERR_REG_EXI, registerNotFound_arg), 100);
                }
        
                if (tanqueData.getOptimistLock() != tankData.getOptimistLock()) {
                    throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                            CEN_ERR_REG_MOD), 100);
                }
            }
            // Counts and order are copied only when the request carries them.
            if (tankData.getMeasurementsIsNull() == false) {
                tanqueData.setNMedidas(tankData.getMeasurements());
            }
            if (tankData.getLevelGaugeIsNull() == false) {
                tanqueData.setNMedNivel(tankData.getLevelGauge());
            }
            if (tankData.getTempGaugeIsNull() == false) {
                tanqueData.setNMedTemp(tankData.getTempGauge());
            }
            if (tankData.getOrderIsNull() == false) {
                tanqueData.setOrden(tankData.getOrder());
            }     
            // The update stamp is always the shared dtDate, which keeps this tank out of the sweep
            // in managementVessel.
            tanqueData.setFecHorActExtended(dtDate);
            if (tankData.getIdTankIsNull() == true) {
                tanqueData.setIdBuque(lIdVessel);
                tanqueData.setFecHorCreacionExtended(dtDate);
                tanqueData.setCodUsuarioAct(Long.toString(header.getUser().getId())); 
                tanqueData.setProgramaAct(NAME_CLASS);
                // A new tank is passed an empty name, so its code is built from TNK and its
                // element and inventory names equal that code; the returned code becomes the
                // parent of its gauges.
                vListBDI =
                        managementVesselBDI(header, bundle, COD_TANK, "", szCodParent, lLevel + 1, lCodToller);
                lIdSecuencial = Long.valueOf((String) vListBDI.elementAt(0)).longValue();
                szCodParentTank = (String) vListBDI.elementAt(1);
                tanqueData.setIdInvTanque(lIdSecuencial);
                tanqueData.insert(header.getConn()); 
            }
            else{
                // An updated tank takes its gauges' parent code from its element row, found by the
                // tank's inventory id; at least one such row must exist.
                tanqueData.update(header.getConn());
                vListElement = CenbdeElementos.search(header.getConn(), 
                    "ID_SECUENCIAL_INVENTARIO = " +tanqueData.getIdInvTanque(), null);
                elementData = (CenbdeElementos) vListElement.elementAt(0);
                lIdSecuencial = tanqueData.getIdInvTanque();
                szCodParentTank = elementData.getCodFuncional();
            }            
            // Each gauge receives the vessel id for history, this tank's id and functional code,
            // and a level one step deeper than the tank's.
            if (tankData.getGaugeListIsNull() == false) {
                iListGauges = tankData.getGaugeList().size();
                for (int i=0; i < iListGauges; i++) {
                    gaugeData = (CenBdiShpCreateModifyVesselData.CenShpGaugeData) tankData.getGaugeList().
                            elementAt(i);
                    managementGauge(header, bundle, gaugeData, lIdVessel, lIdSecuencial, szCodParentTank, lCodToller, dtDate, lLevel+1, bInsert);
                }
            }
            // Gauges not touched in this request are removed
            dateString = formatter.format(dtDate);
            
            // With no gauge list in the request, every gauge of the tank is deleted unless it was
            // stamped in the same second as dtDate; a newly created tank has no gauges to compare.
            vListGauge =
                    CenshpMedidores.search(header.getConn(), "ID_TANQUE = " + tanqueData.getIdInvTanque(), null);
            if (vListGauge.isEmpty() == false) {
                for (int z = 0; z < vListGauge.size(); z++) {
                    medData = (CenshpMedidores) vListGauge.elementAt(z);
                    FecHorActString = formatter.format(medData.getFecHorAct());
                    if (FecHorActString.equals(dateString) == false) {
                        delElementBDI(header, bundle, medData.getIdInvMed());
                        medData.delete(header.getConn());
                    }
                }
            }               
        } catch (GcgcCorruptedRegisterException e) {
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                    CEN_ERR_CORRUPTED_DATA), -100);            
        } catch (SQLException e) {
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(-100, ((CenBdiResourceBundle)bundle).getString(
                    CEN_ERR_OPERATING_DB), e.toString());
        } catch(BusinessRuleException e){
            throw e;
        }        
    }
    /**
     * Saves one gauge of a tank. When a gauge of type 0 or 1 is added to, or changed on, a vessel
     * that existed before this save, history is recorded on the vessel. bInsert marks a vessel
     * created in the same call; in that case no gauge history is written here. lIdTank is stored
     * only on new gauges.
     */
    public static void managementGauge(CenRqHeaderData header, ResourceBundle bundle, 
            CenBdiShpCreateModifyVesselData.CenShpGaugeData gaugeData, 
            long lIdVessel, long lIdTank, String szCodParent, long lCodToller, Date dtDate, 
            long lLevel, boolean bInsert) throws BusinessRuleException {
        CenshpMedidores medData = null;
        Vector vListBDI = null;
        Log logInstance = null;
        long lIdSecuencial = 0;
        boolean bModify = false;
        boolean bModifyHistoric = false;        
        logInstance = Log.getInstance();
        logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Comienzo del método managementGauge");        
        try {
            // A null id creates a gauge; otherwise the stored gauge must exist and its optimistic
            // lock must match.
            if (gaugeData.getIdGaugeIsNull() == true) {
                medData = new CenshpMedidores();
            } else {
                medData = CenshpMedidores.read(header.getConn(), gaugeData.getIdGauge());
                bModify = true;
                if (medData == null) {
                    Object[] registerNotFound_arg = new Object[1];
                    registerNotFound_arg[0] = ("GAUGE: "+gaugeData.getIdGauge()) + "";
                    throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                            CEN_ERR_REG_EXI, registerNotFound_arg), 100);
                }
        
                if (medData.getOptimistLock() != gaugeData.getOptimistLock()) {
                    throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                            CEN_ERR_REG_MOD), 100);
                }
            }
            // The type is copied only when present; later it is the type from the request, not the
            // stored one, that decides which history status is written.
            if (gaugeData.getTypeIsNull() == false) {
                medData.setTipo(gaugeData.getType());
            }
            // The class is compared with the stored value before being overwritten, so
            // bModifyHistoric reflects a real change. Comparisons are skipped when the vessel is
            // new in this save.
            if (gaugeData.getClassGaugeIsNull() == false) {
                if(bInsert == false){
                    if(medData.getClase() != gaugeData.getClassGauge()){
                        bModifyHistoric = true;
                    }
                }
                medData.setClase(gaugeData.getClassGauge());
            }
            // For description, precision, height, last certificate and order, the null flag only
            // controls whether a difference is looked for. The value from the request is assigned
            // in every case, so a field flagged null still replaces the stored value with what its
            // getter returns.
            if (gaugeData.getDescIsNull() == false) {
                if(bInsert == false){
                    // Objects.equals treats two nulls as equal and a null against any text as
                    // different.
                    if(!Objects.equals(medData.getDescripcion(), gaugeData.getDesc())){
                        bModifyHistoric = true;
                    }
                }                                
            }
            medData.setDescripcion(gaugeData.getDesc());
            if (gaugeData.getAccuracyIsNull() == false) {
                if(bInsert == false){
                    // Double.compare returns 0 for equal values and also treats NaN as equal to
                    // NaN; for example stored 1.25 against requested 1.3 gives a non-zero result
                    // and marks the change.
                    if(Double.compare(medData.getPrecision(),gaugeData.getAccuracy()) != 0){
                        bModifyHistoric = true;
                    }
                }                  
            }
            medData.setPrecision(gaugeData.getAccuracy());
            if (gaugeData.getHeightIsNull() == false) {
                if(bInsert == false){
                    if(Double.compare(medData.getCota(),gaugeData.getHeight()) != 0){
                        bModifyHistoric = true;
                    }
                }
            }
            medData.setCota(gaugeData.getHeight());
            if (gaugeData.getLastCertificateIsNull() == false) {
                if(bInsert == false){
                    if(Double.compare(medData.getUltimoCertificado(),gaugeData.getLastCertificate()) != 0){
                        bModifyHistoric = true;
                    }
                }                  
            }
            medData.setUltimoCertificado(gaugeData.getLastCertificate());
            if (gaugeData.getOrderIsNull() == false) {
                if(bInsert == false){
                    if(medData.getOrden() != gaugeData.getOrder()){
                        bModifyHistoric = true;
                    }
                }                
            }
            medData.setOrden(gaugeData.getOrder());
            // The shared stamp keeps this gauge out of the sweep in managementTank.
            medData.setFecHorActExtended(dtDate);
            if (gaugeData.getIdGaugeIsNull() == true) {
                medData.setIdTanque(lIdTank);
                medData.setFecHorCreacionExtended(dtDate);
                medData.setCodUsuarioAct(Long.toString(header.getUser().getId())); 
                medData.setProgramaAct(NAME_CLASS);
                // A new gauge gets an element built from GAU, placed under the tank's functional
                // code.
                vListBDI = managementVesselBDI(header, bundle, COD_GAUGE, "", szCodParent, lLevel + 1, lCodToller);
                lIdSecuencial = Long.valueOf((String) vListBDI.elementAt(0)).longValue();
                medData.setIdInvMed(lIdSecuencial);
                medData.insert(header.getConn());
                // Adding a gauge to a vessel that existed before this save writes history status 1
                // for type 0 and status 2 for type 1; other types write nothing.
                if ((bInsert == false) && (gaugeData.getType() == 0)) {
                    historicVessel(header, bundle, lIdVessel, 1, "", dtDate);
                }
                else if ((bInsert == false) && (gaugeData.getType() == 1)) {
                    historicVessel(header, bundle, lIdVessel, 2, "", dtDate);
                }                
            }
            else{
                medData.update(header.getConn());
            }
            // A changed gauge writes the same status. When a new gauge on an existing vessel also
            // reaches this point, historicVessel finds the row just written with the same status
            // and second, and adds nothing.
            if ((bModifyHistoric == true) && (gaugeData.getType() == 0)) {
                historicVessel(header, bundle, lIdVessel, 1, "", dtDate);
                                
            } else if ((bModifyHistoric == true) && (gaugeData.getType() == 1)){
                historicVessel(header, bundle, lIdVessel, 2, "", dtDate);
            }            
        }catch (GcgcCorruptedRegisterException e) {
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                    CEN_ERR_CORRUPTED_DATA), -100);            
        } catch (SQLException e) {
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(-100, ((CenBdiResourceBundle)bundle).getString(
                CEN_ERR_OPERATING_DB), e.toString());
        } catch(BusinessRuleException e){
            throw e;
        }        
    }
    /**
     * Creates the inventory row and the element row for a new vessel, tank or gauge, and returns a
     * two-item vector: the new inventory id as a string, then the generated code. State values
     * come from the first state-relation row for each of two fixed actions. The inventory row is
     * inserted first because the element row stores its id, and the creation notice is sent after
     * both inserts.
     */
    public static Vector managementVesselBDI(CenRqHeaderData header, ResourceBundle bundle, String szCodType, 
            String szNameElement, String szCodParent, long lLevel, long lCodToller) throws BusinessRuleException {
        
        Vector vInventoryStatusActivate = null;
        Vector vFuntionalStatesActivate = null;
        Vector vResults = null;
        
        CenbdeElementos elementData = new CenbdeElementos();
        CenbdeInventario inventoryData = new CenbdeInventario();
        CenBdiGenerateCode   bdiGenerateCode = new CenBdiGenerateCode();
        Log logInstance = null;        
        String szCodElement = "";
        
        CenbdtRelacionesEstados  statesInventoryActivateData = new CenbdtRelacionesEstados(); 
        CenbdtRelacionesEstados statesFuntionalActivateData = new CenbdtRelacionesEstados();
        // The two action filters select the state rows for the inventory and for the element; if
        // either is missing, the method aborts with RegisterNotFound naming the filter text.
        String szWhereStatusInventoryActivate= "ACCION = 'ACTIVAR INVENTARIO'";
        String szWhereStatusFuntionalActivate = "ACCION = 'ACTIVAR HUECO'";
        
        vResults = new Vector();
        logInstance = Log.getInstance();
        Date dtDate = new Date(System.currentTimeMillis());
        logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Comienzo del método managementVesselBDI");        
        try {
            vInventoryStatusActivate = CenbdtRelacionesEstados.search(header.getConn(),
                   szWhereStatusInventoryActivate, null);           
            if (vInventoryStatusActivate.isEmpty()) {
                Object[] registerNotFound_arg = new Object[1];
                registerNotFound_arg[0] = szWhereStatusInventoryActivate;
 		throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
 		    CEN_ERR_REG_EXI, registerNotFound_arg), 100);                   
            }
            // When several rows match, only the first is used.
            statesInventoryActivateData = (CenbdtRelacionesEstados) vInventoryStatusActivate.elementAt(0);

            vFuntionalStatesActivate = CenbdtRelacionesEstados.search(header.getConn(),
                   szWhereStatusFuntionalActivate, null);           
            if (vFuntionalStatesActivate.isEmpty()) {
                Object[] registerNotFound_arg = new Object[1];
                registerNotFound_arg[0] = szWhereStatusFuntionalActivate;
 		throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
 		    CEN_ERR_REG_EXI, registerNotFound_arg), 100);                   
            }
            statesFuntionalActivateData = (CenbdtRelacionesEstados) vFuntionalStatesActivate.elementAt(0);   
            inventoryData.setIdSecuencialEmpresa(Long.valueOf(COD_COMPANY));
            // A null or empty name falls back to the type code, so tanks and gauges, which are
            // always passed an empty name, get codes starting with TNK or GAU.
            if ((szNameElement == null) || (szNameElement.equals(""))) {
                szNameElement = szCodType;
            }
            // The code comes from the name's first three characters and dtDate; for example a
            // vessel named ATLANTIS gets ATL followed by six date digits and a numeric suffix.
            szCodElement = generateCodeVessel(header, bundle, szNameElement, lCodToller, dtDate);
            inventoryData.setCodInventario(szCodElement);
            // A name equal to the type code is replaced by the generated code, so a tank's
            // inventory name is its code and not TNK.
            if ((szNameElement == null) || (szNameElement.equals("")) || szNameElement.equals(szCodType)) {
                inventoryData.setNomInventario(szCodElement);
            }else{
                inventoryData.setNomInventario(szNameElement);
            }            
            inventoryData.setCodTipoElemento(szCodType);
            inventoryData.setFecPuestaServicioExtended(dtDate);                        
            // The inventory takes its active, raised and deleted state values from the inventory
            // action row, and the element below takes its three state values from the element
            // action row.
            inventoryData.setCodEstadoActivo(statesInventoryActivateData.getValorActivo());
            inventoryData.setCodEstadoLevantado(statesInventoryActivateData.getValorLevantadoDisponible());
            inventoryData.setCodEstadoBorrado(statesInventoryActivateData.getValorBorrado());
            inventoryData.setFecHorCreacionExtended(dtDate);
            inventoryData.setFecHorActExtended(dtDate);
            inventoryData.setCodUsuarioAct(Long.toString(header.getUser().getId()));            
            // newId assigns the inventory id before the insert. The element row links to it, and
            // callers store the same id as the vessel, tank or gauge key, which delElementBDI
            // relies on later.
            inventoryData.newId(header.getConn());
            inventoryData.insert(header.getConn());
            elementData.setIdSecuencialInventario(inventoryData.getIdSecuencialInventario());
            elementData.setIdSecuencialEmpresa(Long.valueOf(COD_COMPANY));
            elementData.setCodFuncional(szCodElement);
            if ((szNameElement == null) || (szNameElement.equals("")) || szNameElement.equals(szCodType)) {
                elementData.setNomFuncional(szCodElement);
            }else{
                elementData.setNomFuncional(szNameElement);
            }
            elementData.setCodTipoElemento(szCodType);
            // lLevel and szCodParent place the element in the hierarchy under its parent's
            // functional code.
            elementData.setNumNivel(lLevel);
            elementData.setCodFuncionalPadre(szCodParent);    
            elementData.setCodEstadoActivo(statesFuntionalActivateData.getValorActivo());
            elementData.setCodEstadoDisponible(statesFuntionalActivateData.getValorLevantadoDisponible());
            elementData.setCodEstadoBorrado(statesFuntionalActivateData.getValorBorrado());
            elementData.setFecHorCreacionExtended(dtDate);
            elementData.setFecHorActExtended(dtDate);
            elementData.setCodUsuarioAct(Long.toString(header.getUser().getId()));            
            elementData.newId(header.getConn());
            elementData.insert(header.getConn());
            
            
            // The creation notice carries both new ids and is sent only after both rows are
            // inserted.
            CenBdiInterfasesHelper.interfasesAvisoAlta(header, elementData.getIdSecuencialElementos(), inventoryData.getIdSecuencialInventario(), bundle);
                                                
        } catch (SQLException e) {
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(-100, ((CenBdiResourceBundle)bundle).getString(
                    CEN_ERR_OPERATING_DB), e.toString());
        } catch(BusinessRuleException e){
            throw e;
        }
        // The id is returned as a string; callers parse it back with Long.valueOf.
        vResults.addElement(String.valueOf(inventoryData.getIdSecuencialInventario()));
        vResults.addElement(szCodElement);        
        return vResults;
    }
    
    /**
     * Writes the correlation-table ids chosen in a request onto an existing vessel's tanks and
     * gauges. The vessel is read only to check that it exists and that its optimistic lock
     * matches; it is not written. Each listed tank gets its two level tables from its own entry
     * plus the vessel-level self-support value. Each listed gauge gets four table ids, and every
     * record is checked against its own optimistic lock.
     */
    public static void associateTables(CenRqHeaderData header, ResourceBundle bundle,
            CenBdiShpUpdateCalculationTablesRequestDOMImpl rq) throws BusinessRuleException,
            InvalidResult, InvalidRequest {
            CenshpBuque buqueData = null;
            CenshpTanque tanqueData = null;
            CenshpMedidores medData = null;
            Log logInstance = null;
            int iTankList = 0;
            int iGaugeList = 0;
            String szTableSelfSup = "";
            ICenBdiShpUpdateCalculationTablesRequest.VesselData vesselRq = rq.getVesselData();
            ICenBdiShpUpdateCalculationTablesRequest.Tank tankRq = null;
            ICenBdiShpUpdateCalculationTablesRequest.Gauge gaugeRq = null;
            Date dtDate = new Date(System.currentTimeMillis());
            logInstance = Log.getInstance();            
            try {
                    // Ids and locks arrive as strings and are parsed with new Long; a non-numeric
                    // value throws NumberFormatException, which is not among the caught
                    // exceptions.
                    buqueData = CenshpBuque.read(header.getConn(), new Long(vesselRq.getIdInventory()).longValue());                    
                    if (buqueData == null) {
                        Object[] registerNotFound_arg = new Object[1];
                        registerNotFound_arg[0] = ("VESSEL: "+vesselRq.getIdInventory()) + "";
                        throw new BusinessRuleException(((CenBdiResourceBundle)bundle).
                            getString(CEN_ERR_REG_EXI, registerNotFound_arg), 100);
                    }
            
                    if (buqueData.getOptimistLock() != (new Long(vesselRq.getOptimistLock())).longValue()) {
                        throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                                CEN_ERR_REG_MOD), 100);
                    }
                    // The same TSelfSup value from the vessel entry is set on every tank in the
                    // request.
                    szTableSelfSup = vesselRq.getTSelfSup();
                    iTankList = rq.getTankCount();
                    // Tanks are updated one at a time, so a lock mismatch on a later tank stops
                    // the loop after the earlier tanks were already updated on the connection.
                    for (int i = 0; i < iTankList; i++) {
                         tankRq = rq.getTank(i);                        
                         tanqueData = CenshpTanque.read(header.getConn(), new Long(tankRq.getIdTank()).longValue());
                         if (tanqueData == null) {
                            Object[] registerNotFound_arg = new Object[1];
                            registerNotFound_arg[0] = ("TANK: "+tankRq.getIdTank()) + "";
                            throw new BusinessRuleException(((CenBdiResourceBundle)bundle).
                                getString(CEN_ERR_REG_EXI, registerNotFound_arg), 100);
                         }
            
                        if (tanqueData.getOptimistLock() != (new Long(tankRq.getOptimistLock())).longValue()) {
                            throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                                    CEN_ERR_REG_MOD), 100);
                        }                         
                         tanqueData.setTNivelVolCm(new Long(tankRq.getTLevelCapCm()).longValue());
                         tanqueData.setTNivelVolMm(new Long(tankRq.getTLevelCapMm()).longValue());
                         tanqueData.setTSelfSup(new Long(szTableSelfSup).longValue());
                         tanqueData.setFecHorActExtended(dtDate);
                         tanqueData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                         tanqueData.update(header.getConn());
                    }
                    iGaugeList = rq.getGaugeCount();
                    // Gauges are handled the same way, each read, lock-checked and updated in
                    // turn.
                    for (int x = 0; x < iGaugeList; x++) {
                        gaugeRq = rq.getGauge(x);                        
                        medData = CenshpMedidores.read(header.getConn(), new Long(gaugeRq.getIdGauge()).longValue());
                        if (medData == null) {
                            Object[] registerNotFound_arg = new Object[1];
                            registerNotFound_arg[0] = ("GAUGE: "+gaugeRq.getIdGauge()) + "";
                            throw new BusinessRuleException(((CenBdiResourceBundle)bundle).
                                getString(CEN_ERR_REG_EXI, registerNotFound_arg), 100);
                        }
            
                        if (medData.getOptimistLock() != (new Long(gaugeRq.getOptimistLock())).longValue()) {
                            throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                                    CEN_ERR_REG_MOD), 100);
                        }                        
                        medData.setTEscora(new Long(gaugeRq.getTList()).longValue());
                        medData.setTAsiento(new Long(gaugeRq.getTTrim()).longValue());
                        medData.setTDensidad(new Long(gaugeRq.getTDensity()).longValue());
                        medData.setTContraccion(new Long(gaugeRq.getTShrinkage()).longValue());
                        medData.setFecHorActExtended(dtDate);
                        medData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                        medData.update(header.getConn());        
                    }
            } catch (GcgcCorruptedRegisterException e) {
                logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
                throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                        CEN_ERR_CORRUPTED_DATA), -100);                    
            } catch(BusinessRuleException e){
                throw e;                
            }catch (SQLException e) {
                logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
                throw new BusinessRuleException(-100,((CenBdiResourceBundle)bundle).getString(
                        CEN_ERR_OPERATING_DB), e.toString());
            }
    }  
    /**
     * Creates or updates one correlation-table header. Unless the content is the literal NO, it
     * then replaces all the header's data rows with those parsed from the request content.
     * lIdCorrelacion 0 means create; any other value must name an existing header whose optimistic
     * lock matches. Returns the header id, which associateCalculationTables stores on the tank or
     * gauge.
     */
    public static long insertModifyTables(CenRqHeaderData header, ResourceBundle bundle, 
            CenShpInsertCalculationTablesData calculationTablesData, 
            long lIdCorrelacion) throws BusinessRuleException
    {
            CenshpCorrelacion correlacionData = null;
            CenshpTablasCorrelacion tablasCorrelacionData = null;
            StringTokenizer token = null;
            StringTokenizer st = null;
            Vector vListDatas = null;
            InputStream is = null;
            String sdes = null;
            String encoding = null;
            Log logInstance = null;
            int iFirstTime = 0;
            int iSecondTime = 0;
            int counter = 1;
            Date dtDate = new Date(System.currentTimeMillis());
            String szContentTable = "";
            String szContentFinal = "";
            String szValue = "";
            String szDatoEntrada1 = "";
            String szDatoEntrada2 = "";
            ArrayList aListEjeX = new ArrayList();
            logInstance = Log.getInstance();            
            
            try {
                if (lIdCorrelacion == 0) {
                    tablasCorrelacionData = new CenshpTablasCorrelacion();
                } else {
                    tablasCorrelacionData = CenshpTablasCorrelacion.read(header.getConn(), lIdCorrelacion);
                    if (tablasCorrelacionData == null) {
                        Object[] registerNotFound_arg = new Object[1];
                        registerNotFound_arg[0] = ("CORRECTION TABLE: "+lIdCorrelacion) + "";
                        throw new BusinessRuleException(((CenBdiResourceBundle)bundle).
                            getString(CEN_ERR_REG_EXI, registerNotFound_arg), 100);
                    }
        
                    if (tablasCorrelacionData.getOptimistLock() != calculationTablesData.getOptimistLock()) {
                        throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                                CEN_ERR_REG_MOD), 100);
                    }
                }
                if(calculationTablesData.getPathIsNull() == false){
                    tablasCorrelacionData.setPath(calculationTablesData.getPath());
                }
                // The table type is parsed and set on every save; path, comment and the obligatory
                // flag are set only when present.
                tablasCorrelacionData.setTipoTabla(new Long(calculationTablesData.getTypeTable()).longValue());
                if(calculationTablesData.getCommentIsNull() == false){
                    tablasCorrelacionData.setDescripcion(calculationTablesData.getComment());
                }
                if(calculationTablesData.getObligatoryIsNull() == false){
                    tablasCorrelacionData.setObligatorio(calculationTablesData.getObligatory());
                }
                tablasCorrelacionData.setFecHorActExtended(dtDate);
                tablasCorrelacionData.setCodUsuarioAct(Long.toString(header.getUser().getId())); 
                // A new header gets its id from newId before the insert; the id is read back
                // afterwards on both paths.
                if (lIdCorrelacion == 0) {
                    tablasCorrelacionData.setFecHorCreacionExtended(dtDate);
                    tablasCorrelacionData.setProgramaAct(NAME_CLASS);
                    tablasCorrelacionData.newId(header.getConn());
                    tablasCorrelacionData.insert(header.getConn());
                } else {
                    tablasCorrelacionData.update(header.getConn());
                }         
                lIdCorrelacion = tablasCorrelacionData.getIdTablaCorrelacion();
                
                // Content NO keeps the existing data rows untouched; any other value is treated as
                // Base64 text of a compressed table and replaces every existing row.
                szContentTable = calculationTablesData.getContentTable();                
                if(szContentTable.equals("NO") == false){
                    vListDatas = CenshpCorrelacion.search(header.getConn(),
                    "ID_CORRELACION = " + lIdCorrelacion, null);
                
                    // Existing rows are deleted one by one. Before each delete, the two inputs and
                    // the value are rounded to four decimals; for example 12.345678 becomes
                    // 12.3457.
                    for(int i = 0; i < vListDatas.size(); i++){
                        correlacionData = (CenshpCorrelacion)vListDatas.elementAt(i);
                        correlacionData.setDatoEntrada1(Math.round(10000 * correlacionData.getDatoEntrada1()) / 10000.0d);
                        correlacionData.setDatoEntrada2(Math.round(10000 * correlacionData.getDatoEntrada2()) / 10000.0d);
                        correlacionData.setValor(Math.round(10000 * correlacionData.getValor()) / 10000.0d);                        
                        correlacionData.delete(header.getConn());
                    }
                    // Decoding goes from Base64 to bytes, then through CompressCoderImpl, then
                    // through a round trip in the configured character encoding. Any failure
                    // becomes a BusinessRuleException with code -100 carrying the exception text.
                    try{
                        is = new ByteArrayInputStream(BASE64Helper.decode(szContentTable.getBytes()));
                    }catch(IOException ioe){
                        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + ioe.toString() + "]");
                        throw new BusinessRuleException(ioe.toString(), -100);
                    }
                    CompressCoderImpl cci = new CompressCoderImpl();
                    try{
                        // available() on this ByteArrayInputStream equals the full decoded length,
                        // since nothing has been read from it yet.
                        sdes = cci.decode(is, is.available());
                        encoding = InternationalizationManager.
                            getInstance().getCharacterEncoding();
                        szContentFinal = new String(sdes.getBytes(encoding), encoding);

                    }catch(Coder.UnableToDecodeException ude){
                        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + ude.toString() + "]");   
                        throw new BusinessRuleException(ude.toString(), -100);
                    }catch(UnsupportedEncodingException uee){
                        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + uee.toString() + "]");
                        throw new BusinessRuleException(uee.toString(), -100);
                    }catch(IOException ioe){
                        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + ioe.toString() + "]");
                        throw new BusinessRuleException(ioe.toString(), -100);
                    }
                    // The first line holds the X axis; each later line starts with the first input value
                    token = new StringTokenizer(szContentFinal, "\n");                    
                    // Lines are split on newline and cells on tab. StringTokenizer drops empty
                    // tokens, so consecutive tabs or blank lines produce no empty cells.
                    while(token.hasMoreTokens()){
                        st = new StringTokenizer(token.nextToken(),"\t");
                        while(st.hasMoreTokens()){
                            // All header tokens, including the first cell, go into aListEjeX;
                            // counter starts at 1, so the first header cell is never used as an
                            // input value.
                            if(iFirstTime == 0){
                                aListEjeX.add(st.nextToken());
                            }
                            else{
                                // The first token of each data line is kept as input 1 for every
                                // value on that line.
                                if(iSecondTime == 0){
                                    szDatoEntrada1 = st.nextToken();
                                    iSecondTime = 1;
                                }
                                else{
                                    // Type 5 lines carry pairs of cells, input 2 then value, and
                                    // each pair yields one row; an odd number of cells after the
                                    // first makes nextToken throw NoSuchElementException.
                                    if(calculationTablesData.getTypeTable() == 5){
                                        szDatoEntrada2 = st.nextToken();
                                    }
                                    szValue = st.nextToken();
                                    correlacionData = new CenshpCorrelacion();
                                    correlacionData.setDatoEntrada1(new Double(szDatoEntrada1.replace(',', '.')).doubleValue());
                                    // Input 2 depends on the type: for _COD_LG and _COD_CT it
                                    // repeats the value, for type 5 it is the paired cell, and for
                                    // other types it is the header cell at position counter. For
                                    // type 2, header cells x, 10, 20 and line cells 1,5, 100, 200
                                    // give rows (1.5, 10, 100) and (1.5, 20, 200); commas are read
                                    // as decimal points.
                                    if((calculationTablesData.getTypeTable() == _COD_LG) || (calculationTablesData.getTypeTable() == _COD_CT) ){
                                        correlacionData.setDatoEntrada2(new Double(szValue.replace(',', '.')).doubleValue());
                                    }
                                    else{
                                        if(calculationTablesData.getTypeTable() == 5){
                                            correlacionData.setDatoEntrada2(new Double(szDatoEntrada2.replace(',', '.')).doubleValue());
                                        }
                                        else{
                                            // A data line with more values than header columns
                                            // makes get(counter) throw IndexOutOfBoundsException.
                                            correlacionData.setDatoEntrada2(new Double(((String)aListEjeX.get(counter)).replace(',', '.')).doubleValue());
                                        }                                        
                                    }                                    
                                    correlacionData.setValor(new Double(szValue.replace(',', '.')).doubleValue());
                                    correlacionData.setFecHorActExtended(dtDate);
                                    correlacionData.setFecHorCreacionExtended(dtDate);
                                    correlacionData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                                    correlacionData.setProgramaAct(NAME_CLASS);
                                    correlacionData.setIdCorrelacion(lIdCorrelacion);
                                    correlacionData.insert(header.getConn());
                                    // counter moves to the next header column after each row and
                                    // goes back to 1 at the start of the next line.
                                    counter++;
                                }
                            }
                        }
                        // After the first line, every later line is data, and input 1 is taken
                        // afresh from its first cell.
                        iFirstTime = 1;
                        iSecondTime = 0;
                        counter = 1;
                    }
                } 
            }catch (GcgcCorruptedRegisterException e) {
                logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
                throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                        CEN_ERR_CORRUPTED_DATA), -100);                    
            }catch (SQLException e) {
                logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
                throw new BusinessRuleException(-100,((CenBdiResourceBundle)bundle).getString(
                        CEN_ERR_OPERATING_DB), e.toString());
            }
        // Returns the id of the header that was created or updated.
        return lIdCorrelacion;        
    }   
    /**
     * Attaches each table in the list to the tank or gauge it names. A new header is created when
     * the matching column is null; otherwise the header already linked has its rows rewritten.
     * Tank entries are checked first, so an entry carrying both ids only touches the tank. The
     * vessel is found from the first entry alone, and one history row with status 3 is written for
     * it at the end. Returns the last header id handled, or 0 when no entry matched a known type.
     */
    public static long associateCalculationTables(CenRqHeaderData header, 
            ResourceBundle bundle, ArrayList aListData) throws BusinessRuleException {
            CenshpTanque tanqueData = null;
            CenshpMedidores medData = null;
            CenShpInsertCalculationTablesData calculationTablesData = null;
            Log logInstance = null;            
            long lIdCorrelacion = 0;
            long lIdVessel = 0;
            Date dtDate = new Date(System.currentTimeMillis());
            logInstance = Log.getInstance();                        
            try {                    
                for (int i = 0; i < aListData.size(); i++){
                    calculationTablesData = (CenShpInsertCalculationTablesData)aListData.get(i);
                    if(calculationTablesData.getIdTankIsNull() == false){
                        tanqueData = CenshpTanque.read(header.getConn(), calculationTablesData.getIdTank());
                        if (tanqueData == null) {
                            Object[] registerNotFound_arg = new Object[1];
                            registerNotFound_arg[0] = ("TANK: "+calculationTablesData.getIdTank()) + "";
                            throw new BusinessRuleException(((CenBdiResourceBundle)bundle).
                                getString(CEN_ERR_REG_EXI, registerNotFound_arg), 100);
                        }
                        // Only the first entry sets lIdVessel; later entries are not checked
                        // against it.
                        if(i == 0){
                            lIdVessel = tanqueData.getIdBuque();
                        }
                        // _COD_LG maps to TNivelVolCm, _COD_TP to TNivelVolMm and _COD_CT to
                        // TSelfSup. A null column gets a new header, and its id is stored on the
                        // tank. Otherwise the existing id is passed, so that header's rows are
                        // replaced.
                        if(calculationTablesData.getTypeTable() == _COD_LG){
                            if(tanqueData.isNullTNivelVolCm() == true){
                                lIdCorrelacion = insertModifyTables(header, bundle, calculationTablesData, 0); 
                                tanqueData.setTNivelVolCm(lIdCorrelacion);
                            }
                            else{
                                lIdCorrelacion = insertModifyTables(header, bundle, calculationTablesData, 
                                    tanqueData.getTNivelVolCm());                                 
                            }                            
                        }
                        if(calculationTablesData.getTypeTable() == _COD_TP){
                            if(tanqueData.isNullTNivelVolMm() == true){
                                lIdCorrelacion = insertModifyTables(header, bundle, calculationTablesData, 0); 
                                tanqueData.setTNivelVolMm(lIdCorrelacion);
                            }
                            else{
                                lIdCorrelacion = insertModifyTables(header, bundle, calculationTablesData, 
                                    tanqueData.getTNivelVolMm());                                 
                            }                            
                        } 
                        if(calculationTablesData.getTypeTable() == _COD_CT){
                            if(tanqueData.isNullTSelfSup() == true){
                                lIdCorrelacion = insertModifyTables(header, bundle, calculationTablesData, 0); 
                                tanqueData.setTSelfSup(lIdCorrelacion);
                            }
                            else{
                                lIdCorrelacion = insertModifyTables(header, bundle, calculationTablesData, 
                                    tanqueData.getTSelfSup());                                 
                            }                            
                        }                         
                        // The tank row is updated with the new stamp and user even when the type
                        // matched none of the three columns.
                        tanqueData.setFecHorActExtended(dtDate);
                        tanqueData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                        tanqueData.update(header.getConn());                            
                    }
                    else if(calculationTablesData.getIdGaugeIsNull() == false){
                        medData = CenshpMedidores.read(header.getConn(), calculationTablesData.getIdGauge());
                        if (medData == null) {
                            Object[] registerNotFound_arg = new Object[1];
                            registerNotFound_arg[0] = ("GAUGE: "+calculationTablesData.getIdGauge()) + "";
                            throw new BusinessRuleException(((CenBdiResourceBundle)bundle).
                                getString(CEN_ERR_REG_EXI, registerNotFound_arg), 100);
                        }
                        // When the first entry is a gauge, its tank is read to reach the vessel
                        // id.
                        if(i == 0){
                            tanqueData = CenshpTanque.read(header.getConn(), medData.getIdTanque());
                            lIdVessel = tanqueData.getIdBuque();
                        }
                        // Gauge types 7, 6, 5 and 4 map to TEscora, TAsiento, TDensidad and
                        // TContraccion, each following the same create-or-reuse rule as the tank
                        // columns.
                        if(calculationTablesData.getTypeTable() == 7){
                            if(medData.isNullTEscora() == true){
                                lIdCorrelacion = insertModifyTables(header, bundle, calculationTablesData, 0); 
                                medData.setTEscora(lIdCorrelacion);
                            }
                            else{
                                lIdCorrelacion = insertModifyTables(header, bundle, calculationTablesData, medData.getTEscora());                                 
                            }                            
                        }
                        if(calculationTablesData.getTypeTable() == 6){
                            if(medData.isNullTAsiento() == true){
                                lIdCorrelacion = insertModifyTables(header, bundle, calculationTablesData, 0); 
                                medData.setTAsiento(lIdCorrelacion);
                            }
                            else{
                                lIdCorrelacion = insertModifyTables(header, bundle, calculationTablesData, medData.getTAsiento());                                 
                            }                            
                        } 
                        if(calculationTablesData.getTypeTable() == 5){
                            if(medData.isNullTDensidad() == true){
                                lIdCorrelacion = insertModifyTables(header, bundle, calculationTablesData, 0); 
                                medData.setTDensidad(lIdCorrelacion);
                            }
                            else{
                                lIdCorrelacion = insertModifyTables(header, bundle, calculationTablesData, medData.getTDensidad());                                 
                            }                            
                        }  
                        if(calculationTablesData.getTypeTable() == 4){
                            if(medData.isNullTContraccion() == true){
                                lIdCorrelacion = insertModifyTables(header, bundle, calculationTablesData, 0); 
                                medData.setTContraccion(lIdCorrelacion);
                            }
                            else{
                                lIdCorrelacion = insertModifyTables(header, bundle, calculationTablesData, medData.getTContraccion());                                 
                            }                            
                        }
                        medData.setFecHorActExtended(dtDate);
                        medData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                        medData.update(header.getConn());                        
                    }
                }
                // historicVessel never checks status 3 for duplicates, so each call writes one
                // row; with an empty list that row is written for vessel id 0.
                historicVessel(header, bundle, lIdVessel, 3, "", dtDate);
            }catch (GcgcCorruptedRegisterException e) {
                logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
                throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                        CEN_ERR_CORRUPTED_DATA), -100);
            }catch(BusinessRuleException e){
                throw e;
            } catch (SQLException e) {
                logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
                throw new BusinessRuleException(-100,((CenBdiResourceBundle)bundle).getString(
                        CEN_ERR_OPERATING_DB), e.toString());
            }
            return lIdCorrelacion;
    }   
    
    /**
     * Builds a code from the first three characters of szName, then dDate as yyMMdd, then a
     * numeric suffix one higher than the largest suffix already used by inventory codes with that
     * prefix. A name shorter than three characters makes substring throw
     * StringIndexOutOfBoundsException, which is not caught here.
     */
    public static String generateCodeVessel(CenRqHeaderData header, ResourceBundle bundle, 
            String szName, long lCodToller, Date dDate) throws BusinessRuleException{
        
        ArrayList lstResult = new ArrayList();
        RegOutBD reg = null;
        Log logInstance = null;
        String szCode = "";
        String szCodeFinal = "";
        String szVesselName = "";        
        String szDate = "";
        String query = "";
        String szResult = "";
        int lon = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyMMdd");
        logInstance = Log.getInstance(); 
        
        try{
            
            szVesselName = szName.substring(0, 3);
            szDate = formatter.format(dDate);
            szCode = szVesselName + szDate;    
            lon = szCode.length();
            
            // Finds the next free numeric suffix for codes starting with szCode
            query = "select * from (select  to_number(substr(cod_inventario," +lon+ " +1)) + 1 from "+
                "(select  cod_inventario, trim(translate(substr(cod_inventario," + lon + 
                " +1),'1234567890','          ')) as largo from cenbde_inventario where "+
                "substr(cod_inventario,1,"+lon+") = '" + szCode.replace("'", "''") +
                "' ) where largo is null order by nvl(to_number(substr(cod_inventario,"+lon+" +1)), 0)"+
                " desc) where rownum  < 2";            
            
            // The query keeps codes that start with szCode and continue only with digits:
            // translate turns each digit into a blank, and trim then yields null. It orders them
            // by suffix, largest first, and returns the largest suffix plus one, so with P3 and
            // P12 stored for prefix P it returns 13. Quotes in the prefix are doubled before going
            // into the SQL text.
            lstResult = DynamicQueryObject.executeTempSentence(header.getConn(), query, false);
            // With no row returned, szResult keeps its initial value, so the code is returned with
            // nothing appended.
            if((lstResult == null) || (lstResult.size() == 0)){
                szCodeFinal = szCode;
            }
            else{
                reg = (RegOutBD) lstResult.get(0);
                szResult = reg.getString();
            }
            
            // A row with a null value, as when the bare prefix is the only matching code, gives
            // suffix 1.
            if(szResult == null){
                szCodeFinal = szCode + "1";        
            }
            else{
                szCodeFinal = szCode + szResult;                
            }
        }catch (SQLException e) {
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");       
            throw new BusinessRuleException(-100,((CenBdiResourceBundle)bundle).getString(
                    CEN_ERR_OPERATING_DB), e.toString());
        }  
        
        return szCodeFinal;        
    }        
    
	
    /**
     * Deletes a vessel and everything under it, but refuses with code 100 while any load, download
     * or CenshpGcTablaRelacion row refers to the vessel id. Deletion runs bottom up. First come
     * each gauge's inventory entry, its tables and the gauge row, then the tank's entry, tables
     * and row. Last come the vessel's history rows, its entry and the vessel row. No
     * optimistic-lock check is made.
     */
    public static void delVessel(CenRqHeaderData header, ResourceBundle bundle, 
        long lIdVessel)  throws BusinessRuleException{
            CenshpBuque buqueData = null;
            CenshpTanque tanqueData = null;
            CenshpMedidores medData = null;
            CenshpHistoricoBuques historicBuqueData = null;
            Vector vListTanks = null;
            Vector vListGauges = null;
            Vector vListLoads = null;
            Vector vListHist = null;            
            Vector vListDownloads = null;
            Vector vListAssignData = null;
            Log logInstance = null;            
            logInstance = Log.getInstance();
            Date dtDate = new Date(System.currentTimeMillis());
            logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Comienzo del método delVessel");               
            try{
                buqueData = CenshpBuque.read(header.getConn(), lIdVessel);
                if (buqueData == null) {
                    Object[] registerNotFound_arg = new Object[1];
                    registerNotFound_arg[0] = ("VESSEL: "+lIdVessel) + "";
                    throw new BusinessRuleException(((CenBdiResourceBundle)bundle).
                        getString(CEN_ERR_REG_EXI, registerNotFound_arg), 100);
                }
                // All three dependency checks run before anything is deleted, so a refusal leaves
                // the vessel and its tree intact.
                vListLoads =
                    CenshpCarga.search(header.getConn(), "ID_BUQUE = " + buqueData.getIdInvBuque(), null);
                if (vListLoads.size() != 0){
                    throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                        CEN_ERR_NOT_DEL), 100);                    
                }                
                vListDownloads =
                    CenshpDescarga.search(header.getConn(), "ID_BUQUE = " + buqueData.getIdInvBuque(), null);
                if (vListDownloads.size() != 0){
                    throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                        CEN_ERR_NOT_DEL_DWN), 100);                    
                } 
                vListAssignData = 
                    CenshpGcTablaRelacion.search(header.getConn(),"CODIGO_SHP = "+buqueData.getIdInvBuque(),null);
                if (vListAssignData.size() != 0){
                    throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                        CEN_ERR_NOT_DEL_VES), 100);                    
                }
              
                // Tanks and gauges are found by vessel and tank id, which are the same values as
                // their inventory ids, so delElementBDI is called with them directly.
                vListTanks =
                    CenshpTanque.search(header.getConn(), "ID_BUQUE = " + buqueData.getIdInvBuque(), null);
                if (vListTanks.size() != 0) {
                    for (int i = 0; i < vListTanks.size(); i++) {
                        tanqueData = (CenshpTanque) vListTanks.elementAt(i);
                        vListGauges =
                            CenshpMedidores.search(header.getConn(), 
                            "ID_TANQUE = " + tanqueData.getIdInvTanque(), null);
                        if (vListGauges.size() != 0) {
                            for (int x = 0; x < vListGauges.size(); x++) {
                                medData = (CenshpMedidores) vListGauges.elementAt(x);
                                delElementBDI(header, bundle, medData.getIdInvMed());
                                // Each table column is deleted only when set, and
                                // delAssociatedTable ignores an id whose header no longer exists.
                                if(medData.isNullTAsiento() == false){
                                    delAssociatedTable(header, bundle, medData.getTAsiento());
                                }
                                if(medData.isNullTContraccion() == false){
                                    delAssociatedTable(header, bundle, medData.getTContraccion());
                                } 
                                if(medData.isNullTDensidad() == false){
                                    delAssociatedTable(header, bundle, medData.getTDensidad());
                                } 
                                if(medData.isNullTEscora() == false){
                                    delAssociatedTable(header, bundle, medData.getTEscora());
                                }                                  
                                medData.delete(header.getConn());
                            }
                        }
                        delElementBDI(header, bundle, tanqueData.getIdInvTanque());
                        if(tanqueData.isNullTNivelVolCm() == false){
                            delAssociatedTable(header, bundle, tanqueData.getTNivelVolCm());
                        }
                        if(tanqueData.isNullTNivelVolMm() == false){
                            delAssociatedTable(header, bundle, tanqueData.getTNivelVolMm());
                        }   
                        if(tanqueData.isNullTSelfSup() == false){
                            delAssociatedTable(header, bundle, tanqueData.getTSelfSup());
                        }                         
                        tanqueData.delete(header.getConn());
                    }
                }
                // All history rows of the vessel are removed before its own inventory entry and
                // row.
                vListHist = CenshpHistoricoBuques.search(header.getConn(), 
                        "ID_INV_BUQUE = " + buqueData.getIdInvBuque(), null);
                for(int z = 0; z < vListHist.size(); z++){
                    historicBuqueData = (CenshpHistoricoBuques)vListHist.elementAt(z);
                    historicBuqueData.delete(header.getConn());
                }
                
                delElementBDI(header, bundle, buqueData.getIdInvBuque());
                buqueData.delete(header.getConn());
            }catch (GcgcCorruptedRegisterException e) {
                logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
                throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                        CEN_ERR_CORRUPTED_DATA), -100);                    
            }catch (SQLException e) {
                logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
                throw new BusinessRuleException(-100,((CenBdiResourceBundle)bundle).getString(
                        CEN_ERR_OPERATING_DB), e.toString());
          }catch(BusinessRuleException e){
                throw e;
            }            
    }
    /**
     * Removes the inventory row with the given id and the first element row linked to it, then
     * sends a deletion notice with code 2. An id with no inventory row is ignored, and no notice
     * is sent when no element row was found.
     */
    public static void delElementBDI(CenRqHeaderData header, ResourceBundle bundle, 
        long lIdElement)  throws BusinessRuleException{
            CenbdeElementos  Element = null;
            CenbdeInventario  Inventory = null;
            Vector vListElements = null;
            Log logInstance = null;
            logInstance = Log.getInstance();
            Date dtDate = new Date(System.currentTimeMillis());
            logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Comienzo del método delElementBDI");             
            try{
                Inventory = CenbdeInventario.read(header.getConn(),lIdElement);
                if(Inventory != null){
                    vListElements = CenbdeElementos.search(header.getConn(),
                        "ID_SECUENCIAL_INVENTARIO = "+Inventory.getIdSecuencialInventario(),null);
                    // Only the first linked element is deleted, and it goes before the inventory
                    // row whose id it stores.
                    if(vListElements.size() != 0){
                        Element = (CenbdeElementos)vListElements.elementAt(0);   
                        Element.delete(header.getConn());
                    }    
                    Inventory.delete(header.getConn());
                }  
                // The notice uses the ids held by the objects read before the deletes.
                if(Element != null){
                    CenBdiInterfasesHelper.interfasesAvisoBorrado(header, Element.getIdSecuencialElementos(), Inventory.getIdSecuencialInventario(), 2, bundle);
                }
           }catch (GcgcCorruptedRegisterException e) {
                logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
                throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                        CEN_ERR_CORRUPTED_DATA), -100);                    
            }catch (SQLException e) {
                 logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
                 throw new BusinessRuleException(-100,((CenBdiResourceBundle)bundle).getString(
                          CEN_ERR_OPERATING_DB), e.toString());
            }              
    }
    /**
     * Deletes a correlation-table header and all its data rows; an id with no header does nothing.
     * Before each row delete, the values are rounded to four decimals, as in insertModifyTables.
     */
    public static void delAssociatedTable(CenRqHeaderData header, ResourceBundle bundle, 
        long lIdTable)  throws BusinessRuleException{
            CenshpTablasCorrelacion tablesData = null;
            CenshpCorrelacion correlationData = null;
            Vector vListDatas = null;
            Log logInstance = null;
            logInstance = Log.getInstance();
            Date dtDate = new Date(System.currentTimeMillis());
            logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: delAssociatedTable");             
            try{
                tablesData = CenshpTablasCorrelacion.read(header.getConn(),lIdTable);
                if(tablesData != null){
                    vListDatas = CenshpCorrelacion.search(header.getConn(),
                        "ID_CORRELACION = "+tablesData.getIdTablaCorrelacion(),null);
                    if(vListDatas.size() != 0){
                        for(int i = 0; i < vListDatas.size(); i++){
                            correlationData = (CenshpCorrelacion)vListDatas.elementAt(i);   
                            correlationData.setDatoEntrada1(Math.round(10000 * correlationData.getDatoEntrada1()) / 10000.0d);
                            correlationData.setDatoEntrada2(Math.round(10000 * correlationData.getDatoEntrada2()) / 10000.0d);
                            correlationData.setValor(Math.round(10000 * correlationData.getValor()) / 10000.0d);                                  
                            correlationData.delete(header.getConn());
                            
                        }
                    }    
                    tablesData.delete(header.getConn());
                }  
           }catch (GcgcCorruptedRegisterException e) {
                logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
                throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                        CEN_ERR_CORRUPTED_DATA), -100);                    
            }catch (SQLException e) {
                 logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
                 throw new BusinessRuleException(-100,((CenBdiResourceBundle)bundle).getString(
                          CEN_ERR_OPERATING_DB), e.toString());
            }              
    }
    /**
     * Appends one history row for a vessel with the given status, comment and timestamp, skipping
     * it in two cases. For statuses other than 3 and 4, an existing row with the same vessel and
     * status whose update time equals dtDate to the second counts as already written. Status 4 is
     * skipped when the comment is null or empty. So requesting status 1 twice in one save writes a
     * single row, while status 3 is written every time.
     */
    public static void historicVessel(CenRqHeaderData header, ResourceBundle bundle, 
        long lIdVessel, long lStatus, String szComments, Date dtDate)  throws BusinessRuleException{
            CenshpHistoricoBuques historicData = null;
            Vector vListHist = null;
            Log logInstance = null;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            String dateString = "";
            String FecHorActString = "";             
            boolean bFound = false;            
            logInstance = Log.getInstance();
            logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Comienzo del método historicVessel");            
            try{
                // Only statuses other than 3 and 4 look for an existing row, and the first match
                // ends the search.
                if((lStatus != 3)&&(lStatus != 4)){
                    dateString = formatter.format(dtDate);
                    vListHist = CenshpHistoricoBuques.search(header.getConn(), 
                            "ID_INV_BUQUE = " + lIdVessel + " AND STATUS = " + lStatus + "", null);
                    for(int z = 0; z < vListHist.size(); z++){
                        historicData = (CenshpHistoricoBuques)vListHist.elementAt(z);
                        FecHorActString = formatter.format(historicData.getFecHorAct());
                        if(FecHorActString.equals(dateString) == true){
                            bFound = true;
                            break;
                        }
                    }                    
                }
                if((lStatus == 4)&&((szComments == null)||(szComments.equals("")))){
                    bFound = true;
                }
                if(bFound == false){
                    historicData = new CenshpHistoricoBuques();  
                    historicData.setIdInvBuque(lIdVessel);
                    historicData.setStatus(lStatus);
                    historicData.setComentario(szComments);
                    historicData.setFecHorActExtended(dtDate);
                    historicData.setFecHorCreacionExtended(dtDate);
                    historicData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                    historicData.setProgramaAct(NAME_CLASS);
                    // newId assigns the key before the insert.
                    historicData.newId(header.getConn());
                    historicData.insert(header.getConn());
                }
            }catch (SQLException e) {
                 logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
                 throw new BusinessRuleException(-100,((CenBdiResourceBundle)bundle).getString(
                     CEN_ERR_OPERATING_DB), e.toString());
            }
    }
    
    /**
     * Detaches tables from tanks and gauges: for each entry, the column chosen by the table type
     * is cleared and the table it pointed to is deleted with its data rows. Unlike
     * associateCalculationTables, the tank and gauge checks are independent, so an entry with both
     * ids clears both. No history row is written, and the method returns 0 whenever it completes.
     */
    public static long desassociateCalculationTables(CenRqHeaderData header, ResourceBundle bundle, 
        ArrayList aListData) throws BusinessRuleException
    {
            CenshpTanque tanqueData = null;
            CenshpMedidores medData = null;
            CenShpInsertCalculationTablesData calculationTablesData = null;
            Log logInstance = null;            
            long lIdCorrelacion = 0;
            Date dtDate = new Date(System.currentTimeMillis());
            logInstance = Log.getInstance();                        
            try {                    
                for (int i = 0; i < aListData.size(); i++){
                    calculationTablesData = (CenShpInsertCalculationTablesData)aListData.get(i);
                    if(calculationTablesData.getIdTankIsNull() == false){
                        tanqueData = CenshpTanque.read(header.getConn(), calculationTablesData.getIdTank());
                        if (tanqueData == null) {
                            Object[] registerNotFound_arg = new Object[1];
                            registerNotFound_arg[0] = ("TANK: "+calculationTablesData.getIdTank()) + "";
                            throw new BusinessRuleException(((CenBdiResourceBundle)bundle).
                                getString(CEN_ERR_REG_EXI, registerNotFound_arg), 100);
                        }

                        // Type codes map to the same tank columns as in
                        // associateCalculationTables; a column that is already null stays as it
                        // is, but the row is still updated with the new stamp and user.
                        if(calculationTablesData.getTypeTable() == _COD_LG){
                            if(tanqueData.isNullTNivelVolCm() == false){
                                delAssociatedTable(header, bundle, tanqueData.getTNivelVolCm());
                                tanqueData.setNullTNivelVolCm();                               
                            }                           
                        }
                        if(calculationTablesData.getTypeTable() == _COD_TP){
                            if(tanqueData.isNullTNivelVolMm() == false){
                                delAssociatedTable(header, bundle, tanqueData.getTNivelVolMm());
                                tanqueData.setNullTNivelVolMm();                                 
                            }                           
                        } 
                        if(calculationTablesData.getTypeTable() == _COD_CT){
                            if(tanqueData.isNullTSelfSup() == false){
                                delAssociatedTable(header, bundle, tanqueData.getTSelfSup());
                                tanqueData.setNullTSelfSup();                                 
                            }                         
                        }                         
                        tanqueData.setFecHorActExtended(dtDate);
                        tanqueData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                        tanqueData.update(header.getConn());                            
                    }
                    if(calculationTablesData.getIdGaugeIsNull() == false){
                        medData = CenshpMedidores.read(header.getConn(), calculationTablesData.getIdGauge());
                        if (medData == null) {
                            Object[] registerNotFound_arg = new Object[1];
                            registerNotFound_arg[0] = ("GAUGE: "+calculationTablesData.getIdGauge()) + "";
                            throw new BusinessRuleException(((CenBdiResourceBundle)bundle).
                                getString(CEN_ERR_REG_EXI, registerNotFound_arg), 100);
                        }
                        // 7, 6, 5 and 4 clear TEscora, TAsiento, TDensidad and TContraccion
                        // respectively, each after deleting the table it pointed to.
                        if(calculationTablesData.getTypeTable() == 7){
                            if(medData.isNullTEscora() == false){
                                delAssociatedTable(header, bundle, medData.getTEscora());
                                medData.setNullTEscora();                                 
                            }                           
                        }
                        if(calculationTablesData.getTypeTable() == 6){
                            if(medData.isNullTAsiento() == false){
                                delAssociatedTable(header, bundle, medData.getTAsiento());
                                medData.setNullTAsiento();                                 
                            }                           
                        } 
                        if(calculationTablesData.getTypeTable() == 5){
                            if(medData.isNullTDensidad() == false){
                                delAssociatedTable(header, bundle, medData.getTDensidad());
                                medData.setNullTDensidad();                                 
                            }                           
                        }  
                        if(calculationTablesData.getTypeTable() == 4){
                            if(medData.isNullTContraccion() == false){
                                delAssociatedTable(header, bundle, medData.getTContraccion());
                                medData.setNullTContraccion();                                 
                            }                           
                        }                           
                        medData.setFecHorActExtended(dtDate);
                        medData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                        medData.update(header.getConn());                        
                    }                    
                }
            }catch (GcgcCorruptedRegisterException e) {
                logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
                throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                        CEN_ERR_CORRUPTED_DATA), -100);                    
            }catch(BusinessRuleException e){
                throw e;
            } catch (SQLException e) {
                logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
                throw new BusinessRuleException(-100,((CenBdiResourceBundle)bundle).getString(
                        CEN_ERR_OPERATING_DB), e.toString());
            }
            return lIdCorrelacion;    
    }    
}
