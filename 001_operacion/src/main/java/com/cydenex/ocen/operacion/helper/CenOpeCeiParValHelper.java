/*
 * Keeps the per-group parameter values of an element in line with its configurations
 * (CenopeCeiCon) and their CenopeCeiParInpVig rows. updateValVig decides whether the groups
 * (CenopeCeiGruEve rows) from a configuration's start onward can be patched or must be regenerated
 * through CenOpeCeiParValGruInsert. When patching, it deletes input values of parameters no longer
 * listed, re-saves and fills in input values, then hands the touched group ids to
 * updateParTemOutVal, which re-saves or creates temporary and output values. The delete methods
 * remove rows by configuration, by a configuration's time window or by a single day, and the
 * getIdGruEveParInpVig overloads report which groups hold values of a configuration's listed
 * parameters. Every method builds SQL filter text for the persistence classes' static search and
 * read on header's connection, and converts the checked exceptions it catches into
 * CenBusinessRuleException.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.operacion.domain.CenCeiShared;
import com.cydenex.ocen.operacion.domain.CenOpeCeiParValGruInsert;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParConVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpVig;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParOut;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParOutVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTem;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTemVal;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidResult;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * Holds only static methods and constants; the methods share no state except the database rows
 * they read and write through header.getConn().
 */
public class CenOpeCeiParValHelper {
    
    /**
     * Business code given to every CenBusinessRuleException raised here, whatever exception was
     * caught.
     */
    private static final int _ERROR_BUSINESS_CODE = -100;
    /**
     * Bundle key for SQLException; it is both looked up in header's error bundle and passed on as
     * the exception key.
     */
    private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
    /**
     * Bundle key used in the same way for GcgcCorruptedRegisterException.
     */
    private static final String _KEY_CORRUPTED_ERROR = "CorruptedRegister";
    /**
     * Matches the database mask 'YYYY-MM-DD HH24:MI:SS': both are zero-padded with the largest
     * field first, so comparing the texts with >= in SQL orders them as the times themselves;
     * SimpleDateFormat applies the JVM default time zone.
     */
    private static final String _DATE_HOR_FORMAT_DATE_EN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Date-only pattern matching TO_CHAR 'YYYY-MM-DD', so an equality filter picks groups by day
     * and ignores the hour.
     */
    private static final String _DATE_FORMAT_DATE_EN = "yyyy-MM-dd";
    /**
     * Stored in ProgramaAct as the audit program of the groups updated by deleteParInpVal.
     */
    private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.helper.CenOpeCeiParValHelper";
    
