/*
 * Saves, deletes and approves cistern records through CenshpGcCisternas, always on the connection
 * carried by the request header. managementCistern inserts or updates each cistern in the request
 * list and checks the optimistic lock on updates. After each write it calls
 * CenShpGcCisternasHelper.reparto, then updates the report dates of four report types from a day
 * derived from the cistern's dates. deleteCistern removes a cistern that is in status 1, together
 * with its contract links, and updates the same report dates. approve changes the status and
 * validation flag after the same lock check. Business rejections are thrown with code 100, and SQL
 * or corrupted-register errors are logged and rethrown with code -100.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcCisternasHelper;
import com.cydenex.ocen.shp.persistence.CenshpGcCistContr;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcCisternas;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Function:	Help class to management the cisterns.
 */

public final class CenBdiShpCisternHelper
{

    /**
     * Keys looked up in the CenBdiResourceBundle to build the message of each
     * BusinessRuleException thrown here; the RegisterNotFound message takes one argument naming
     * the cistern id.
     */
    private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
    private static final String CEN_ERR_CORRUPTED_DATA = "CorruptedData";
    private static final String CEN_ERR_REG_EXI = "RegisterNotFound";
    private static final String CEN_ERR_REG_MOD = "RegisterWasModified";
    private static final String CEN_ERR_NOT_DEL = "CisternNotDelete";

    /**
     * Status 1 is returned as the second result entry for a new cistern, is the only status in
     * which a cistern may be deleted, and when set by approve it makes the validation flag N.
     */
    private static final long COD_STATUS_NO_VALIDATE = 1L;

    /**
     * Written as the updating program of each newly inserted cistern.
     */
    private static final String NAME_CLASS = "com.cydenex.ocen.bdi.shp.helper.CenBdiShpCisternHelper";

//------------------------------------------------------------------------------

    private CenBdiShpCisternHelper()
    {
        // only for static calls.
    }

//------------------------------------------------------------------------------
    /**
     * Manage cisterns.
     *
     * @param header       CenRqHeaderData->object with information about the application process request;
     * @param bundle       ResourceBundle;
     * @param cisternData  CenBdiShpCisternData->object with information to the cisterns;
     * @return ArrayList->vector with the data.
     * @throws BusinessRuleException
     */

    public static ArrayList managementCistern(CenRqHeaderData header,
            ResourceBundle bundle,
            CenBdiShpCisternData cisternData)
    throws BusinessRuleException
    {
        CenshpGcCisternas cisternasData = null;
        ArrayList aResults = null;

        Timestamp dOldDate = null;
        Timestamp dDate = null;
        Date daDiaGas = null;

        Log logInstance = null;

        aResults = new ArrayList();
        logInstance = Log.getInstance();
        // Taken once per call, so every cistern saved in the same request gets the same update
        // date and, when new, the same creation date.
        java.sql.Date dtDate = new java.sql.Date(System.currentTimeMillis());

        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString()
            + "]: Comienzo del método Cistern");

