/*
 * Applies balance configuration changes from a request to the database through the
 * CenshpGcBalanceConfig persistence type: create or update one row, delete one row together with
 * its calculation rows, or rewrite the positions of several rows. Each public method logs its
 * start, works on the connection carried by the request header, and stamps changed rows with the
 * current date and the header user's id. Before changing an existing row it reads that row back
 * and compares the caller's optimistic lock with the stored one, failing with a business error
 * when they differ. Persistence errors become BusinessRuleException with code -100 and a localized
 * message, while validation failures use code 100.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.persistence.CenshpGcBalanceCalculos;
import com.cydenex.ocen.shp.persistence.CenshpGcBalanceConfig;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenShpConfigBalanceHelper {

    /**
     * Keys looked up in the resource bundle, which is cast to CenShpResourceBundle so messages can
     * be formatted with arguments; the not-found key takes one argument naming the config id.
     */
    private static final String _CEN_ERR_REG_EXI = "RegisterNotFound";
    private static final String _CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
    private static final String _CEN_ERR_CORRUPTED_DATA = "CorruptedData";
    private static final String _CEN_ERR_REG_MOD = "RegisterWasModified";
    /**
    * Modifica el balance de campos, o lo crea si no tiene identificador.
    *
    * @param header             Datos de cabecera de la petición.
    * @param bundle             Objeto que representa los mensajes internacionalizados.
    * @param mFieldBalanceData  Objeto que contiene los datos del balance de campos.
    *
    * @return ArrayList         Identificador y bloqueo optimista del balance.
    *
    * @throws BusinessRuleException Mensaje a nivel de error de negocio.
    */
   public static ArrayList modifyFieldBalance (   CenRqHeaderData header,
                      ResourceBundle bundle,
                      CenShpModifyFieldBalanceData  mFieldBalanceData)   throws BusinessRuleException {
        // Filled with two Long values, the config id at index 0 and its optimistic lock at index
        // 1, in both the update branch and the insert branch.
        ArrayList    aResult      = new ArrayList();
        CenshpGcBalanceConfig balanceData  = null;
        Log      logInstance = null;
        // One date taken at entry is reused for every timestamp the method writes, so the creation
        // and update fields of a new row match.
        Date     dtDate = new Date(System.currentTimeMillis());

        logInstance =  Log.getInstance();
        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método modifyFieldBalance");

        try {
            // An id of 0 is treated as absent, so a request carrying id 0 with its flag cleared
            // still creates a new row instead of updating one.
            if (!mFieldBalanceData.getIdGcBalanceIsNull() && mFieldBalanceData.getIdGcBalance() != 0) {
                balanceData = CenshpGcBalanceConfig.read (header.getConn(), mFieldBalanceData.getIdGcBalance());
                if (balanceData == null) {
                    Object[] registerNotFoundArg = new Object[1];
                    registerNotFoundArg[0] = "FIELD BALANCE: " +  mFieldBalanceData.getIdGcBalance() ;
                        throw new BusinessRuleException (((CenShpResourceBundle) bundle).getString(_CEN_ERR_REG_EXI, registerNotFoundArg), 100);
                }
                else {
                    // The lock check runs before any field is copied, so a stale lock rejects the
                    // whole request and nothing is written.
                    if (mFieldBalanceData.getOptLock() != balanceData.getOptimistLock()) {
                        throw new BusinessRuleException (((CenShpResourceBundle) bundle).getString(_CEN_ERR_REG_MOD), 100);
                    }
                    // Each field is copied only when it differs from the stored value and the
                    // request marked it as present; position and balance type are not among the
                    // fields changed on update.
                    if (mFieldBalanceData.getDescripcion().compareTo(balanceData.getDescripcion()) != 0  && !mFieldBalanceData.getDescripcionIsNull()) {
                        balanceData.setDescripcion(mFieldBalanceData.getDescripcion());
                    }
                    if (mFieldBalanceData.getCodFormula().compareTo(balanceData.getCodFormula()) != 0 && !mFieldBalanceData.getCodFormulaIsNull()) {
                        balanceData.setCodFormula(mFieldBalanceData.getCodFormula());
                    }
                    if (mFieldBalanceData.getVisible() != balanceData.getVisible() && !mFieldBalanceData.getVisibleIsNull()) {
                       balanceData.setVisible(mFieldBalanceData.getVisible());
                    }
                    if (mFieldBalanceData.getTotal() != balanceData.getTotal() && !mFieldBalanceData.getTotalIsNull()) {
                       balanceData.setTotal(mFieldBalanceData.getTotal());
                    }
                    if (mFieldBalanceData.getNivelDep() != balanceData.getNivelDependencia() && !mFieldBalanceData.getNivelDepIsNull()) {
                       balanceData.setNivelDependencia(mFieldBalanceData.getNivelDep());
                    }
                    if (mFieldBalanceData.getMascara() != balanceData.getMascara() && !mFieldBalanceData.getMascaraIsNull()) {
                       balanceData.setMascara(mFieldBalanceData.getMascara());
                    }
                    if (mFieldBalanceData.getDecimales() != balanceData.getDecimales() && !mFieldBalanceData.getDecimalesIsNull()) {
                       balanceData.setDecimales(mFieldBalanceData.getDecimales());
                    }
                    if (mFieldBalanceData.getContrato() != balanceData.getPorContrato() && !mFieldBalanceData.getContratoIsNull()) {
                       balanceData.setPorContrato(mFieldBalanceData.getContrato());
                    }
                    // Desglose follows a looser rule: it is applied unless its flag is null and
                    // its value is 0. For example, a null flag with value 3 against a stored 1
                    // still sets 3, while a null flag with value 0 leaves the stored value alone.
                    if (mFieldBalanceData.getDesglose() != balanceData.getDesglose() && !(mFieldBalanceData.getDesgloseIsNull() && mFieldBalanceData.getDesglose() == 0)) {
                       balanceData.setDesglose(mFieldBalanceData.getDesglose());
                    }
                    if (mFieldBalanceData.getInfraestructura() != balanceData.getInfraestructura() && !mFieldBalanceData.getInfraestructuraIsNull()) {
                       balanceData.setInfraestructura(mFieldBalanceData.getInfraestructura());
                    }
                    // Punto de conexión uses the same looser rule as desglose.
                    if (mFieldBalanceData.getPuntoConex() != balanceData.getPuntoConex() && !(mFieldBalanceData.getPuntoConexIsNull() && mFieldBalanceData.getPuntoConex() == 0)) {
                       balanceData.setPuntoConex(mFieldBalanceData.getPuntoConex());
                    }
                    // The audit fields are written on every update, even when no field changed, so
                    // once the lock check passes the row is always updated.
                    balanceData.setFecHorActExtended(dtDate);
                    balanceData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                    balanceData.update (header.getConn());
                    // The lock is read after update, so the caller receives whatever value the
                    // persistence object holds afterwards, for use in its next request.
                    aResult.add(new Long (balanceData.getIdGcBalanceConfig()));
                    aResult.add(new Long (balanceData.getOptimistLock()));
                }
            }
            else {
                // newId assigns the identifier through the connection before any field is set, so
                // the id returned later comes from it and not from the request.
                balanceData = new CenshpGcBalanceConfig();
                balanceData.newId(header.getConn());
                if (!mFieldBalanceData.getDescripcionIsNull()) {
                    balanceData.setDescripcion(mFieldBalanceData.getDescripcion());
                }
                if (!mFieldBalanceData.getVisibleIsNull()) {
                    balanceData.setVisible(mFieldBalanceData.getVisible());
                }
                if (!mFieldBalanceData.getCodFormulaIsNull()) {
                    balanceData.setCodFormula(mFieldBalanceData.getCodFormula());
                }
                if (!mFieldBalanceData.getPosicionBalanceIsNull()) {
                   balanceData.setPosicionBalance(mFieldBalanceData.getPosicionBalance());
                }
                if (!mFieldBalanceData.getCodTipoBalanceIsNull()) {
                   balanceData.setCodTipoBalance(mFieldBalanceData.getCodTipoBalance());
                }
                if (!mFieldBalanceData.getTotalIsNull()) {
                   balanceData.setTotal(mFieldBalanceData.getTotal());
                }
                if (!mFieldBalanceData.getNivelDepIsNull()) {
                   balanceData.setNivelDependencia(mFieldBalanceData.getNivelDep());
                }
                if (!mFieldBalanceData.getMascaraIsNull()) {
                   balanceData.setMascara(mFieldBalanceData.getMascara());
                }
                if (!mFieldBalanceData.getDecimalesIsNull()) {
                   balanceData.setDecimales(mFieldBalanceData.getDecimales());
                }
                if (!mFieldBalanceData.getContratoIsNull()) {
                   balanceData.setPorContrato(mFieldBalanceData.getContrato());
                }
                // This is the same looser rule as in the update branch, written in positive form:
                // set when the flag says present or the value is non-zero. A null flag with value
                // 0 leaves the new object's default.
                if (!mFieldBalanceData.getDesgloseIsNull() || mFieldBalanceData.getDesglose() != 0) {
                   balanceData.setDesglose(mFieldBalanceData.getDesglose());
                }
                if (!mFieldBalanceData.getInfraestructuraIsNull()) {
                   balanceData.setInfraestructura(mFieldBalanceData.getInfraestructura());
                }
                if (!mFieldBalanceData.getPuntoConexIsNull() || mFieldBalanceData.getPuntoConex() != 0) {
                   balanceData.setPuntoConex(mFieldBalanceData.getPuntoConex());
                }
                // A new row gets its creation and update dates from the same value, the header
                // user as updater, and a fixed program name.
                balanceData.setFecHorCreaccion(dtDate);
                balanceData.setFecHorAct(dtDate);
                balanceData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                balanceData.setProgramaAct ("OCEN");

                balanceData.insert (header.getConn());
                aResult.add(new Long (balanceData.getIdGcBalanceConfig()));
                aResult.add(new Long (balanceData.getOptimistLock()));
            }
            return aResult;
       }
       catch (GcgcCorruptedRegisterException e) {
           logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
           throw new BusinessRuleException (((CenShpResourceBundle) bundle).getString(_CEN_ERR_CORRUPTED_DATA), -100);
       }
       catch (SQLException e) {
           logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
           // The SQL error text is passed as a separate argument next to the localized message.
           throw new BusinessRuleException (-100, ((CenShpResourceBundle) bundle).getString(_CEN_ERR_OPERATING_DB), e.toString());
       }
    }



    /**
     * Deletes one balance configuration after a lock check and then rewrites the positions of the
     * rows in the order list. The id must be flagged present and non-zero.
     */
    public static void deleteFieldBalance (  CenRqHeaderData header,
                        ResourceBundle bundle,
                        CenShpDeleteFieldBalanceData dFieldBalanceData)  throws BusinessRuleException {

        CenShpDeleteFieldBalanceData.CenShpOrderFieldData oReorder      = null;
        CenshpGcBalanceConfig balanceData    = null;
        CenshpGcBalanceCalculos balanceCalculos = null;
        Vector     vListBalanceCalcs = null;

        Log      logInstance   = null;
        int      iNProccess    = 0;
        Date     dtDate        = new Date(System.currentTimeMillis());

        logInstance =  Log.getInstance();
        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método deleteFieldBalance");
        try {
            // An absent or 0 id is rejected as corrupted data with code 100 before anything is
            // read.
            if (dFieldBalanceData.getIdGcBalanceConfigIsNull() || dFieldBalanceData.getIdGcBalanceConfig() == 0) {
                Object[] registerNullArg = new Object[1];
                registerNullArg[0] = "FIELD BALANCE: " +  dFieldBalanceData.getIdGcBalanceConfig() ;
                throw new BusinessRuleException (((CenShpResourceBundle) bundle).getString(_CEN_ERR_CORRUPTED_DATA, registerNullArg), 100);
            }
            else {
                balanceData = CenshpGcBalanceConfig.read(header.getConn(), dFieldBalanceData.getIdGcBalanceConfig());
                if (balanceData == null) {
                    Object[] registerNotFoundArg = new Object[1];
                    registerNotFoundArg[0] = "FIELD BALANCE: " +  dFieldBalanceData.getIdGcBalanceConfig() ;
                    throw new BusinessRuleException (((CenShpResourceBundle) bundle).getString(_CEN_ERR_REG_EXI, registerNotFoundArg), 100);
                }
                else {
                    if (dFieldBalanceData.getOptimistLock() != balanceData.getOptimistLock()) {
                        throw new BusinessRuleException (((CenShpResourceBundle) bundle).getString(_CEN_ERR_REG_MOD), 100);
                    }
                    //busco los calculos existentes para el balance
                    vListBalanceCalcs = CenshpGcBalanceCalculos.search(header.getConn(), "ID_GC_BALANCE_CONFIG = '" + dFieldBalanceData.getIdGcBalanceConfig() + "'" , null);
                    // The calculation rows are found by a condition string built from the id and
                    // removed one by one before the config row itself, so none remain referring to
                    // it.
                    iNProccess = vListBalanceCalcs.size();

                    if (iNProccess != 0) {
                      for (int x = 0; x < iNProccess; x++) {
                         balanceCalculos = (CenshpGcBalanceCalculos) vListBalanceCalcs.elementAt(x);
                         balanceCalculos.delete (header.getConn());

                      }
                    }
                    //elimino el balance
                    balanceData.delete(header.getConn());
                }
            }


            // Reordering runs only after the delete succeeded. Each listed row is read,
            // lock-checked and updated in list order, and an error on one entry stops the loop
            // after the earlier entries have already been passed to update.
            if (dFieldBalanceData.getOrderFieldList() != null && dFieldBalanceData.getOrderFieldList().size() > 0) {
                for (int i = 0; i < dFieldBalanceData.getOrderFieldList().size(); i++) {
                    oReorder = (CenShpDeleteFieldBalanceData.CenShpOrderFieldData)dFieldBalanceData.getOrderFieldList().elementAt(i);
                    balanceData = CenshpGcBalanceConfig.read(header.getConn(), oReorder.getIdGcBalanceConfig());
                    if (balanceData == null) {
                        Object[] registerNotFoundArg = new Object[1];
                        registerNotFoundArg[0] = "FIELD BALANCE: " +  oReorder.getIdGcBalanceConfig() ;
                        throw new BusinessRuleException (((CenShpResourceBundle) bundle).getString(_CEN_ERR_REG_EXI, registerNotFoundArg), 100);

                    }
                    else {
                        if (oReorder.getOptimistLock() != balanceData.getOptimistLock()) {
                            throw new BusinessRuleException (((CenShpResourceBundle) bundle).getString(_CEN_ERR_REG_MOD), 100);
                        }
                        // A missing position keeps the stored one, but the row is still stamped
                        // and updated.
                        if (!oReorder.getPosicionIsNull()) {
                            balanceData.setPosicionBalance(oReorder.getPosicion());
                        }
                    }
                    balanceData.setFecHorActExtended(dtDate);
                    balanceData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                    balanceData.update (header.getConn());
                }
            }
            return ;
        }
        catch (GcgcCorruptedRegisterException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException (((CenShpResourceBundle) bundle).getString(_CEN_ERR_CORRUPTED_DATA), -100);
        }
        catch (SQLException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException (-100,((CenShpResourceBundle) bundle).getString(_CEN_ERR_OPERATING_DB), e.toString());
        }
   }


     /**
      * Rewrites the positions of the rows in the order list, using the same read, lock check and
      * update steps as the reordering in deleteFieldBalance. A null or empty list does nothing.
      */
     public static void moveFieldBalance (

                           CenRqHeaderData header,
                           ResourceBundle bundle,
                           CenShpMoveFieldBalanceData  moveFieldBalanceData)  throws BusinessRuleException {

        CenShpMoveFieldBalanceData.CenShpOrderFieldData oReorder = null;
        CenshpGcBalanceConfig    balanceData = null;
        Log      logInstance = null;
        int i = 0;
        Date     dtDate = new Date(System.currentTimeMillis());

        logInstance =  Log.getInstance();
        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método moveFieldBalance");
        try {
             if (moveFieldBalanceData.getOrderFieldList() != null && moveFieldBalanceData.getOrderFieldList().size() > 0) {
                for (i = 0; i < moveFieldBalanceData.getOrderFieldList().size(); i++) {
                    oReorder = (CenShpMoveFieldBalanceData.CenShpOrderFieldData) moveFieldBalanceData.getOrderFieldList().elementAt(i);
                    balanceData = CenshpGcBalanceConfig.read(header.getConn(), oReorder.getIdGcBalanceConfig());
                    if (balanceData == null) {
                        Object[] registerNotFoundArg = new Object[1];
                        registerNotFoundArg[0] = "FIELD BALANCE: " +  oReorder.getIdGcBalanceConfig() ;
                        throw new BusinessRuleException (((CenShpResourceBundle) bundle).getString(_CEN_ERR_REG_EXI, registerNotFoundArg), 100);
                    }
                    else {
                        if (oReorder.getOptimistLock() != balanceData.getOptimistLock()) {
                            throw new BusinessRuleException (((CenShpResourceBundle) bundle).getString(_CEN_ERR_REG_MOD), 100);
                        }
                        // The position is set only when it is given and different, yet the audit
                        // stamp and update below run for every entry that passes the lock check,
                        // unchanged ones included.
                        if (!oReorder.getPosicionIsNull() && oReorder.getPosicion() != balanceData.getPosicionBalance())
                            balanceData.setPosicionBalance(oReorder.getPosicion());
                        }
                        balanceData.setFecHorActExtended(dtDate);
                        balanceData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                        balanceData.update (header.getConn());
                    }
                }
                return ;
        }
        catch (GcgcCorruptedRegisterException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException (((CenShpResourceBundle) bundle).getString(_CEN_ERR_CORRUPTED_DATA), -100);
        }
        catch (SQLException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException (-100,((CenShpResourceBundle) bundle).getString(_CEN_ERR_OPERATING_DB), e.toString());
        }
    }

}
