package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.persistence.CenshpCarga;
import com.cydenex.ocen.shp.persistence.CenshpCargaMedidor;
import com.cydenex.ocen.shp.persistence.CenshpCargaTanque;
import com.cydenex.ocen.shp.persistence.CenshpEstados;
import com.cydenex.ocen.shp.persistence.CenshpHistoricoCargas;
import com.cydenex.ocen.shp.persistence.CenshpProcesoCarga;
import com.cydenex.ocen.shp.persistence.CenshpTanque;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Static helpers that change a load (CenshpCarga) and its dependent rows, using the connection and
 * user carried by the request header. Database and corrupted-register errors are logged and
 * rethrown as BusinessRuleException with code -100.
 */
public class CenBdiShpLoadHelper
{
    
    /**
     * Undoes one adjustment of a load. For every historic record with the load's ID_CARGA and
     * COD_AJUSTE equal to lIdAdjust, the previous value (getValorAnterior) is written back to the
     * field it names, and then the record is deleted. The bundle must be a CenShpResourceBundle,
     * because the error paths cast it.
     */
    public static void deleteHistoricAdjust(
        CenRqHeaderData      header,
        ResourceBundle       bundle,
        CenBdiShpAdjustData  adjustData,
        long lIdAdjust) throws BusinessRuleException
    {
        //Object that will contain data related to the load.
        CenshpHistoricoCargas   historicData = null;
        CenshpCargaMedidor      cargaMedData = null;
        CenshpCarga             cargaData = null;
        CenshpCargaTanque       cargaTankAfterData = null;
        CenshpCargaTanque       cargaTankBeforeData = null;
        CenshpTanque            tankData = null;
        CenshpProcesoCarga      procesoCargaBeforeData = null;
        CenshpProcesoCarga      procesoCargaAfterData = null;
        CenshpEstados           statusData = null;  
        
        Log loggerInstance = null;
        
        Vector vListHistoric = null;
        
        historicData = new CenshpHistoricoCargas();
        loggerInstance = Log.getInstance();
        
        String szQuery = "";
        Vector vListFound = null;
        
        // One java.sql.Date is taken for the whole call, so every row updated here gets the same
        // update time.
        Date dtDate = new Date(System.currentTimeMillis());
        loggerInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método deleteHistoricAdjust");
        try
        {
            // This is the list the loop walks. If it is empty, nothing is restored, but the
            // process rows and the load are still stamped and updated after the loop.
            vListHistoric = CenshpHistoricoCargas.search(header.getConn(), "ID_CARGA = '" + adjustData.getIdLoad() + "' AND COD_AJUSTE = " + lIdAdjust + "",
                null);
            cargaData = CenshpCarga.read(header.getConn(), adjustData.getIdLoad());
            
            // F_AD = 'A' selects the process row kept in procesoCargaBeforeData. Only the first
            // match is used. If there is none, the reference stays null.
            szQuery = "ID_CARGA = " + adjustData.getIdLoad()  +  "" + " AND F_AD = 'A'";
            vListFound = CenshpProcesoCarga.search(header.getConn(), szQuery, "");
                
            if(!vListFound.isEmpty())
                procesoCargaBeforeData = (CenshpProcesoCarga) vListFound.elementAt(0);
                    
            // F_AD = 'D' selects the process row kept in procesoCargaAfterData, again using only
            // the first match.
            szQuery = "ID_CARGA = " + adjustData.getIdLoad()  +  "" + " AND F_AD = 'D'";
            vListFound = CenshpProcesoCarga.search(header.getConn(), szQuery, "");
            
            if(!vListFound.isEmpty())
                procesoCargaAfterData = (CenshpProcesoCarga) vListFound.elementAt(0);
            
            // Restore the previous value of every adjusted field and delete its historic record.
            // The field is identified by the description of a fixed status code.
            for(int z = 0; z < vListHistoric.size(); z++)
            {
                // Obtener el siguiente registro historico del ajuste.
                historicData = (CenshpHistoricoCargas) vListHistoric.elementAt(z);
                // The record's target comes from its null flags, checked in this order: a meter
                // id, then a tank id, else a field of the load or process rows.
                if(!historicData.isNullIdMedidor())
                {
                    // The meter row is found by load, meter and ID_PRUEBA 1, with F_AD compared to
                    // the historic field name itself.
                    szQuery = "ID_CARGA = " + adjustData.getIdLoad()  +  "" + " AND ID_MEDIDOR = " +
                        historicData.getIdMedidor() + " AND ID_PRUEBA = " + 1 + " AND F_AD = '" +
                        historicData.getCampo() + "'";
                    vListFound = CenshpCargaMedidor.search(header.getConn(), szQuery, "");
                    if(!vListFound.isEmpty())
                    {
                        cargaMedData = (CenshpCargaMedidor) vListFound.elementAt(0);
                    }
                    cargaMedData.setValor(historicData.getValorAnterior());
                    cargaMedData.setFecHorActExtended(dtDate);
                    cargaMedData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                    cargaMedData.update(header.getConn());
                }
                else if(!historicData.isNullIdTanque())
                {
                    szQuery = "ID_CARGA = " + adjustData.getIdLoad()  +  "" + " AND ID_TANQUE = " +
                        historicData.getIdTanque() + " AND F_AD = 'A'";
                    // Both the 'A' and the 'D' row of the tank are read, because a tank field can
                    // belong to either one. Both rows are updated below whatever field matched.
                    vListFound = CenshpCargaTanque.search(header.getConn(), szQuery, "");
                    if(!vListFound.isEmpty())
                    {
                        cargaTankBeforeData = (CenshpCargaTanque) vListFound.elementAt(0);
                    }
                    szQuery = "ID_CARGA = " + adjustData.getIdLoad()  +  "" + " AND ID_TANQUE = " +
                        historicData.getIdTanque() + " AND F_AD = 'D'";
                    vListFound = CenshpCargaTanque.search(header.getConn(), szQuery, "");
                    if(!vListFound.isEmpty())
                    {
                        cargaTankAfterData = (CenshpCargaTanque) vListFound.elementAt(0);
                    }
                    
                    // The tank's order number is read because tank field names are a status
                    // description followed by that order. For example, a description "D" and order
                    // 3 give the name "D3".
                    tankData = CenshpTanque.read(header.getConn(), historicData.getIdTanque());
                    
                    // From here on, each status code names one tank field. In the pairs 41-58 and
                    // 71-74 the odd code restores the before row and the even code restores the
                    // after row. Code 70 restores the after row only. Every check runs with no
                    // early exit, so each record costs one status read per code.
                    statusData = CenshpEstados.read(header.getConn(), 41L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        // Rounds to four decimals: 12.345678 * 10000 = 123456.78, which rounds to
                        // 123457, and dividing by 10000.0 gives 12.3457. Dividing by 10000.0
                        // rather than 10000 keeps the result a double.
                        cargaTankBeforeData.setMediaNivel( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 42L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankAfterData.setMediaNivel( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 43L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankBeforeData.setDensidadC( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 44L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankAfterData.setDensidadC( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 45L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankBeforeData.setContraccionC( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 46L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankAfterData.setContraccionC( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 47L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankBeforeData.setAsientoC( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 48L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankAfterData.setAsientoC( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                   
                    statusData = CenshpEstados.read(header.getConn(), 49L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankBeforeData.setEscoraC( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 50L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankAfterData.setEscoraC( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 51L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankBeforeData.setNivelCorregido( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 52L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankAfterData.setNivelCorregido( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 53L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankBeforeData.setVolumen( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 54L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankAfterData.setVolumen( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                     
                    statusData = CenshpEstados.read(header.getConn(), 55L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankBeforeData.setContraccionSelfsupC( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 56L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankAfterData.setContraccionSelfsupC( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 57L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankBeforeData.setVolumenFinal( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 58L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankAfterData.setVolumenFinal( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 70L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankAfterData.setDifVolumenAd( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 71L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankBeforeData.setMediaTempVapor( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 72L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankAfterData.setMediaTempVapor( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 73L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankBeforeData.setMediaTempLiquido( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 74L);
                    if(historicData.getCampo().equals(statusData.getDesEstado() + Long.toString(tankData.getOrden())))
                    {
                        cargaTankAfterData.setMediaTempLiquido( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    // The before and after tank rows are written on every tank record, even when
                    // only one of them changed.
                    cargaTankBeforeData.setFecHorActExtended(dtDate);
                    cargaTankBeforeData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                    cargaTankBeforeData.update(header.getConn());
                    
                    cargaTankAfterData.setFecHorActExtended(dtDate);
                    cargaTankAfterData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
                    cargaTankAfterData.update(header.getConn());
                    
                }
                else
                {
                    
                    // Load-level fields are matched on the status description alone, with no tank
                    // order appended. Depending on the code, the value goes to the load row or to
                    // the before or after process row.
                    statusData = CenshpEstados.read(header.getConn(), 59L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setVolumen( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 60L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setVolumenMedido( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 61L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        procesoCargaAfterData.setBoilOffHhv( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 62L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        procesoCargaAfterData.setBoilOffDensidad( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 63L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setBoilOffRetornado( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 64L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setBoilOffConsumo( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 65L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setConsumoEnergia( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }

                    statusData = CenshpEstados.read(header.getConn(), 66L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setLngDensidad( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 67L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setLngHhv( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 68L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setMasa( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 69L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setEnergia( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 75L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        procesoCargaBeforeData.setMediaTempVapor( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 76L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        procesoCargaAfterData.setMediaTempVapor( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 77L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        procesoCargaBeforeData.setMediaTempLiquido( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    statusData = CenshpEstados.read(header.getConn(), 78L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        procesoCargaAfterData.setMediaTempLiquido( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 79L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setWobbe( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }                  
                    
                    // Code 64 is also checked above for BoilOffConsumo. A record whose field
                    // matches it therefore restores both BoilOffConsumo and LngConsumido.
                    statusData = CenshpEstados.read(header.getConn(), 64L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setLngConsumido( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 241L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        procesoCargaBeforeData.setCooldownMasa( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 242L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setMasaFinal( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                    
                    statusData = CenshpEstados.read(header.getConn(), 243L);
                    if(historicData.getCampo().equals(statusData.getDesEstado()))
                    {
                        cargaData.setEnergiaFinal( Math.round(historicData.getValorAnterior() * 10000) / 10000.0 );
                    }
                }
                
                // The historic record is deleted right after its value is applied, in the same
                // pass. The loop reads from the list fetched at the start, so deleting does not
                // shift the iteration.
                historicData.delete(header.getConn());
            }
            
            // The process rows and the load are written once, after all records, so several
            // restored fields on the same row go out in a single update.
            procesoCargaBeforeData.setFecHorActExtended(dtDate);
            procesoCargaBeforeData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
            procesoCargaBeforeData.update(header.getConn());
            
            procesoCargaAfterData.setFecHorActExtended(dtDate);
            procesoCargaAfterData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
            procesoCargaAfterData.update(header.getConn());
            
            cargaData.setFecHorActExtended(dtDate);
            cargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
            cargaData.update(header.getConn());
        }
        catch(GcgcCorruptedRegisterException e)
        {
            loggerInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
            + "]: Error [" + e.toString() + "]");
            // A corrupted register is reported with the generic CorruptedData text. The exception
            // detail goes only to the log.
            throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("CorruptedData"),
                    -100L);
            
        }
        catch(SQLException e)
        {
            loggerInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                + "]: Error [" + e.toString() + "]");
            // Unlike the corrupted-register case, the SQL error text is passed on in the exception
            // as well as logged.
            throw new BusinessRuleException(-100L,
                    ((CenShpResourceBundle) bundle).getString("ErrorWhileOperatingDatabase"), e.toString());
        }
    }

    /**
     * Approves a load: it checks that the load exists and that its optimistic-lock value still
     * equals lOptimist, sets status 13, stamps the user and time, and records a historic entry for
     * status 13.
     */
    public static void approve(
        CenRqHeaderData      header,
        ResourceBundle       bundle,
        long                 lLoadId,
        long                 lOptimist)
        throws BusinessRuleException, InvalidResult
    {
        CenshpCarga             cargaData = null;

        Log loggerInstance = null;
        
        loggerInstance = Log.getInstance();

        Date dtDate = new Date(System.currentTimeMillis());
        loggerInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() +
            "]: Comienzo del método approve");
        
        try
        {
            cargaData = CenshpCarga.read(header.getConn(), lLoadId);
            // Throws code 100 with the load id in the message. This exception is not caught by the
            // handlers below, so it reaches the caller as thrown.
            if(cargaData == null)
                throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("RegisterNotFound",
                    new Object[] { "LOAD: '" + lLoadId + "'" }), 100L);

            // The caller passes the lock value it last read. Any difference means the row changed
            // since then, and the approval is refused with code 100.
            if(cargaData.getOptimistLock() != lOptimist)
            {
                throw new BusinessRuleException (((CenShpResourceBundle) bundle).getString("RegisterWasModified"),
                    100L);
            }
            
            cargaData.setEstado(13L);
            cargaData.setFecHorActExtended(dtDate);
            cargaData.setCodUsuarioAct(Long.toString(header.getUser().getId()));
            // The load is updated before the historic entry is written. If historicLoad fails, the
            // status change has already been issued on the same connection.
            cargaData.update(header.getConn());

            // Only the load id, load code, status and date carry data here. The remaining
            // arguments are passed as an empty string and zeros.
            historicLoad(header, bundle, lLoadId, cargaData.getCodCarga(), 13L,
                "", 0.0, 0.0, 0L, 0L, 0L, dtDate);
        }
        catch(SQLException e)
        {
            loggerInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                + "]: Error [" + e.toString() + "]");
            // Same error mapping as deleteHistoricAdjust: SQL errors carry -100 and the SQL text.
            throw new BusinessRuleException(-100L,
                ((CenShpResourceBundle) bundle).getString("ErrorWhileOperatingDatabase"), e.toString()); 
        }
        catch (GcgcCorruptedRegisterException e)
        {
            loggerInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenShpResourceBundle) bundle).getString("CorruptedData"),
                -100L);
        }
    }


}