        try
        {
            // Each cistern of the request is saved in turn, and its id and lock are added to the
            // result list. With no cistern list nothing is read or written and the list is empty.
            Vector vCisternList = cisternData.getCisternListIsNull() ? new Vector() : cisternData.getCisternList();
            for (int iCistern = 0; iCistern < vCisternList.size(); iCistern++)
            {
                // From here the parameter cisternData holds the current list element, not the
                // request holder that carried the list.
                cisternData = (CenBdiShpCisternData)vCisternList.elementAt(iCistern);
                // Reset for each cistern, so a new cistern, or one with no stored departure date,
                // never compares against the previous cistern's old date.
                dOldDate = null;

                // Id 0 means a new cistern built empty; any other id is read and checked before it
                // is modified.
                if (cisternData.getIdGcCisternas() == 0L)
                {
                    cisternasData = new CenshpGcCisternas();
                }
                else // Modify
                {
                    // A null result means no row has that id; it is reported with the id in the
                    // message and code 100.
                    cisternasData = CenshpGcCisternas.read(header.getConn(),cisternData.getIdGcCisternas());

                    //Comprobaciones de concurrencia
                    if(cisternasData == null)
                    {
                        Object[] registerNotFoundArg = { "CISTERNA: "+ cisternData.getIdGcCisternas() };

                        throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                            CenBdiShpCisternHelper.CEN_ERR_REG_EXI, registerNotFoundArg),
                            100L);
                    }

                    // The lock sent by the client must equal the stored one, otherwise the row
                    // changed after the client read it. Processing stops at this cistern, and
                    // cisterns earlier in the list have already been written on the same
                    // connection.
                    if (cisternasData.getOptimistLock() != cisternData.getOptimistLock())
                    {
                        throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                            CenBdiShpCisternHelper.CEN_ERR_REG_MOD),
                            100L);
                    }
                }

                // The stored departure date is kept before the new values are copied, so the
                // report update can start from the earlier of the old and new dates.
                if (!cisternasData.isNullFechaSalida())
                {
                    dOldDate = new Timestamp(cisternasData.getFechaSalida().getTime());
                }

                //Asignación de los valores
                if (!cisternData.getIdGcCisternasIsNull())
                {
                    // Only fields the request marks as present are copied. On update an absent
                    // field keeps its stored value, and on insert it keeps the new object's
                    // default.
                    cisternasData.setIdGcCisternas(cisternData.getIdGcCisternas());
                }

                if (!cisternData.getIdClienteIsNull())
                {
                    cisternasData.setIdCliente(cisternData.getIdCliente());
                }

                if (!cisternData.getOptimistLockIsNull())
                {
                    // The client's lock value is written back before update(); the value returned
                    // for a modified cistern is read from the record after update().
                    cisternasData.setOptimistLock(cisternData.getOptimistLock());
                }
                if (!cisternData.getFechaEntradaIsNull())
                {
                    cisternasData.setFechaEntradaExtended(new java.sql.Date(cisternData.getFechaEntrada().getTime()));
                }
                if (!cisternData.getFechaSalidaIsNull())
                {
                    cisternasData.setFechaSalidaExtended(new java.sql.Date(cisternData.getFechaSalida().getTime()));
                }
                if (!cisternData.getPesoEntradaIsNull())
                {
                    cisternasData.setPesoEntrada(cisternData.getPesoEntrada());
                }
                if (!cisternData.getPesoSalidaIsNull())
                {
                    cisternasData.setPesoSalida(cisternData.getPesoSalida());
                }
                if (!cisternData.getEnergiaIsNull())
                {
                    cisternasData.setEnergia(cisternData.getEnergia());
                }
                if (!cisternData.getVolumenIsNull())
                {
                    cisternasData.setVolumen(cisternData.getVolumen());
                }
                if (!cisternData.getPesoIsNull())
                {
                    cisternasData.setPeso(cisternData.getPeso());
                }
                if (!cisternData.getNAlbaranIsNull())
                {
                    cisternasData.setNAlbaran(cisternData.getNAlbaran());
                }
                if (!cisternData.getPcsIsNull())
                {
                    cisternasData.setPcs(cisternData.getPcs());
                }
                if (!cisternData.getPlantaIsNull())
                {
                    cisternasData.setPlanta(cisternData.getPlanta());
                }
                // Unlike the other fields, an absent regularisation date clears the stored one, so
                // the report date below falls back to the departure date.
                if (cisternData.getFechaRegularizIsNull())
                {
                    cisternasData.setNullFechaRegulariz();
                }
                else
                {
                    cisternasData.setFechaRegularizExtended(new java.sql.Date(cisternData.getFechaRegulariz().getTime()));
                }
                if (!cisternData.getEnergiaRegularizIsNull())
                {
                    cisternasData.setEnergiaRegulariz(cisternData.getEnergiaRegulariz());
                }
                if (!cisternData.getPesoRegularizIsNull())
                {
                    cisternasData.setPesoRegulariz(cisternData.getPesoRegulariz());
                }
                if (!cisternData.getFlagValidacionIsNull())
                {
                    cisternasData.setFlagValidacion(cisternData.getFlagValidacion());
                }

                // The contract code is taken only together with a status; a contract sent without
                // a status is ignored.
                if (!cisternData.getEstadoIsNull())
                {
                    cisternasData.setEstado(cisternData.getEstado());

                    if (!cisternData.getContratoIsNull())
                    {
                        cisternasData.setCodContrato(cisternData.getContrato());
                    }
                }
                // A null or empty order number clears the stored one instead of keeping it.
                if ((cisternData.getNPedido() != null) && !cisternData.getNPedido().equals(""))
                {
                    cisternasData.setNPedido(cisternData.getNPedido());
                }
                else
                {
                    cisternasData.setNullNPedido();
                }

                cisternasData.setFecHorActExtended(dtDate);
                cisternasData.setCodUsuarioAct(Long.toString(header.getUser().getId()));

                // The id read here is the one from the request, not the record, so a request with
                // id 0 takes the insert path.
                if (cisternData.getIdGcCisternas() == 0L)
                {
                    // newId assigns the id from the database before the insert, and that id is
                    // what the results return.
                    cisternasData.newId(header.getConn());
                    cisternasData.setFecHorCreacionExtended(dtDate);
                    cisternasData.setProgramaAct(CenBdiShpCisternHelper.NAME_CLASS);

                    cisternasData.insert(header.getConn());

                    logInstance.trace("REPARTO CISTERNAS");

                    CenShpGcCisternasHelper cisternasHelper = new CenShpGcCisternasHelper();
                    // reparto is called only after the row has been inserted, and it receives the
                    // saved record together with the header's error bundle, language, country and
                    // user id as strings.
                    cisternasHelper.reparto(cisternasData, header.getConn(),
                        header.getErrBundle(),String.valueOf(header.getLanguage()),
                            String.valueOf(header.getCountry()),String.valueOf(header.getUser().getId()));

                    // Each cistern adds two entries, its id then a second value. The results
                    // therefore hold two entries per cistern in request order, and a new cistern
                    // gets status 1 as its second entry.
                    aResults.add(new Long(cisternasData.getIdGcCisternas()));
                    aResults.add(new Long(CenBdiShpCisternHelper.COD_STATUS_NO_VALIDATE));
                }
                else //Modify
                {
                    // The modify path updates the row and then calls reparto in the same way as
                    // the insert path.
                    cisternasData.update(header.getConn());

                    //Reparto de cisternas
                    logInstance.trace("REPARTO CISTERNAS");

                    CenShpGcCisternasHelper cisternasHelper = new CenShpGcCisternasHelper();
                    cisternasHelper.reparto(cisternasData, header.getConn(),
                        header.getErrBundle(),String.valueOf(header.getLanguage()),
                            String.valueOf(header.getCountry()),String.valueOf(header.getUser().getId()));

                    aResults.add(new Long(cisternasData.getIdGcCisternas()));
                    // For a modified cistern the second entry is the lock value held by the record
                    // after update().
                    aResults.add(new Long(cisternasData.getOptimistLock()));
                }

                //Actualización de las fechas de los informes.
                String strDate = "";
                SimpleDateFormat formatSimpleDate = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());

                // The report date is the regularisation date when it is set and the departure date
                // otherwise, so a saved cistern with no regularisation date must have a departure
                // date.
                if (cisternasData.isNullFechaRegulariz())
                {
                    dDate = new Timestamp(cisternasData.getFechaSalida().getTime());
                }
                else
                {
                    dDate = new Timestamp(cisternasData.getFechaRegulariz().getTime());
                }

                // The earlier of the old departure date and the new date is used, so the update
                // starts from the first day the change touches. For example, if the departure
                // moves from day 10 to day 12, day 10 is used; if it moves from 12 to 10, or the
                // cistern is new, dDate is used.
                if (dOldDate != null && dOldDate.before(dDate))
                {
                    // calcularDiaGas turns the chosen timestamp into a Date, which is formatted as
                    // yyyy-MM-dd for the report update.
                    daDiaGas = CenShpGcFicherosHelper.calcularDiaGas(
                        new Timestamp(dOldDate.getTime()));
                    strDate = formatSimpleDate.format(daDiaGas);
                }
                else
                {
                    daDiaGas = CenShpGcFicherosHelper.calcularDiaGas(
                        new Timestamp(dDate.getTime()));
                    strDate = formatSimpleDate.format(daDiaGas);
                }

                // The same date and the value 1 are passed to updateDatesReports for the reports
                // named by four global constants read on the same connection. This happens once
                // per cistern, so a list of n cisterns makes 4n calls.
                CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle,
                    CenShpShared.getGlobalCteString(header.getConn(),
                        CenShpShared._CTE_TYPE_PLANTA, bundle),1,strDate);
                CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle,
                    CenShpShared.getGlobalCteString(header.getConn(),
                        CenShpShared._CTE_TYPE_CONTRATO, bundle),1,strDate);

                CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle,
                    CenShpShared.getGlobalCteString(header.getConn(),
                        CenShpShared._CTE_TYPE_INF_DIARIO, bundle),1,strDate);
                CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle,
                    CenShpShared.getGlobalCteString(header.getConn(),
                        CenShpShared._CTE_TYPE_INF_DAGREGADO, bundle),1,strDate);
            }
            // With no cistern list the loop does not run and an empty list is returned.
            return aResults;
        }
        catch(GcgcCorruptedRegisterException ex)
        {
            // The corrupted-register details are only logged; the caller gets the CorruptedData
            // message with code -100.
            logInstance.error("(" + new Timestamp(System.currentTimeMillis()).toString()
                + "): Error (" + ex.toString() + ")");

            throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                CenBdiShpCisternHelper.CEN_ERR_CORRUPTED_DATA),
                -100L);
        }
        catch(SQLException ex)
        {

            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                + "]: Error (" + ex.toString() + ")");

            // SQL errors are reported with the generic database message and keep the exception
            // text as a separate detail, with code -100.
            throw new BusinessRuleException(
                -100L,
                    ((CenBdiResourceBundle)bundle).getString(
                        CenBdiShpCisternHelper.CEN_ERR_OPERATING_DB), ex.toString());
        }
    }

