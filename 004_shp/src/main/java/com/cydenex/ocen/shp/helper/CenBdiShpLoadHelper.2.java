package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.bdi.persistence.CenbdtContrataEmpresa;
import com.cydenex.ocen.shp.persistence.CenshpBuque;
import com.cydenex.ocen.shp.persistence.CenshpCargaMedidor;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenBdiShpLoadHelper {

    /**
     *<p>
     * This method makes register of load gauge data in the shipment module.
     *</p>
     *
     * @param header Initial Data of the session.
     * @param bundle Resource Bundle.
     * @param loadGaugeData  Load gauge data.
     * @param lIdLoad Id Load.
     * @param bInsert Boolean variable for operation (Insert or Update).
     * @param dtDate Date time.
     * @exception BusinessRuleException If error occurred while operating the database.
     */
    public static void managementLoadGauge(CenRqHeaderData header, ResourceBundle bundle, CenBdiShpLoadData.CenShpLoadGaugeData loadGaugeData, long lIdLoad, boolean bInsert, Date dtDate) throws BusinessRuleException
    {
        CenshpCargaMedidor cargaMedData = null;
        Log logInstance = null;
        Vector vListFound = null;
        logInstance = Log.getInstance();
        String szQuery = "";
        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Comienzo del método managementGauge");
        try
        {
            if(bInsert)
                cargaMedData = new CenshpCargaMedidor();
            else
            {
                // The flag is embedded in a quoted SQL literal, so single quotes are doubled
                szQuery = "ID_CARGA = " + lIdLoad + "" + " AND ID_MEDIDOR = " + loadGaugeData.getIdGauge()+ "" + " AND ID_PRUEBA = " + loadGaugeData.getTestNumber() + "" + " AND F_AD = '" + String.valueOf(loadGaugeData.getFlagAD()).replace("'", "''") + "'";
                vListFound = CenshpCargaMedidor.search(header.getConn(),szQuery,"");
                if(!vListFound.isEmpty())
                    cargaMedData = (CenshpCargaMedidor)vListFound.elementAt(0);
                // When no row matches the full key of load, gauge, test number and flag, an update
                // turns into an insert instead of failing.
                if(cargaMedData == null)
                {
                    // No existing record: fall back to inserting a new one
                    bInsert = true;
                    cargaMedData = new CenshpCargaMedidor();
                } else if (cargaMedData.getOptimistLock() != loadGaugeData.getOptimistLock()) {
                    throw new BusinessRuleException((
                        (CenShpResourceBundle)bundle).getString("RegisterWasModified"),
                                                    100L);
                }
            }
            // When the value is flagged null it is not copied, so an update keeps the stored
            // value.
            if(!loadGaugeData.getValueIsNull())
                cargaMedData.setValor(loadGaugeData.getValue());
            cargaMedData.setFecHorActExtended(dtDate);

            cargaMedData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
            // Key fields, creation date and program are written only on insert, so an update
            // changes only value, update date and user.
            if(bInsert) {
                // The id is taken before insert so that the row has its primary key.
                cargaMedData.newId(header.getConn());
                cargaMedData.setIdCarga(lIdLoad);
                cargaMedData.setIdMedidor(loadGaugeData.getIdGauge());
                cargaMedData.setIdPrueba(loadGaugeData.getTestNumber());
                cargaMedData.setFAd(loadGaugeData.getFlagAD());
                cargaMedData.setFecHorCreacionExtended(dtDate);
                cargaMedData.setProgramaAct("com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper");
                cargaMedData.insert(header.getConn());
            } else {
                cargaMedData.update(header.getConn());
            }
        } catch(GcgcCorruptedRegisterException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
            throw new BusinessRuleException((
                    (CenShpResourceBundle)bundle).getString("CorruptedData"),
                                            -100L);
        }
        catch(SQLException e)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
            throw new BusinessRuleException(-100L,
                                            ((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),
                                            e.toString()
                                            );
        }
        catch(BusinessRuleException e)
        {
            throw e;
        }
    }

    /**
     *<p>
     * This method generate the load code of the vessel.
     *</p>
     *
     * @param header Init Data.
     * @param bundle Resource Bundle.
     * @param lIdVessel Id Vessel.
     * @param dDate Date.
     * @return Code load
     * @exception BusinessRuleException If error occurred while operating the database.
     */
    public static String generateCodeLoad (CenRqHeaderData header, ResourceBundle bundle, long lIdVessel, Date dDate) throws BusinessRuleException
    {
        CenshpBuque buqueData = null;
        CenbdtContrataEmpresa clienteData = null;
        ArrayList lstResult = new ArrayList();
        RegOutBD reg = null;
        Log logInstance = null;
        String szCode = "";
        String szCodeFinal = "";
        String szVesselName = "";
        String szTollerName = "";
        String szDate = "";
        String query = "";
        String szResult = "";
        int lon = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyMMdd");

        logInstance = Log.getInstance();
        try {
            buqueData = CenshpBuque.read(header.getConn(),lIdVessel);
            clienteData = CenbdtContrataEmpresa.read(header.getConn(), buqueData.getCliente());
            // The code is the first three characters of the client name, then of the vessel name,
            // then the date as yyMMdd. Both names must have at least three characters or substring
            // throws. For example, client ACME and vessel NORTH give ACMNOR plus six date digits.
            szVesselName = buqueData.getNombre().substring(0,3);
            szTollerName = clienteData.getEmpDesContrata().substring(0,3);
            szDate = formatter.format(dDate);
            szCode = szTollerName + szVesselName + szDate;
            // The suffix starts right after the prefix, so for a 12-character prefix the query
            // reads from position 13.
            lon = szCode.length();
            // Names may contain single quotes, which are doubled inside the SQL literal
            query =  "select * from (select  to_number(substr(cod_carga," + lon + " +1)) + 1 from (select  cod_carga, trim(translate(substr(cod_carga," + lon + " +1),'1234567890','          ')) as largo from censhp_carga where substr(cod_carga,1," + lon + ") = '" + szCode.replace("'", "''") +
                     "' ) where largo is null order by nvl(to_number(substr(cod_carga," + lon + " +1)), 0) desc) where rownum  < 2";
            lstResult = DynamicQueryObject.executeTempSentence(header.getConn(), query, false);
            if(lstResult == null || lstResult.size() == 0)
                szCodeFinal = szCode;
            else
            {
                // A row from a bare code alone gives a null next number, so the suffix starts at
                // 1. No matching rows means the bare code is still free.
                reg = (RegOutBD)(RegOutBD)lstResult.get(0);
                szResult = reg.getString();
                if(szResult == null)
                    szCodeFinal = szCode + "1";
                else
                    szCodeFinal = szCode + szResult;
            }

            return szCodeFinal;
        }
        catch(SQLException e)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
            throw new BusinessRuleException(-100L,
                                            ((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),
                                            e.toString()
                                            );
        }
    }

    /**
     *<p>
     * This method calculates the before and after values and the final results of the load.
     *</p>
     *
     * @param header Init Data
     * @param bundle Resource Bundle.
     * @param lLoadId Id Load.
     * @exception BusinessRuleException If error occurred while operating the database.
     */
    public static void calculate (CenRqHeaderData header, ResourceBundle bundle, long lLoadId) throws BusinessRuleException
    {
        Log logInstance = null;
        logInstance = Log.getInstance();
        Date dtDate = new Date(System.currentTimeMillis());

        try
        {
            // Both passes run before the final results, and all three use the same date.
            calculateAfterBefore(header, bundle, lLoadId, "A", dtDate);
            calculateAfterBefore(header, bundle, lLoadId, "D", dtDate);
            calculateFinalResults(header, bundle, lLoadId, dtDate);
        }
        catch(BusinessRuleException e)
        {
            throw e;
        }
    }
}