    /**
     *
     * actualiza los valores vigentes acorde a las nuevas derivaciones de grupo eventos
     * generadas al insertar vigencias
     *
     * @param header
     * @param idSecEle
     * @param idCon
     */
    public static void updateValVig(CenOpeRqHeaderData header, long idSecEle, long idCon) throws CenBusinessRuleException {
        
        // Patches the values of the groups starting at or after the configuration start, or, when
        // that is not possible, regenerates them all with CenOpeCeiParValGruInsert. Patching
        // deletes input values of parameters no longer in this configuration's CenopeCeiParInpVig
        // rows, re-saves the rest, creates the missing ones, and ends with updateParTemOutVal on
        // the groups touched.
        try {
            //obtiene el grupo configuración
            CenopeCeiCon pCon = CenopeCeiCon.read(header.getConn(), idCon);
            
            // Ends true only if every input parameter of the configuration already has a value in
            // at least one selected group; any other outcome leads to full regeneration instead of
            // patching.
            boolean bContinue = true;
            // Groups from the configuration start onward with no upper bound, unlike
            // deleteParTemOutVal(header, long, long) and the idCon overload of
            // getIdGruEveParInpVig, which stop at the next configuration.
            String strWhereEve = "FEC_INI_PER_TS >= TO_DATE('" + pCon.getFecIniValConTs().toString()  + "', 'YYYY-MM-DD HH24:MI:SS.?')"
            + " AND ID_SECUENCIAL_ELEMENTOS = " + idSecEle;
            // The group rows are kept only long enough to collect their ids.
            Vector vGruEve = CenopeCeiGruEve.search(header.getConn(), strWhereEve, null);
            
            // vVigPost holds the configuration's CenopeCeiParInpVig rows, vIdInpVigPost their
            // distinct ID_PAR_INP values as Long, and vIdGru the distinct ids of the selected
            // groups.
            Vector vVigPost = new Vector();
            Vector vIdInpVigPost = new Vector();
            Vector vIdGru = new Vector();
            
            if (vGruEve.size() > 0) {
                
                // These rows are loaded only when groups exist; with no groups the method goes
                // straight to regeneration.
                String strWhereVig = "ID_SECUENCIAL_ELEMENTOS = " + idSecEle + " AND ID_CON = " + idCon;
                vVigPost = CenopeCeiParInpVig.search(header.getConn(), strWhereVig, null);
                
                for (int iVigPost = 0; iVigPost < vVigPost.size(); iVigPost++) {
                    
                    CenopeCeiParInpVig pVig = (CenopeCeiParInpVig) vVigPost.get(iVigPost);
                    
                    // Kept distinct so that, if two rows named the same parameter, the later loops
                    // would not search it twice or create its missing values twice.
                    if (!vIdInpVigPost.contains(new Long(pVig.getIdParInp()))) {
                        vIdInpVigPost.add(new Long(pVig.getIdParInp()));
                    }//fin if
                    
                }//fin for iVigPost
                
                for (int iEve = 0; iEve < vGruEve.size(); iEve++) {
                    
                    CenopeCeiGruEve pEve = (CenopeCeiGruEve) vGruEve.get(iEve);
                    
                    // Ids are wrapped in Long because Vector.contains uses equals, so ids compare
                    // by number and not by object identity.
                    if (!vIdGru.contains(new Long(pEve.getIdGruEve()))) {
                        vIdGru.add(new Long(pEve.getIdGruEve()));
                    }//fin if
                    
                }//fin for iEve
                
                // Stops at the first parameter with no value in any selected group. Example:
                // parameters 10 and 11, groups 5 and 6; parameter 10 has a value in group 5, so
                // the flag stays true; parameter 11 only has a value in group 9, so the flag turns
                // false and the loop ends. With no parameters the loop never runs and the flag
                // stays true.
                for (int iVig = 0; iVig < vIdInpVigPost.size() && bContinue; iVig++) {
                    
                    String strWhereInpVal = "ID_PAR_INP = " + ((Long) vIdInpVigPost.get(iVig)).toString();
                    Vector vInpVal = CenopeCeiParInpVal.search(header.getConn(), strWhereInpVal, null);
                    
                    // Reset before each parameter so the flag reflects only that parameter's
                    // values.
                    bContinue = false;
                    
                    // Leaves as soon as one value in a selected group is found.
                    for (int iInpVal = 0; iInpVal < vInpVal.size() && !bContinue; iInpVal++) {
                        
                        CenopeCeiParInpVal pInpVal = (CenopeCeiParInpVal) vInpVal.get(iInpVal);
                        
                        if (vIdGru.contains(new Long(pInpVal.getIdGruEve()))) {
                            bContinue = true;
                        }//fin if
                        
                    }//fin for iInpVal
                    
                }//fin for iVig
                
            }//fin if vGruEve
            else {
                // No groups from the configuration start, so there is nothing to patch and
                // regeneration is chosen.
                bContinue = false;
            }//fin if vGruEve
            
            /** lista de derivaciones afectadas */
            Vector vIdGruEve = new Vector();
            
            // Regeneration covers the element from the configuration start; none of the patching
            // below runs in this case, updateParTemOutVal included.
            if (!bContinue) {
                /** regenera los valores de las derivaciones desde la fecha de la configuración */
                CenOpeCeiParValGruInsert.processParValGruInsert(header, idSecEle, pCon.getFecIniValConTs(), null, true);
            }//fin if no continua
            else {
                
                if (vIdGru.size() > 0) {
                    
                    //utilidades
                    CenopeCeiParInpVal pVal = null;
                    
                    /** obtiene los ids_par_inp_val eliminables */
                    Vector vValDel = CenCeiComunHelper.getParameterInpValForDate(header, null, vIdGru, null);
                    // Each element of vValDel is a Vector whose index 0 is the id of a
                    // CenopeCeiParInpVal row and index 1 its input parameter id, both used as
                    // Long.
                    Vector vValDelElement = null;
                    
                    for (int iValDel = 0; iValDel < vValDel.size(); iValDel++) {
                        
                        vValDelElement = (Vector) vValDel.get(iValDel);
                        
                        // Deletes values in the selected groups whose parameter is no longer among
                        // this configuration's listed parameters; values of listed parameters stay
                        // for the update step.
                        if (!vIdInpVigPost.contains((Long) vValDelElement.get(1))) {
                            // Re-read by id because the result row carries only the ids.
                            pVal = CenopeCeiParInpVal.read(header.getConn(), (Long) vValDelElement.get(0));
                            pVal.delete(header.getConn());
                        }//fin if el parámetro no tiene vigencia en la configuración
                        
                    }//fin for iValDel
                    
                }//fin if vIdGru
                
                if (vIdInpVigPost.size() > 0) {
                    
                    // This call filters by the listed parameters and the configuration start
                    // instead of by groups; the Timestamp becomes a java.util.Date with the same
                    // millisecond value.
                    Vector vValMod = CenCeiComunHelper.getParameterInpValForDate(header, vIdInpVigPost, null, new Date(pCon.getFecIniValConTs().getTime()));
                    Vector vValModElement = null;
                    
                    //utilidades
                    CenopeCeiParInpVal pValMod = null;
                    
                    for (int iValMod = 0; iValMod < vValMod.size(); iValMod++) {
                        
                        vValModElement = (Vector) vValMod.get(iValMod);
                        
                        //valor modificar
                        pValMod = CenopeCeiParInpVal.read(header.getConn(), (Long) vValModElement.get(0));
                        
                        // Each group that holds one of these values is recorded once; the list
                        // then drives both the creation of missing values and updateParTemOutVal.
                        if (!vIdGruEve.contains(new Long(pValMod.getIdGruEve()))) {
                            vIdGruEve.add(new Long(pValMod.getIdGruEve()));
                        }//fin if si es que no está mediante otro valor
                        
                        // Only values carrying a decoded value or an acquisition code are
                        // re-saved, with their existing id and optimistic-lock value, in contrast
                        // with the null id and lock used for missing rows below. Values with both
                        // fields null still mark their group above.
                        if (!pValMod.isNullValParInpDecod() || !pValMod.isNullCodParInpAdq()) {
                            
                            /** actualiza los valores de entrada */
                            CenOpeCeiParInpHelper.insertUpdateParInpVal(header,
                            new Long(pValMod.getIdParInpVal()),
                            new Long(pValMod.getOptimistLock()),
                            pValMod.getIdParInp(),
                            pValMod.getIdGruEve(),
                            null,
                            null
                            );
                            
                        }//fin
                        
                    }//fin for iValMod
                    
                }//fin if vIdInpVigPost
                
                // Fills gaps so each listed parameter has one value per recorded group. Example:
                // recorded groups {5, 6}; parameter 10 has values in groups 5 and 9; after the
                // removals the clone is {6}, so one value is created for group 6. Removing 9,
                // which is not in the list, changes nothing.
                if (vIdGruEve.size() > 0) {
                    
                    Vector vVal = null;
                    Vector vIdGruEveForInsert = null;
                    CenopeCeiParInpVal pVal = null;
                    
                    for (int iInp = 0; iInp < vIdInpVigPost.size(); iInp++) {
                        
                        vVal = CenopeCeiParInpVal.search(header.getConn(), "ID_PAR_INP = " + ((Long) vIdInpVigPost.get(iInp)).toString(), null);
                        // A fresh clone per parameter, so removals made for one parameter do not
                        // hide groups from the next.
                        vIdGruEveForInsert  = (Vector) vIdGruEve.clone();
                        
                        for (int iVal = 0; iVal < vVal.size(); iVal++) {
                            
                            pVal = (CenopeCeiParInpVal) vVal.get(iVal);
                            // The list holds each group once, so a single removal per value is
                            // enough.
                            vIdGruEveForInsert.remove(new Long(pVal.getIdGruEve()));
                            
                        }//fin for iVal
                        
                        for (int iGruEveIns = 0; iGruEveIns < vIdGruEveForInsert.size(); iGruEveIns++) {
                            
                            // Called with a null id and lock, the form this class uses for groups
                            // that have no row yet.
                            CenOpeCeiParInpHelper.insertUpdateParInpVal(header,
                            null,
                            null,
                            (Long) vIdInpVigPost.get(iInp),
                            (Long) vIdGruEveForInsert.get(iGruEveIns),
                            null,
                            null
                            );
                            
                        }//fin for iGruEveIns
                        
                    }//fin for iInp
                    
                }//fin if vIdGruEve
                
                // Runs even when vIdGruEve is empty; updateParTemOutVal then returns without doing
                // anything.
                updateParTemOutVal(header, idSecEle, vIdGruEve);
                
            }//fin  else
        }//final try
        catch (SQLException e) {
            e.printStackTrace();
            // The bundle message is formatted with the SQL message and 0 as arguments before the
            // exception is rethrown with code -100.
            String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
            _ERROR_BUSINESS_CODE,
            _KEY_DATABASE_ERROR,
            MESSAGE);
        } catch (GcgcCorruptedRegisterException e) {
            e.printStackTrace();
            String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
            _ERROR_BUSINESS_CODE,
            _KEY_CORRUPTED_ERROR,
            MESSAGE);
        } catch (InvalidResult e) {
            e.printStackTrace();
            // InvalidResult is caught only in this method; its bundle message is used as is,
            // without formatting.
            String KEY = "InvalidXMLFormat";
            String MESSAGE = header.getErrBundle().getString(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidXMLFormat", MESSAGE);
        }//fin try
    }//final updateValVig
    
    /**
     *
     * reevalua la fórmula para la actualización de los valores temporales y de salida
     *
     * @param header
     * @param idSecEle
     * @param vIdGruEve
     */
    public static void updateParTemOutVal(CenOpeRqHeaderData header, long idSecEle, Vector vIdGruEve) throws CenBusinessRuleException {
        
        // For each temporary and output parameter of the element, re-saves its existing values in
        // the given groups and creates a value for each given group that has none. vIdGruEve must
        // hold Long ids; it is only cloned, never changed.
        try {
            
            // With an empty list no IN filter is built and the method does nothing.
            if (vIdGruEve.size() > 0) {
                
                /** genera el filtro del valor fijo para los parámetros de salida y temporales */
                String strWhereValFijo = "ID_GRU_EVE IN (";
                
                // Builds the IN list; for ids 5, 6 and 7 it yields 'ID_GRU_EVE IN (5, 6, 7)',
                // since the separator follows every id but the last.
                for (int iGruEve = 0; iGruEve < vIdGruEve.size(); iGruEve++) {
                    
                    strWhereValFijo = strWhereValFijo + ((Long) vIdGruEve.get(iGruEve)).toString();
                    
                    if (iGruEve < vIdGruEve.size() - 1) {
                        strWhereValFijo = strWhereValFijo + ", ";
                    }//fin if
                    
                }//fin for iGruEve
                
                strWhereValFijo = strWhereValFijo + ")";
                
                // All temporary parameters of the element are taken, not only those with values,
                // so a parameter with no value yet gets one for each group.
                Vector vTem = CenopeCeiParTem.search(header.getConn(), "ID_SECUENCIAL_ELEMENTOS = " + idSecEle, null);
                
                /** utilidades */
                CenopeCeiParTem pTem = null;
                CenopeCeiParOut pOut = null;
                CenopeCeiParTemVal pTemVal = null;
                CenopeCeiParOutVal pOutVal = null;
                Vector vTemVal = null;
                Vector vOutVal = null;
                Vector vIdGruEveForIns = null;
                
                for (int iTem = 0; iTem < vTem.size(); iTem++) {
                    
                    pTem = (CenopeCeiParTem) vTem.get(iTem);
                    
                    // Narrows the group filter to this parameter's values.
                    String strWhereTemVal = strWhereValFijo + " AND ID_PAR_TEM = " + pTem.getIdParTem();
                    vTemVal = CenopeCeiParTemVal.search(header.getConn(), strWhereTemVal, null);
                    // Starts from every group and drops those already holding a value, leaving the
                    // ones to create.
                    vIdGruEveForIns = (Vector) vIdGruEve.clone();
                    
                    /** actualiza los de los parámetros temporales */
                    for (int iTemVal = 0; iTemVal < vTemVal.size(); iTemVal++) {
                        
                        pTemVal = (CenopeCeiParTemVal) vTemVal.get(iTemVal);
                        
                        // The group already has a value for this parameter, so none is created for
                        // it below.
                        if (vIdGruEveForIns.contains(new Long(pTemVal.getIdGruEve()))) {
                            vIdGruEveForIns.remove(new Long(pTemVal.getIdGruEve()));
                        }//fin if
                        
                        // Only values with a decoded value are re-saved; the others stay as they
                        // are but still count as present.
                        if (!pTemVal.isNullValParTemDecod()) {
                            
                            CenOpeCeiParTemHelper.insertUpdateParTemVal(header,
                            new Long(pTemVal.getIdParTemVal()),
                            new Long(pTemVal.getOptimistLock()),
                            pTemVal.getIdParTem(),
                            pTemVal.getIdGruEve(),
                            null
                            );
                            
                        }//fin
                        
                    }//fin for itemVal
                    
                    /** inserta los parámetros temporales que no están registrados */
                    for (int iEveForIns = 0; iEveForIns < vIdGruEveForIns.size(); iEveForIns++) {
                        
                        // Null id and lock request a new value for a group that had none.
                        CenOpeCeiParTemHelper.insertUpdateParTemVal(header,
                        null,
                        null,
                        pTem.getIdParTem(),
                        (Long) vIdGruEveForIns.get(iEveForIns),
                        null
                        );
                        
                    }//fin for iEveForIns
                    
                }//fin for iTem
                
                // Output parameters are handled after all temporary ones, with the same
                // per-parameter clone of the group list.
                Vector vOut = CenopeCeiParOut.search(header.getConn(), "ID_SECUENCIAL_ELEMENTOS = " + idSecEle, null);
                
                for (int iOut = 0; iOut < vOut.size(); iOut++) {
                    
                    pOut = (CenopeCeiParOut) vOut.get(iOut);
                    
                    String strWhereOutVal = strWhereValFijo + " AND ID_PAR_OUT = " + pOut.getIdParOut();
                    vOutVal = CenopeCeiParOutVal.search(header.getConn(), strWhereOutVal, null);
                    vIdGruEveForIns = (Vector) vIdGruEve.clone();
                    
                    /** actualiza los de los parámetros de salida */
                    for (int iOutVal = 0; iOutVal < vOutVal.size(); iOutVal++) {
                        
                        pOutVal = (CenopeCeiParOutVal) vOutVal.get(iOutVal);
                        
                        if (vIdGruEveForIns.contains(new Long(pOutVal.getIdGruEve()))) {
                            vIdGruEveForIns.remove(new Long(pOutVal.getIdGruEve()));
                        }//fin if
                        
                        // An output value is re-saved when either its decoded value or its cost is
                        // set.
                        if (!pOutVal.isNullValParOutDecod() || !pOutVal.isNullValParOutCos()) {
                            
                            /** actualiza el valor de salida */
                            CenOpeCeiParOutHelper.insertUpdateParOutVal(header,
                            new Long(pOutVal.getIdParOutVal()),
                            new Long(pOutVal.getOptimistLock()),
                            pOutVal.getIdParOut(),
                            pOutVal.getIdGruEve(),
                            null,
                            null
                            );
                            
                        }//fin
                        
                    }//fin for iOutVal
                    
                    /** inserta los parámetros de salida que no están registrados */
                    for (int iEveForIns = 0; iEveForIns < vIdGruEveForIns.size(); iEveForIns++) {
                        
                        // Creates the missing output values, one for each group left in the clone.
                        CenOpeCeiParOutHelper.insertUpdateParOutVal(header,
                        null,
                        null,
                        pOut.getIdParOut(),
                        (Long) vIdGruEveForIns.get(iEveForIns),
                        null,
                        null
                        );
                        
                    }//fin for iEveForIns
                    
                }//fin for iOut
                
            }//fin if vIdGruEve
        }//fin try
        catch (SQLException e) {
            e.printStackTrace();
            String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
            _ERROR_BUSINESS_CODE,
            _KEY_DATABASE_ERROR,
            MESSAGE);
        }//final try
    }//fin updateParTemOutVal
    
    
    /**
     * Elimina los valores de las derivaciones de eventos
     * correspondientes a la fecha especificada
     * Los valores a eliminar son los valores de salida y de parámetros temporales.
     * @param header
     * @param idSecElem
     * @param dFecIniValConTs
     * @throws com.cydenex.ocen.util.CenBusinessRuleException
     */
    public static void deleteParTemOutVal(CenOpeRqHeaderData header, long idSecElem, Timestamp dFecIniValConTs) throws CenBusinessRuleException {
        
        // Deletes the output and temporary values of every group of the element that starts on the
        // same calendar day as dFecIniValConTs, at any hour. Input values and the groups
        // themselves stay.
        String strwhere = "";
        
        try {
            
            // Formatted in the JVM default time zone and compared for equality with TO_CHAR of
            // FEC_INI_PER_TS in the database.
            SimpleDateFormat formatter = new SimpleDateFormat (_DATE_FORMAT_DATE_EN);
            String s_fecIniValConTs = formatter.format(dFecIniValConTs);
            
            //obtiene la derivaciones de eventos para el sistema eléctrico y fecha
            strwhere = "ID_SECUENCIAL_ELEMENTOS = " + idSecElem +
            " AND TO_CHAR(FEC_INI_PER_TS, " + "'YYYY-MM-DD') = '" + s_fecIniValConTs + "'";
            // An empty result means nothing is deleted.
            Vector vCeiGruEve = CenopeCeiGruEve.search(header.getConn(), strwhere, "");
            
            //destruye los valores de salida y de parámetros temporales
            if (vCeiGruEve.size() > 0) {
                
                CenopeCeiGruEve cenopeCeiGruEve = null;
                Vector vParOutVal = null;
                CenopeCeiParOutVal cenopeCeiParOutVal = null;
                Vector vParTemVal = null;
                CenopeCeiParTemVal cenopeCeiParTemVal = null;
                
                for (int i = 0; i < vCeiGruEve.size(); i++) {
                    
                    cenopeCeiGruEve = (CenopeCeiGruEve) vCeiGruEve.get(i);
                    
                    long lon_idgrueve = cenopeCeiGruEve.getIdGruEve();
                    
                    //eliminar los parámetros de salida
                    strwhere = "ID_GRU_EVE = " + lon_idgrueve;
                    // The same ID_GRU_EVE filter serves the output search here and the temporary
                    // search after it.
                    vParOutVal = CenopeCeiParOutVal.search(header.getConn(), strwhere, "");
                    for (int j = 0; j < vParOutVal.size(); j++) {
                        
                        cenopeCeiParOutVal = (CenopeCeiParOutVal) vParOutVal.get(j);
                        cenopeCeiParOutVal.delete(header.getConn());
                        
                    }//fin for j
                    
                    //eliminar los parámetros temporales
                    vParTemVal = CenopeCeiParTemVal.search(header.getConn(), strwhere, "");
                    for (int j = 0; j < vParTemVal.size(); j++) {
                        
                        cenopeCeiParTemVal = (CenopeCeiParTemVal) vParTemVal.get(j);
                        cenopeCeiParTemVal.delete(header.getConn());
                        
                    }//fin for j
                    
                }//fin for
                
            }//fin if vCeiGruEve
        }//fin try
        catch (SQLException e) {
            e.printStackTrace();
            String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
            _ERROR_BUSINESS_CODE,
            _KEY_DATABASE_ERROR,
            MESSAGE);
        } catch (GcgcCorruptedRegisterException e) {
            e.printStackTrace();
            String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
            _ERROR_BUSINESS_CODE,
            _KEY_CORRUPTED_ERROR,
            MESSAGE);
        }//fin try
        
    }//deleteParTemOutVal
    
    /**
     * Elimina los valores de las derivaciones de eventos
     * correspondientes a la vigencia de la configuración especificada
     * Los valores a eliminar son los valores de salida y de parámetros temporales.
     * @param header
     * @param idSecElem
     * @param idCon
     * @throws com.cydenex.ocen.util.CenBusinessRuleException
     */
    public static void deleteParTemOutVal(CenOpeRqHeaderData header, long idSecElem, long idCon) throws CenBusinessRuleException {
        
        // Deletes the output and temporary values of the groups in this configuration's window,
        // from its start up to but not including the next configuration's start, or with no end
        // when none follows.
        Timestamp dFecIniValConTs = null;
        String strwhere = "";
        
        try {
            
            strwhere = "ID_CON = " + idCon;
            // search is used, so an idCon with no row gives an empty list and nothing is deleted.
            Vector vCeiCon = CenopeCeiCon.search(header.getConn(), strwhere, "");
            
            //destruye las derivaciones
            if (vCeiCon.size() > 0) {
                
                // Only the first row is used.
                CenopeCeiCon pCon = (CenopeCeiCon) vCeiCon.get(0);
                dFecIniValConTs = pCon.getFecIniValConTs();
                
                // Same fields as the TO_CHAR mask below, so >= on the text compares the times to
                // the second; any fraction of a second in the start is dropped.
                SimpleDateFormat formatter = new SimpleDateFormat (_DATE_HOR_FORMAT_DATE_EN);
                String s_fecIniValConTs = formatter.format(dFecIniValConTs);
                
                //obtiene la derivaciones de eventos para el sistema eléctrico y fecha
                strwhere = "ID_SECUENCIAL_ELEMENTOS = " + idSecElem + " AND TO_CHAR(FEC_INI_PER_TS, " +
                "'YYYY-MM-DD HH24:MI:SS') >= '" + s_fecIniValConTs + "'";
                
                // Null when no configuration follows, and the window then stays open-ended.
                Long idConNext = CenCeiComunHelper.getNextGroupConf(header, idSecElem, idCon);
                
                if (idConNext != null) {
                    
                    //limita las derivaciones hasta el inicio de la configuración siguiente
                    pCon = CenopeCeiCon.read(header.getConn(), idConNext);
                    // The strict bound leaves groups starting exactly at the next configuration's
                    // start to that configuration.
                    strwhere = strwhere + " AND FEC_INI_PER_TS < TO_DATE('" + pCon.getFecIniValConTs().toString()  + "', 'YYYY-MM-DD HH24:MI:SS.?')";
                    
                }//fin if
                
                // Searched with the window filter before strwhere is reused for the per-group
                // value filters.
                Vector vCeiGruEve = CenopeCeiGruEve.search(header.getConn(), strwhere, "");
                
                //destruye los valores de salida y de parámetros temporales
                if (vCeiGruEve.size() > 0) {
                    
                    CenopeCeiGruEve cenopeCeiGruEve = null;
                    Vector vParOutVal = null;
                    CenopeCeiParOutVal cenopeCeiParOutVal = null;
                    Vector vParTemVal = null;
                    CenopeCeiParTemVal cenopeCeiParTemVal = null;
                    
                    for (int i = 0; i < vCeiGruEve.size(); i++) {
                        
                        cenopeCeiGruEve = (CenopeCeiGruEve) vCeiGruEve.get(i);
                        
                        long lon_idgrueve = cenopeCeiGruEve.getIdGruEve();
                        
                        //eliminar los parámetros de salida
                        strwhere = "ID_GRU_EVE = " + lon_idgrueve;
                        vParOutVal = CenopeCeiParOutVal.search(header.getConn(), strwhere, "");
                        for (int j = 0; j < vParOutVal.size(); j++) {
                            
                            cenopeCeiParOutVal = (CenopeCeiParOutVal) vParOutVal.get(j);
                            cenopeCeiParOutVal.delete(header.getConn());
                            
                        }//fin for j
                        
                        //eliminar los parámetros temporales
                        vParTemVal = CenopeCeiParTemVal.search(header.getConn(), strwhere, "");
                        for (int j = 0; j < vParTemVal.size(); j++) {
                            
                            cenopeCeiParTemVal = (CenopeCeiParTemVal) vParTemVal.get(j);
                            cenopeCeiParTemVal.delete(header.getConn());
                            
                        }//fin for j
                        
                    }//fin for
                    
                }//fin if vCeiGruEve
            }//fin if vCeiCon
        }//fin try
        catch (SQLException e) {
            e.printStackTrace();
            String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
            _ERROR_BUSINESS_CODE,
            _KEY_DATABASE_ERROR,
            MESSAGE);
        } catch (GcgcCorruptedRegisterException e) {
            e.printStackTrace();
            String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
            _ERROR_BUSINESS_CODE,
            _KEY_CORRUPTED_ERROR,
            MESSAGE);
        }//fin try
        
    }//fin deleteParTemOutVal
    
    /**
     * Elimina los parámetros de entrada de la derivación de eventos
     * El valor de entrada de la derivación de eventos a eliminar
     * @param header
     * @param idSecElem
     * @param idCon
     * @throws com.cydenex.ocen.util.CenBusinessRuleException
     */
    public static void deleteParInpVal(CenOpeRqHeaderData header, long idSecElem, long idCon) throws CenBusinessRuleException {
        
        // For each group of the element starting at or after the configuration start, with no end
        // bound, resets the group's state and audit fields and deletes all its input values.
        String strwhere = "";
        
        try {
            
            CenopeCeiCon oCenopeCeiCon = CenopeCeiCon.read(header.getConn(),idCon);
            
            Timestamp dFecIniValConTs = oCenopeCeiCon.getFecIniValConTs();
            SimpleDateFormat formatter = new SimpleDateFormat (_DATE_HOR_FORMAT_DATE_EN);
            String s_fecIniValConTs = formatter.format(dFecIniValConTs);
            
            //obtiene la derivaciones de eventos para el sistema eléctrico y fecha >= a la de la configuración actual
            strwhere = "ID_SECUENCIAL_ELEMENTOS = " + idSecElem + " AND TO_CHAR(FEC_INI_PER_TS, " + "'YYYY-MM-DD HH24:MI:SS') >= '" + s_fecIniValConTs + "' ";
            Vector vCeiGruEve = CenopeCeiGruEve.search(header.getConn(), strwhere, null);
            
            //destruye los valores de entrada de las derivaciones y las asigna a no analizadas o pendientes
            if (vCeiGruEve.size() > 0) {
                
                // Audit values are computed once, so every group updated in this call gets the
                // same user and date.
                String sCodUsuario = header.getUser().getId() + "";
                java.sql.Date dateActual = new java.sql.Date((new java.util.Date()).getTime());
                
                //obtiene las variables a realizar validación lógica
                String sAssetoModalityOff = CenBdiShared.getReportAssetoModalityCodOff();
                
                // State codes come from CenCeiShared; which one a group gets depends only on its
                // CodFunGruPer.
                String sTipEveCalNoAnalizado = CenCeiShared.getCodTipEveCalNoAnalizado();  // No Analizado
                String sTipEveCalPendiente = CenCeiShared.getCodTipEveCalPendiente();  // Pendiente
                
                CenopeCeiGruEve cenopeCeiGruEve = null;
                Vector vParInpVal = null;
                CenopeCeiParInpVal cenopeCeiParInpVal = null;
                
                for (int i = 0; i < vCeiGruEve.size(); i++) {
                    
                    cenopeCeiGruEve = (CenopeCeiGruEve) vCeiGruEve.get(i);
                    
                    // equals is called on getCodFunGruPer, so each group needs a non-null code; a
                    // code equal to sAssetoModalityOff gives the not-analysed state, and any other
                    // code gives pending.
                    if (cenopeCeiGruEve.getCodFunGruPer().equals(sAssetoModalityOff)) {
                        //el evento queda no analizado
                        cenopeCeiGruEve.setCodTipPerCal(sTipEveCalNoAnalizado);  // Cambiando Estado al Evento
                    }
                    else {
                        //el evento pasa a pendiente de análisis
                        cenopeCeiGruEve.setCodTipPerCal(sTipEveCalPendiente);  // Cambiando Estado al Evento
                    }//fin if
                    
                    //auditoría
                    cenopeCeiGruEve.setFecHorActExtended(dateActual);
                    cenopeCeiGruEve.setCodUsuarioAct(sCodUsuario);
                    cenopeCeiGruEve.setProgramaAct(_CLASS_NAME);
                    // The group is updated before its input values are deleted, on the same
                    // connection.
                    cenopeCeiGruEve.update(header.getConn());
                    
                    long idgrueve = cenopeCeiGruEve.getIdGruEve();
                    
                    //eliminar los parámetros de entrada de la derivación de eventos
                    strwhere = "ID_GRU_EVE = " + idgrueve;
                    // All input values of the group are deleted, whatever their parameter.
                    vParInpVal = CenopeCeiParInpVal.search(header.getConn(), strwhere, null);
                    for (int j = 0; j < vParInpVal.size(); j++) {
                        
                        cenopeCeiParInpVal = (CenopeCeiParInpVal) vParInpVal.get(j);
                        cenopeCeiParInpVal.delete(header.getConn());
                        
                    }//fin for j
                    
                }//fin for
                
            }//fin if vCeiGruEve
        }//fin try
        catch (SQLException e) {
            e.printStackTrace();
            String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
            _ERROR_BUSINESS_CODE,
            _KEY_DATABASE_ERROR,
            MESSAGE);
        } catch (GcgcCorruptedRegisterException e) {
            e.printStackTrace();
            String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
            _ERROR_BUSINESS_CODE,
            _KEY_CORRUPTED_ERROR,
            MESSAGE);
        }//fin try
        
    }//fin
    
    
    /**
     * Elimina los valores de los parámetros de configuración
     * de la configuración por excepción eliminada.
     * @param header
     * @param idSecElem
     * @param idCon
     * @throws com.cydenex.ocen.util.CenBusinessRuleException
     */
    public static void deleteParConVal(CenOpeRqHeaderData header, long idSecElem, long idCon) throws CenBusinessRuleException {
        
        // Deletes the configuration's CenopeCeiParConVal rows whose parameter, read from
        // CenopeCeiParCon, belongs to idSecElem; values of the same configuration for other
        // elements are kept.
        String strwhere = "";
        
        try {
            
            //obtiene los valores de parámetros de la configuración
            strwhere = "ID_CON = " + idCon;
            
            Vector vCeiParConVal = CenopeCeiParConVal.search(header.getConn(), strwhere, null);
            
            CenopeCeiParConVal oParConVal = null;
            CenopeCeiParCon oParCon = null;
            
            for (int i=0; i<vCeiParConVal.size(); i++) {
                
                oParConVal = (CenopeCeiParConVal) vCeiParConVal.get(i);
                
                long idParCon = oParConVal.getIdParCon();
                
                // One read per value to learn the parameter's element, since the search filters
                // values only by configuration.
                oParCon = CenopeCeiParCon.read(header.getConn(), idParCon);
                
                // Example: values for parameters of elements 3 and 4 under idCon; with idSecElem
                // 3, only the values for element 3 are deleted.
                if (oParCon.getIdSecuencialElementos() == idSecElem) {
                    
                    oParConVal.delete(header.getConn());
                    
                } // Fin if
                
            }//fin for
            
        }//fin try
        catch (SQLException e) {
            e.printStackTrace();
            String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
            _ERROR_BUSINESS_CODE,
            _KEY_DATABASE_ERROR,
            MESSAGE);
        } catch (GcgcCorruptedRegisterException e) {
            e.printStackTrace();
            String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
            _ERROR_BUSINESS_CODE,
            _KEY_CORRUPTED_ERROR,
            MESSAGE);
        }//fin try
    }//fin deleteParConVal
    
    /**
     * Elimina los parámetros de entrada tipo vigencia de la configuración por excepción eliminada.
     * @param header
     * @param idSecElem
     * @param idCon
     * @throws com.cydenex.ocen.util.CenBusinessRuleException
     */
    public static void deleteParInpVig(CenOpeRqHeaderData header, long idSecElem, long idCon) throws CenBusinessRuleException {

        // Deletes every CenopeCeiParInpVig row of the element and configuration; values already
        // created from them are left untouched here.
        String strwhere = "";
        
        try {
            
            strwhere = "ID_SECUENCIAL_ELEMENTOS = " + idSecElem + " AND ID_CON = " + idCon;

            Vector vParInpVig = CenopeCeiParInpVig.search(header.getConn(), strwhere, null);

            CenopeCeiParInpVig oParInpVig = null;
            
            for (int i=0; i<vParInpVig.size(); i++) {
                
                oParInpVig = (CenopeCeiParInpVig) vParInpVig.get(i);
                                
                oParInpVig.delete(header.getConn());

            }//fin for
            
        }//fin try
        catch (SQLException e) {
            e.printStackTrace();
            String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
                _ERROR_BUSINESS_CODE,
                _KEY_DATABASE_ERROR,
                MESSAGE);
        } catch (GcgcCorruptedRegisterException e) {
            e.printStackTrace();
            String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
                _ERROR_BUSINESS_CODE,
                _KEY_CORRUPTED_ERROR,
                MESSAGE);
        }//fin try
    }//fin deleteParInpVig 
    
    /**
     * Obtiene los id de las derivaciones de eventos analizadas para parámetros de entrada tipo vigencia
     * dado un fecha inicial de vigencia.
     * @param header
     * @param idSecEle
     * @param dFecIniValConTs
     * @return Vector vIdGruEveResult
     * @throws com.cydenex.ocen.util.CenBusinessRuleException
     */
    public static Vector getIdGruEveParInpVig(CenOpeRqHeaderData header, long idSecEle, Timestamp dFecIniValConTs) throws CenBusinessRuleException {
        
        // Returns the distinct ids, as Long in first-found order, of groups starting on the same
        // day as dFecIniValConTs that hold at least one value of a parameter listed in the
        // configuration's CenopeCeiParInpVig rows. An empty Vector comes back when there are no
        // such groups or no configuration is found.
        Vector vIdGruEveResult = new Vector();
        
        try {
            
            // Both sides are cut to 'YYYY-MM-DD' in the database, so only the day counts;
            // Timestamp.toString() supplies the text.
            String strWhereEve = "TO_CHAR(FEC_INI_PER_TS,'YYYY-MM-DD') = TO_CHAR(TO_DATE('" + dFecIniValConTs.toString() 
                        + "', 'YYYY-MM-DD HH24:MI:SS.?'),'YYYY-MM-DD')"
                        + " AND ID_SECUENCIAL_ELEMENTOS = " + idSecEle;
            Vector vGruEve = CenopeCeiGruEve.search(header.getConn(), strWhereEve, null);
            
            if (vGruEve.size() > 0) {
                
                Vector vIdGruEve = new Vector();
                
                /** genera los ids de las derivaciones de la fecha */
                for (int iGruEve = 0; iGruEve < vGruEve.size(); iGruEve++) {
                    
                    CenopeCeiGruEve pGruEve = (CenopeCeiGruEve) vGruEve.get(iGruEve);
                    vIdGruEve.add(new Long(pGruEve.getIdGruEve()));
                    
                }//fin for iGruEve
                
                /**  obtiene el id de configuración */
                long idCon =  CenCeiComunHelper.getIdConFromIdGruEve(header, (Long) vIdGruEve.get(0));
                
                // The configuration comes from the first group only, so all groups of that day are
                // matched against that one configuration's parameters; -1 means none was found and
                // the result stays empty.
                if (idCon != -1) {
                    
                    strWhereEve = "ID_SECUENCIAL_ELEMENTOS = " + idSecEle + " AND ID_CON = " + idCon;
                    Vector vInpVig = CenopeCeiParInpVig.search(header.getConn(), strWhereEve, null);
                    
                    /** utilidades */
                    CenopeCeiParInpVig pInpVig = null;
                    Vector vInpVal = null;
                    CenopeCeiParInpVal pInpVal = null;
                                        
                    for (int iInpVig = 0; iInpVig < vInpVig.size(); iInpVig++) {
                        
                        pInpVig = (CenopeCeiParInpVig) vInpVig.get(iInpVig);
                        
                        String strWhereInpVal = "ID_PAR_INP = " + pInpVig.getIdParInp();
                        // All values of the parameter are read and then filtered in memory against
                        // the day's groups.
                        vInpVal = CenopeCeiParInpVal.search(header.getConn(), strWhereInpVal, null);
                        
                        for (int iInpVal = 0; iInpVal < vInpVal.size(); iInpVal++) {
                            
                            pInpVal = (CenopeCeiParInpVal) vInpVal.get(iInpVal);
                            
                            // A group enters the result once, however many of its values match.
                            // Example: day groups {5, 6}; values in groups 5, 5 and 8 give the
                            // result [5].
                            if (vIdGruEve.contains(new Long(pInpVal.getIdGruEve())) 
                                && !vIdGruEveResult.contains(new Long(pInpVal.getIdGruEve()))) {
                                
                                vIdGruEveResult.add(new Long(pInpVal.getIdGruEve()));
                                
                            }//fin if
                            
                        }//fin for iInpVal
                        
                    }//fin for iInpVig
                    
                }//fin if idCon
                
            }//fin if vGruEve            
        }//fin try
        catch (SQLException e) {
            e.printStackTrace();
            String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
            _ERROR_BUSINESS_CODE,
            _KEY_DATABASE_ERROR,
            MESSAGE);
        }//fin try
        
        // A Vector is always returned, never null; on a database error the exception is thrown
        // instead.
        return vIdGruEveResult;
        
    }//fin getIdGruEveParInpVig
    
    
    /**
     * Obtiene los id de las derivaciones de eventos analizadas para parámetros de entrada tipo vigencia
     * dado un id de configuración.
     * @param header
     * @param idSecEle
     * @param idCon
     * @return Vector vIdGruEveResult
     * @throws com.cydenex.ocen.util.CenBusinessRuleException
     */
    public static Vector getIdGruEveParInpVig(CenOpeRqHeaderData header, long idSecEle, long idCon) throws CenBusinessRuleException {
        
        // Gives the same kind of result as the day-based overload, but over the groups in this
        // configuration's window, from its start up to the next configuration's start, using the
        // given idCon instead of one found from a group.
        Vector vIdGruEveResult = new Vector();

        try {
            
            CenopeCeiCon pCon = CenopeCeiCon.read(header.getConn(), idCon);
            String strWhereEve = "FEC_INI_PER_TS >= TO_DATE('" + pCon.getFecIniValConTs().toString()  + "', 'YYYY-MM-DD HH24:MI:SS.?')"
            + " AND ID_SECUENCIAL_ELEMENTOS = " + idSecEle;
            
            // With no following configuration the window has no end.
            Long idConNext = CenCeiComunHelper.getNextGroupConf(header, idSecEle, idCon);
            
            if (idConNext != null) {
                
                //limita las derivaciones hasta el inicio de la configuración siguiente
                pCon = CenopeCeiCon.read(header.getConn(), idConNext);
                // The strict upper bound matches deleteParTemOutVal(header, long, long), so both
                // select the same groups for a configuration.
                strWhereEve = strWhereEve + " AND FEC_INI_PER_TS < TO_DATE('" + pCon.getFecIniValConTs().toString()  + "', 'YYYY-MM-DD HH24:MI:SS.?')";
            
            }//fin if

            Vector vGruEve = CenopeCeiGruEve.search(header.getConn(), strWhereEve, null);
            
            if (vGruEve.size() > 0) {
                
                Vector vIdGruEve = new Vector();
                
                /** genera los ids de las derivaciones de la vigencia */
                for (int iGruEve = 0; iGruEve < vGruEve.size(); iGruEve++) {
                    
                    CenopeCeiGruEve pGruEve = (CenopeCeiGruEve) vGruEve.get(iGruEve);
                    vIdGruEve.add(new Long(pGruEve.getIdGruEve()));
                    
                }//fin for iGruEve
                
                String strWhere = "ID_SECUENCIAL_ELEMENTOS = " + idSecEle + " AND ID_CON = " + idCon;
                Vector vInpVig = CenopeCeiParInpVig.search(header.getConn(), strWhere, null);
                
                /** utilidades */
                CenopeCeiParInpVig pInpVig = null;
                Vector vInpVal = null;
                CenopeCeiParInpVal pInpVal = null;
                                
                for (int iInpVig = 0; iInpVig < vInpVig.size(); iInpVig++) {
                    
                    pInpVig = (CenopeCeiParInpVig) vInpVig.get(iInpVig);
                    
                    String strWhereInpVal = "ID_PAR_INP = " + pInpVig.getIdParInp();
                    vInpVal = CenopeCeiParInpVal.search(header.getConn(), strWhereInpVal, null);
                    
                    for (int iInpVal = 0; iInpVal < vInpVal.size(); iInpVal++) {
                        
                        pInpVal = (CenopeCeiParInpVal) vInpVal.get(iInpVal);
                        
                        if (vIdGruEve.contains(new Long(pInpVal.getIdGruEve())) 
                            && !vIdGruEveResult.contains(new Long(pInpVal.getIdGruEve()))) {
                            
                            vIdGruEveResult.add(new Long(pInpVal.getIdGruEve()));
                            
                        }//fin if
                        
                    }//fin for iInpVal
                    
                }//fin for iInpVig
                
            }//fin if vGruEve            
        }//fin try
        catch (SQLException e) {
            e.printStackTrace();
            String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,
            _ERROR_BUSINESS_CODE,
            _KEY_DATABASE_ERROR,
            MESSAGE);
        }//fin try
        
        // Ids are listed as Long in the order first met while scanning parameters and their
        // values.
        return vIdGruEveResult;
        
    }//fin getIdGruEveParInpVig
}//final