//------------------------------------------------------------------------------
    /**
     * This method allows delete the cistern informed.
     *
     * @param header       CenRqHeaderData->object with information about the application process request;
     * @param bundle       ResourceBundle;
     * @param lIdCistern   long-id of the cistern.
     * @throws BusinessRuleException
     */

    public static void deleteCistern(CenRqHeaderData header,
        ResourceBundle bundle,
        long lIdCistern)
    throws BusinessRuleException
    {
        CenshpGcCisternas cisternasData = null;

        Log logInstance = null;

        logInstance = Log.getInstance();

        try
        {
            //Comprobamos si esta la iniciada.
            cisternasData = CenshpGcCisternas.read(header.getConn(),lIdCistern);
            // A missing cistern is rejected with code 100 before anything is deleted.
            if (cisternasData == null)
            {
                Object[] registerNotFoundArg = { "CISTERNA: "+ lIdCistern };

                throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                    CenBdiShpCisternHelper.CEN_ERR_REG_EXI, registerNotFoundArg),
                    100L);
            }
            // Only a cistern in status 1 may be deleted; any other status is rejected with the
            // CisternNotDelete message and code 100.
            if (cisternasData.getEstado() != CenBdiShpCisternHelper.COD_STATUS_NO_VALIDATE)
            {
                throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                    CenBdiShpCisternHelper.CEN_ERR_NOT_DEL),
                    100L);
            }

            //Borramos las cisternas con sus contratos.
            Vector vCistCont = CenshpGcCistContr.search(header.getConn(),
                "ID_GC_CISTERNAS = " + lIdCistern,"");

            // Every contract link whose ID_GC_CISTERNAS equals the id is deleted before the
            // cistern row, so no link is left pointing at a deleted cistern.
            for (int i = 0; i < vCistCont.size(); i++)
            {
                CenshpGcCistContr shpGcCistContr = (CenshpGcCistContr)vCistCont.get(i);

                shpGcCistContr.delete(header.getConn());
            }

            // The deleted record stays in memory, and its dates are used below to choose the
            // report day.
            cisternasData.delete(header.getConn());

            // Fijamos las fechas
            String strDate = "";
            Timestamp tsDate = null;
            SimpleDateFormat formatSimpleDate = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());

            // The date is chosen the same way as after a save, but there is no old date to compare
            // with, so the deleted cistern's own date is used.
            if (cisternasData.isNullFechaRegulariz())
            {
                tsDate = new Timestamp(cisternasData.getFechaSalida().getTime());
            }
            else
            {
                tsDate = new Timestamp(cisternasData.getFechaRegulariz().getTime());
            }

            // The timestamp becomes a day through calcularDiaGas, formatted as yyyy-MM-dd.
            strDate = formatSimpleDate.format(CenShpGcFicherosHelper.calcularDiaGas(tsDate));

            // The same four report types as in managementCistern are updated with this date and
            // the value 1.
            CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle,
                CenShpShared.getGlobalCteString(header.getConn(),
                    CenShpShared._CTE_TYPE_PLANTA, bundle),1,strDate);
            CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle,
                CenShpShared.getGlobalCteString(header.getConn(),
                    CenShpShared._CTE_TYPE_CONTRATO, bundle),1,strDate);

            CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle,
                CenShpShared.getGlobalCteString(header.getConn(),
                    CenShpShared._CTE_TYPE_INF_DIARIO, bundle),1,strDate);
            CenShpFechasBalancesHelper.updateDatesReports(header.getConn(), bundle,
                CenShpShared.getGlobalCteString(header.getConn(),
                    CenShpShared._CTE_TYPE_INF_DAGREGADO, bundle),1,strDate);
        }
        catch(GcgcCorruptedRegisterException ex)
        {

            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                + "]: Error (" + ex.toString() + ")");

            throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                CenBdiShpCisternHelper.CEN_ERR_CORRUPTED_DATA),
                -100L);

        }
        catch(SQLException ex)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                + "]: Error [" + ex.toString() + "]");

            throw new BusinessRuleException(
                -100L,
                    ((CenBdiResourceBundle)bundle).getString(
                        CenBdiShpCisternHelper.CEN_ERR_OPERATING_DB), ex.toString());
        }
    }

//------------------------------------------------------------------------------
    /**
     * This method allows approve the cistern.
     *
     * @param header        CenRqHeaderData->object with information about the application process request;
     * @param bundle        ResourceBundle;
     * @param lIdGcCisternas Long->id of the cistern;
     * @param lOptimist     Long->value of the optimistlock;
     * @param lStatus       Long->status of the cistern.
     * @throws BusinessRuleException
     * @throws InvalidResult
     */

    public static void approve(CenRqHeaderData header,
            ResourceBundle bundle,Long lIdGcCisternas,Long lOptimist,
            Long lStatus)
    throws BusinessRuleException,InvalidResult
    {
        CenshpGcCisternas cisternasData = null;

        Log logInstance = null;
        logInstance = Log.getInstance();
        // One date taken per call for the update timestamp.
        java.sql.Date dtDate = new java.sql.Date(System.currentTimeMillis());

        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString()
            + "]: Comienzo del método approve");

        try
        {
            //Leemos la cisterna
            cisternasData = CenshpGcCisternas.read(header.getConn(),lIdGcCisternas);
            //Comprobaciones de concurrencia
            if(cisternasData == null)
            {
                Object[] registerNotFoundArg = { "CISTERN_ID: '"+ lIdGcCisternas + "'" };

                throw new BusinessRuleException(((CenBdiResourceBundle)bundle).
                    getString(CenBdiShpCisternHelper.CEN_ERR_REG_EXI, registerNotFoundArg),
                    100L);
            }

            // lOptimist and lStatus are unboxed, so both must be non-null. A lock that differs
            // from the stored one means the row changed since the client read it, and the call is
            // rejected with code 100.
            if (cisternasData.getOptimistLock() != lOptimist.longValue())
            {
                throw new BusinessRuleException(((CenBdiResourceBundle)bundle).getString(
                    CenBdiShpCisternHelper.CEN_ERR_REG_MOD),
                    100L);
            }

            //Actualizamos la cisterna.
            cisternasData.setEstado(lStatus);

            // Status 1 sets the validation flag to N and status 2 sets it to S; any other status
            // is stored and the flag is left unchanged.
            if (lStatus.longValue() == CenBdiShpCisternHelper.COD_STATUS_NO_VALIDATE)
            {
                cisternasData.setFlagValidacion("N");
            }
            else
            {
                if (lStatus.longValue() == 2L)
                {
                    cisternasData.setFlagValidacion("S");
                }
            }

            cisternasData.setFecHorActExtended(dtDate);
            // The updating user is stored as the decimal string of the header user's numeric id.
            cisternasData.setCodUsuarioAct(Long.toString(header.getUser().getId()));

            // Unlike managementCistern, approve does not call reparto or update any report dates.
            cisternasData.update(header.getConn());
        }
        catch(SQLException ex)
        {
            // SQL errors are caught before corrupted-register errors and mapped to the database
            // message with code -100.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                + "]: Error [" + ex.toString() + "]");

            throw new BusinessRuleException(
                -100L,
                    ((CenBdiResourceBundle)bundle).
                        getString(CenBdiShpCisternHelper.CEN_ERR_OPERATING_DB),
                            ex.toString());
        }
        catch(GcgcCorruptedRegisterException ex)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                + "]: Error [" + ex.toString() + "]");

            throw new BusinessRuleException(((CenBdiResourceBundle)bundle).
                getString(CenBdiShpCisternHelper.CEN_ERR_CORRUPTED_DATA),
                    -100L);
        }
    }
}
