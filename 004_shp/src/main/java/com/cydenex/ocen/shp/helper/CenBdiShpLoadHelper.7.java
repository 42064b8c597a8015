package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.persistence.CenshpCarga;
import com.cydenex.ocen.shp.persistence.CenshpCargaMedidor;
import com.cydenex.ocen.shp.persistence.CenshpCargaTanque;
import com.cydenex.ocen.shp.persistence.CenshpEstados;
import com.cydenex.ocen.shp.persistence.CenshpMedidores;
import com.cydenex.ocen.shp.persistence.CenshpProcesoCarga;
import com.cydenex.ocen.shp.persistence.CenshpTanque;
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
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Helper that recomputes the stored corrections, volumes and temperature means of a load for one
 * flag. Every value that changes is recorded in the load history before it is overwritten.
 */
public class CenBdiShpLoadHelper
{

    /**
     * Modifica valores despues de antes: recalcula las correcciones de tanques y medidores de una carga
     * y almacena en el historico cada valor que cambia.
     *
     * @throws BusinessRuleException
     */
    public static void adjustAfterBefore(CenRqHeaderData header, ResourceBundle bundle, long lLoadId, String szFlag, Date dtDate, long lStep, long lIdAdjust) throws BusinessRuleException
    {


        CenshpCarga        cargaData           = null;
        CenshpCargaTanque  cargaTanqueData     = null;
        CenshpCargaTanque  cargaTanqueTempData = null;
        CenshpCargaMedidor cargaMedData        = null;
        CenshpProcesoCarga procesoCargaData    = null;
        CenshpMedidores    medData             = null;
        CenshpTanque       tanqueData          = null;
        CenshpEstados      statusData          = new CenshpEstados();
        ArrayList          aListResult         = new ArrayList();
        Vector             vListCargaTanques   = null;
        Vector             vListCargaMedidores = null;
        Vector             vListMedidores      = null;
        Vector             vListFound          = null;
        RegOutBD           reg                 = null;
        int                iNTanks             = 0;
        int                iNMed               = 0;
        int                iNMeasuresTemp      = 0;
        int                iNumResult          = 0;
        String             szMediaNivel        = "";
        String             szQuery             = "";
        double             dAvgVapTank         = 0.0;
        double             dAvgLiqTank         = 0.0;
        double             dAvgLevelTank       = 0.0;
        double             dBouyancyCorrec     = 0.0;
        double             dRibbonCorrec       = 0.0;
        double             dTrimCorrec         = 0.0;
        double             dListCorrec         = 0.0;
        double             dTempValue          = 0.0;
        double             dCorrecLevel        = 0.0;
        double             dVolume             = 0.0;
        double             dSelfSupCorrec      = 0.0;
        double             dFinalVolume        = 0.0;
        double             dAvgPress           = 0.0;
        double             dAvgVap             = 0.0;
        double             dAvgLiq             = 0.0;
        double             dAvgTempTank        = 0.0;
        double             dDifVolTank         = 0.0;
        long               lIdRibbon           = 0L;
        double             dLNGDensity         = 0.0;
        long               lEstado             = 0L;
        Log                logInstance         = null;
        // Doubles single quotes so the flag can be placed inside the SQL string literals below;
        // for example a'b becomes a''b. The raw szFlag is kept for the non-SQL comparisons.
        String             szFlagSql           = (szFlag == null) ? null : szFlag.replace("'", "''");


        logInstance = Log.getInstance();

        try
        {

            /*
             * se lee carga
             */
            cargaData = CenshpCarga.read(header.getConn(),lLoadId);

            /*
             * se obtienen los datos de la carga por tanques
             */
            vListCargaTanques = CenshpCargaTanque.search(header.getConn(),"ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlagSql+"'",null);
            iNTanks           = vListCargaTanques.size();

            // With no tank rows for this load and flag nothing is read, written or logged to the
            // history.
            if(iNTanks == 0)
            {
                /*
                 * no hay nada que hacer
                 */
                return;
            }
            else
            {
                // Only the first process row found for the load and flag is used. Its trim, list,
                // density and temperature means feed the calculations below.
                szQuery       = "ID_CARGA = "+cargaData.getIdCarga()+""+" AND F_AD = '"+szFlagSql+"'";
                vListFound    = CenshpProcesoCarga.search(header.getConn(),szQuery,"");
                if(!vListFound.isEmpty())
                    procesoCargaData = (CenshpProcesoCarga)vListFound.elementAt(0);

                // First pass over the tanks: refresh the per-tank corrections and temperature
                // means that the corrected level needs.
                for(int i=0; i<iNTanks; i++)
                {

                    // Per-tank accumulators are reset so that a value from the previous tank never
                    // leaks into this one when a branch is skipped.
                    dAvgLevelTank   = 0.0;
                    dAvgVapTank     = 0.0;
                    dAvgLiqTank     = 0.0;
                    dAvgLevelTank   = 0.0;
                    dRibbonCorrec   = 0.0;
                    dTrimCorrec     = 0.0;
                    dListCorrec     = 0.0;
                    dTempValue      = 0.0;
                    dAvgTempTank    = 0.0;
                    lIdRibbon       = 0L;

                    /*
                     * se obtiene el dato de la carga por tanque i para procesar
                     */
                    cargaTanqueData = (CenshpCargaTanque)vListCargaTanques.elementAt(i);
                    tanqueData      = CenshpTanque.read(header.getConn(),cargaTanqueData.getIdTanque());

                    if(lStep == 1 || lStep == 5)
                    {
                        /*
                         * se obtiene el medidor tipo tanque
                         */
                        vListMedidores = CenshpMedidores.search(header.getConn(),"ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND TIPO = 0 AND ID_INV_MED IN (SELECT ID_MEDIDOR FROM CENSHP_CARGA_MEDIDOR WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlagSql+"')",null);
                        iNMed          = vListMedidores.size();

                        if(iNMed != 0)
                        {
                            medData = (CenshpMedidores)vListMedidores.elementAt(0);

                            /*
                             * se calcula la correcion por asiento
                             */
                            if(!medData.isNullTAsiento())
                            {
                                dTrimCorrec = correctionValueMed(header,bundle,cargaData.getIdCarga(),medData.getTAsiento(),cargaTanqueData.getMediaNivel(),procesoCargaData.getAsiento(),6);

                                /*
                                 * si son diferentes se almacena historico y se actualiza el dato nuevo
                                 */
                                if(Double.compare(Math.round(cargaTanqueData.getAsientoC()*10000)/10000.0,Math.round(dTrimCorrec*10000)/10000.0) != 0)
                                {
                                    if(szFlag == "A")
                                        lEstado = 47;
                                    else
                                        lEstado = 48;

                                    statusData = CenshpEstados.read(header.getConn(),lEstado);
                                    // Tank-level history entries append the tank order to the
                                    // state description, so each tank's entry can be told apart
                                    // within the load.
                                    historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado()+java.lang.Long.toString(tanqueData.getOrden()),Math.round(cargaTanqueData.getAsientoC()*10000)/10000.0,Math.round(dTrimCorrec*10000)/10000.0,cargaTanqueData.getIdTanque(),0L,lIdAdjust,dtDate);
                                    // The unrounded value is stored, while the history entry
                                    // records both values rounded to 4 decimals.
                                    cargaTanqueData.setAsientoC(dTrimCorrec);
                                }
                            }

                            /*
                             * se calcula la correcion por escora
                             */
                            if(!medData.isNullTEscora())
                            {
                                dListCorrec = correctionValueMed(header,bundle,cargaData.getIdCarga(),medData.getTEscora(),cargaTanqueData.getMediaNivel(),procesoCargaData.getEscora(),7);

                                /*
                                 * si son diferentes se almacena historico y se actualiza el dato nuevo
                                 */
                                if(Double.compare(Math.round(cargaTanqueData.getEscoraC()*10000)/10000.0,Math.round(dListCorrec*10000)/10000.0) != 0)
                                {
                                    if(szFlag == "A")
                                        lEstado = 49;
                                    else
                                        lEstado = 50;

                                    statusData = CenshpEstados.read(header.getConn(),lEstado);
                                    historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado()+java.lang.Long.toString(tanqueData.getOrden()),Math.round(cargaTanqueData.getEscoraC()*10000)/10000.0,Math.round(dListCorrec*10000)/10000.0,cargaTanqueData.getIdTanque(),0L,lIdAdjust,dtDate);
                                    cargaTanqueData.setEscoraC(dListCorrec);
                                }

                            }

                            // The contraction table id is kept here and applied only after the
                            // temperature means are refreshed, because that correction uses the
                            // new vapour mean.
                            if(!medData.isNullTContraccion())
                                lIdRibbon = medData.getTContraccion();
                        }
                    }

                    if(lStep == 1 || lStep == 5 || lStep == 2 || lStep == 6)
                    {


                        // Corrected liquid height for the phase split: mean level plus the trim
                        // and list corrections just stored, each rounded to 4 decimals. For
                        // example 12.3456 + 0.0100 - 0.0020 = 12.3536, which is compared against
                        // COTA as 12353.6.
                        dTempValue = ((Math.round(cargaTanqueData.getMediaNivel()*10000)/10000.0)+(Math.round(cargaTanqueData.getAsientoC()*10000)/10000.0)+(Math.round(cargaTanqueData.getEscoraC()*10000)/10000.0));

                        /*
                         * se obtiene los medidores tipo liquido para determinar dependiendo de la altura a que fase van los datos
                         */
                        vListMedidores = CenshpMedidores.search(header.getConn(),"ID_TANQUE = "+cargaTanqueData.getIdTanque()+
                        							" AND TIPO = 1",null);
                        iNMed          = vListMedidores.size();

                        if(iNMed != 0)
                        {
                            /*
                             * se obtienen los medidores de la carga por tanque i para comparar altura y definir
                             * a que fase corresponde cada medidor sea liquido o vapor
                             */
                            for(int w=0; w<iNMed; w++)
                            {

                                medData           	    = (CenshpMedidores)vListMedidores.elementAt(w);
                                vListCargaMedidores     = CenshpCargaMedidor.search(header.getConn(),"ID_CARGA = '"+cargaData.getCodCarga()+"' AND F_AD = '"+szFlagSql+"' AND ID_MEDIDOR = "+medData.getIdInvMed()+"",null);
                                iNMeasuresTemp  = vListCargaMedidores.size();

                                if(iNMeasuresTemp != 0)
                                {

                                    // Every reading of the meter gets the same mark. Each one is
                                    // saved immediately with the update date and the user.
                                    for(int z=0; z<iNMeasuresTemp; z++)
                                    {
                                        cargaMedData = (CenshpCargaMedidor)vListCargaMedidores.elementAt(z);

                                        // A meter whose COTA equals the corrected level times 1000
                                        // exactly is marked V here, yet the vapour average below
                                        // uses COTA > and the liquid average uses COTA <, so its
                                        // readings count in neither tank average.
                                        if(medData.getCota() < dTempValue*1000)
                                            cargaMedData.setFVl("L");
                                        else
                                            cargaMedData.setFVl("V");

                                        cargaMedData.setFecHorActExtended(dtDate);
                                        cargaMedData.setCodUsuarioAct(java.lang.Long.toString(header.getUser().getId()));
                                        cargaMedData.update(header.getConn());
                                    }
                                }
                            }
                        }

                        /*
                         * se obtiene el promedio de los medidores de vapor
                         */
                        szQuery = "SELECT AVG(VALOR)" +
                                  " FROM CENSHP_CARGA_MEDIDOR" +
                                  " WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlagSql+"' " +
                                  "AND ID_MEDIDOR IN (SELECT ID_INV_MED FROM CENSHP_MEDIDORES" +
                                  " WHERE ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND TIPO = 1 AND COTA > "+dTempValue*1000+")";

                        aListResult             = DynamicQueryObject.executeTempSentence(header.getConn(),szQuery,false);
                        iNumResult              = aListResult.size();


                        if(iNumResult != 0)
                        {
                            // An AVG query yields a single row, so keeping the last row's string
                            // is enough. A null or empty average leaves the value at 0.0, and that
                            // 0.0 is then compared and stored as the new mean.
                            for(int s=0; s<iNumResult; s++)
                            {
                                reg           = (RegOutBD)aListResult.get(s);
                                szMediaNivel  = reg.getString();
                            }

                            if(szMediaNivel != null && !szMediaNivel.equals(""))
                                dAvgVapTank  = new java.lang.Double(szMediaNivel).doubleValue();
                        }

                        // The vapour mean is compared even when no reading lies above the
                        // corrected height. In that case the stored mean is replaced by 0.0 and
                        // the change is logged.
                        if(Double.compare(Math.round(cargaTanqueData.getMediaTempVapor()*10000)/10000.0,Math.round(dAvgVapTank*10000)/10000.0) != 0)
                        {
                            if(szFlag == "A")
                                lEstado = 71;
                            else
                                lEstado = 72;

                            statusData = CenshpEstados.read(header.getConn(),lEstado);

                            historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado()+java.lang.Long.toString(tanqueData.getOrden()),Math.round(cargaTanqueData.getMediaTempVapor()*10000)/10000.0,Math.round(dAvgVapTank*10000)/10000.0,cargaTanqueData.getIdTanque(),0L,lIdAdjust,dtDate);
                            cargaTanqueData.setMediaTempVapor(dAvgVapTank);
                        }

                        /*
                         * se obtiene el promedio de los medidores de liquido
                         */
                        szQuery = "SELECT AVG(VALOR)" +
                                  " FROM CENSHP_CARGA_MEDIDOR" +
                                  " WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlagSql+"' " +
                                  "AND ID_MEDIDOR IN (SELECT ID_INV_MED FROM CENSHP_MEDIDORES" +
                                  " WHERE ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND TIPO = 1 AND COTA < "+dTempValue*1000+")";
                        aListResult             = DynamicQueryObject.executeTempSentence(header.getConn(),szQuery,false);
                        iNumResult              = aListResult.size();


                        if(iNumResult != 0)
                        {
                            for(int w=0; w<iNumResult; w++)
                            {
                                reg           = (RegOutBD)aListResult.get(w);
                                szMediaNivel  = reg.getString();
                            }

                            if(szMediaNivel != null && !szMediaNivel.equals(""))
                                dAvgLiqTank  = new java.lang.Double(szMediaNivel).doubleValue();
                        }

                        if(Double.compare(Math.round(cargaTanqueData.getMediaTempLiquido()*10000)/10000.0,Math.round(dAvgLiqTank*10000)/10000.0) != 0)
                        {
                            if(szFlag == "A")
                                lEstado = 73;
                            else
                                lEstado = 74;
                            statusData = CenshpEstados.read(header.getConn(),lEstado);
                            historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado()+java.lang.Long.toString(tanqueData.getOrden()),Math.round(cargaTanqueData.getMediaTempLiquido()*10000)/10000.0,Math.round(dAvgLiqTank*10000)/10000.0,cargaTanqueData.getIdTanque(),0L,lIdAdjust,dtDate);
                            cargaTanqueData.setMediaTempLiquido(dAvgLiqTank);

                        }
                    }


                    /*
                     * se calcula la correcion por contraccion
                     */
                    if(lIdRibbon != 0)
                    {
                    	dRibbonCorrec = correctionValueMed(header,bundle,cargaData.getIdCarga(),lIdRibbon,dTempValue,cargaTanqueData.getMediaTempVapor(),4);
                        /*
                         * si son diferentes se almacena historico y se actualiza el dato nuevo
                         */

                        if(Double.compare(Math.round(cargaTanqueData.getContraccionC()*10000)/10000.0,Math.round(dRibbonCorrec*10000)/10000.0) != 0)
                        {
                            if(szFlag == "A")
                                lEstado = 45;
                            else
                                lEstado = 46;
                            statusData = CenshpEstados.read(header.getConn(),lEstado);
                            historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado()+java.lang.Long.toString(tanqueData.getOrden()),Math.round(cargaTanqueData.getContraccionC()*10000)/10000.0,Math.round(dRibbonCorrec*10000)/10000.0,cargaTanqueData.getIdTanque(),0L,lIdAdjust,dtDate);
                            cargaTanqueData.setContraccionC(dRibbonCorrec);
                        }
                    }

                    // The tank row is saved at the end of the first pass even when nothing
                    // changed, refreshing its update date, program and user.
                    cargaTanqueData.setFecHorActExtended(dtDate);
                    cargaTanqueData.setProgramaAct("com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper");
                    cargaTanqueData.setCodUsuarioAct(java.lang.Long.toString(header.getUser().getId()));
                    cargaTanqueData.update(header.getConn());
                }


                // Load-level averages are taken over every reading of the load by its F_VL mark.
                // They only reflect the new split because the tank loop above has already
                // reclassified and saved the readings of every tank.
                if(lStep == 1 || lStep == 5 || lStep == 2 || lStep == 6)
                {
                    /*
                     * obtiene el promedio acumulado de la temperatura vapor
                     */
                    szQuery = "SELECT AVG(VALOR)" +
                            " FROM CENSHP_CARGA_MEDIDOR" +
                            " WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlagSql+"' " +
                            "AND F_VL = 'V'";

                    aListResult     = DynamicQueryObject.executeTempSentence(header.getConn(),szQuery,false);
                    iNumResult      = aListResult.size();


                    if(iNumResult != 0)
                    {
                        for(int y=0; y<iNumResult; y++)
                        {
                            reg          = (RegOutBD)aListResult.get(y);
                            szMediaNivel = reg.getString();
                        }

                        if(szMediaNivel != null && !szMediaNivel.equals(""))
                            dAvgVap  = new java.lang.Double(szMediaNivel).doubleValue();
                    }

                    if(Double.compare(Math.round(procesoCargaData.getMediaTempVapor()*10000)/10000.0,Math.round(dAvgVap*10000)/10000.0) != 0)
                    {
                        if(szFlag == "A")
                            lEstado = 75;
                        else
                            lEstado = 76;

                        statusData = CenshpEstados.read(header.getConn(),lEstado);

                        // Load-level history entries pass 0 as the tank id and add no tank order
                        // to the description.
                        historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado(),Math.round(procesoCargaData.getMediaTempVapor()*10000)/10000.0,Math.round(dAvgVap*10000)/10000.0,0L,0L,lIdAdjust,dtDate);
                        procesoCargaData.setMediaTempVapor(dAvgVap);
                    }



                    /*
                     * obtiene el promedio acumulado de la temperatura liquido
                     */
                    szQuery = "SELECT AVG(VALOR)" +
                            " FROM CENSHP_CARGA_MEDIDOR" +
                            " WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlagSql+"' " +
                            "AND F_VL = 'L'";
                    aListResult     = DynamicQueryObject.executeTempSentence(header.getConn(),szQuery,false);
                    iNumResult      = aListResult.size();


                    if(iNumResult != 0)
                    {
                        for(int v=0; v<iNumResult; v++)
                        {
                            reg          = (RegOutBD)aListResult.get(v);
                            szMediaNivel = reg.getString();
                        }

                        if(szMediaNivel != null && !szMediaNivel.equals(""))
                            dAvgLiq  = new java.lang.Double(szMediaNivel).doubleValue();
                    }

                    if(Double.compare(Math.round(procesoCargaData.getMediaTempLiquido()*10000)/10000.0,Math.round(dAvgLiq*10000)/10000.0) != 0)
                    {
                        if(szFlag == "A")
                            lEstado = 77;
                        else
                            lEstado = 78;

                        statusData = CenshpEstados.read(header.getConn(),lEstado);

                        historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado(),Math.round(procesoCargaData.getMediaTempLiquido()*10000)/10000.0,Math.round(dAvgLiq*10000)/10000.0,0L,0L,lIdAdjust,dtDate);
                        procesoCargaData.setMediaTempLiquido(dAvgLiq);
                    }


                    // The process row is always saved in these steps, even when neither mean
                    // changed.
                    procesoCargaData.setFecHorActExtended(dtDate);
                    procesoCargaData.setProgramaAct("com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper");
                    procesoCargaData.setCodUsuarioAct(java.lang.Long.toString(header.getUser().getId()));
                    procesoCargaData.update(header.getConn());
                }


                /*
                 * se obtienen los datos nuevamente de la carga por tanques
                 */
                vListCargaTanques = CenshpCargaTanque.search(header.getConn(),"ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlagSql+"'",null);
                iNTanks           = vListCargaTanques.size();

                /*
                 * se comienza revisar cada una de las cargas por tanque
                 */
                for(int i=0; i<iNTanks; i++)
                {

                    dBouyancyCorrec     = 0.0;
                    dRibbonCorrec       = 0.0;
                    dTrimCorrec         = 0.0;
                    dListCorrec         = 0.0;
                    dCorrecLevel        = 0.0;
                    dVolume             = 0.0;
                    dSelfSupCorrec      = 0.0;
                    dFinalVolume        = 0.0;
                    dAvgTempTank        = 0.0;
                    dDifVolTank         = 0.0;

                    /*
                     * se obtiene el dato de la carga por tanque i para procesar
                     */
                    cargaTanqueData = (CenshpCargaTanque)vListCargaTanques.elementAt(i);
                    tanqueData      = CenshpTanque.read(header.getConn(),cargaTanqueData.getIdTanque());

                    /*
                     * se obtiene el medidor tipo tanque
                     */
                    vListMedidores = CenshpMedidores.search(header.getConn(),"ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND TIPO = 0 AND ID_INV_MED IN " +
                    		"(SELECT ID_MEDIDOR FROM CENSHP_CARGA_MEDIDOR WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' " +
                    				"AND F_AD = '"+szFlagSql+"')",null);
                    iNMed          = vListMedidores.size();

                    if(iNMed != 0)
                    {
                        medData = (CenshpMedidores)vListMedidores.elementAt(0);

                        if(lStep == 1 || lStep == 5)
                        {

                            /*
                             * se calcula la correcion por densidad
                             */
                            if(!medData.isNullTDensidad())
                            {


                            	// For flag D the density is recomputed from the load through
                            	// calculateDensityHhv with "L". Any other flag uses the density
                            	// already stored on the process row.
                            	if(szFlag.equals("D"))
                                {
                        	    	dLNGDensity = calculateDensityHhv(header,bundle,lLoadId,"L",0);

                                    dBouyancyCorrec = correctionValueMed(header,bundle,cargaData.getIdCarga(),medData.getTDensidad(),dLNGDensity,0,5);
                                }
                        	    else
                        	    {
                                    dBouyancyCorrec = correctionValueMed(header,bundle,cargaData.getIdCarga(),medData.getTDensidad(),procesoCargaData.getDensidad(),0,5);
                        	    }


                                /*
                                 * si son diferentes se almacena historico y se actualiza el dato nuevo
                                 */
                                if(Double.compare(Math.round(cargaTanqueData.getDensidadC()*10000)/10000.0,Math.round(dBouyancyCorrec*10000)/10000.0) != 0)
                                {
                                    if(szFlag == "A")
                                        lEstado = 43;
                                    else
                                        lEstado = 44;

                                    statusData = CenshpEstados.read(header.getConn(),lEstado);

                                    historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado()+java.lang.Long.toString(tanqueData.getOrden()),Math.round(cargaTanqueData.getDensidadC()*10000)/10000.0,Math.round(dBouyancyCorrec*10000)/10000.0,cargaTanqueData.getIdTanque(),0L,lIdAdjust,dtDate);
                                    cargaTanqueData.setDensidadC(dBouyancyCorrec);

                                }

                            }
                        }
                    }

                    // The stored corrections are read back rounded to 4 decimals, so the corrected
                    // level is built from the same values the history recorded.
                    if(!cargaTanqueData.isNullContraccionC())
                    {
                        dRibbonCorrec = Math.round(cargaTanqueData.getContraccionC()*10000)/10000.0;
                    }

                    if(!cargaTanqueData.isNullDensidadC())
                    {
                        dBouyancyCorrec = Math.round(cargaTanqueData.getDensidadC()*10000)/10000.0;
                    }

                    if(!cargaTanqueData.isNullAsientoC())
                    {
                        dTrimCorrec = Math.round(cargaTanqueData.getAsientoC()*10000)/10000.0;
                    }

                    if(!cargaTanqueData.isNullEscoraC())
                    {
                        dListCorrec = Math.round(cargaTanqueData.getEscoraC()*10000)/10000.0;
                    }

                    /*
                     * se calcula el nivel corregido salvo en los pasos 3 y 7
                     */
                    if(lStep != 3 && lStep != 7)
                    {
                        // Corrected level is the rounded mean level plus the density, contraction,
                        // trim and list corrections. A correction left null on the row counts as
                        // 0.
                        dCorrecLevel = ((Math.round(cargaTanqueData.getMediaNivel()*10000)/10000.0)+dBouyancyCorrec+dRibbonCorrec+dTrimCorrec+dListCorrec);

                        /*
                         * si son diferentes se almacena historico y se actualiza el dato nuevo
                         */

                        if(Double.compare(Math.round(cargaTanqueData.getNivelCorregido()*10000)/10000.0,Math.round(dCorrecLevel*10000)/10000.0) != 0)
                        {
                            if(szFlag == "A")
                                lEstado = 51;
                            else
                                lEstado = 52;

                            statusData = CenshpEstados.read(header.getConn(),lEstado);

                            historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado()+java.lang.Long.toString(tanqueData.getOrden()),Math.round(cargaTanqueData.getNivelCorregido()*10000)/10000.0,Math.round(dCorrecLevel*10000)/10000.0,cargaTanqueData.getIdTanque(),0L,lIdAdjust,dtDate);
                            cargaTanqueData.setNivelCorregido(dCorrecLevel);

                        }

                        /*
                         * se calcula el volumen segun el nivel corregido
                         */
                        if(tanqueData.isNullTNivelVolCm() && tanqueData.isNullTNivelVolMm())
                        {
                            dVolume = 0;
                        }
                        else
                        {
                            // Volume is looked up from the tank table using the full corrected
                            // level.
                            dVolume = correctionValueTank(header,bundle,cargaData.getIdCarga(),cargaTanqueData.getIdTanque(),dCorrecLevel,1);
                        }

                        /*
                         * si son diferentes se almacena historico y se actualiza el dato nuevo
                         */

                        if(Double.compare(Math.round(cargaTanqueData.getVolumen()*10000)/10000.0,Math.round(dVolume*10000)/10000.0) != 0)
                        {
                            if(szFlag == "A")
                                lEstado = 53;
                            else
                                lEstado = 54;

                            statusData = CenshpEstados.read(header.getConn(),lEstado);

                            historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado()+java.lang.Long.toString(tanqueData.getOrden()),Math.round(cargaTanqueData.getVolumen()*10000)/10000.0,Math.round(dVolume*10000)/10000.0,cargaTanqueData.getIdTanque(),0L,lIdAdjust,dtDate);
                            cargaTanqueData.setVolumen(dVolume);
                        }

                        /*
                         * si el tanque requiere autocontencion se debe calcular la temperatura promedio del tanque
                         */
                        if(!tanqueData.isNullTSelfSup())
                        {
                        	/*
                             * obtiene el promedio acumulado de la temperatura
                             */
                            szQuery = "SELECT AVG(VALOR) " +
                            			"FROM CENSHP_CARGA_MEDIDOR " +
                            					"WHERE ID_CARGA = '"+cargaData.getIdCarga()+"' AND F_AD = '"+szFlagSql+"' "+
                                        "AND ID_MEDIDOR IN (SELECT ID_INV_MED FROM CENSHP_MEDIDORES" +
                                        " WHERE ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND TIPO = 1)";
                            aListResult              = DynamicQueryObject.executeTempSentence(header.getConn(),szQuery,false);
                            iNumResult               = aListResult.size();


                            if(iNumResult != 0)
                            {
                                for(int r=0; r<iNumResult; r++)
                                {
                                    reg            = (RegOutBD)aListResult.get(r);
                                    szMediaNivel   = reg.getString();
                                }

                                if(szMediaNivel != null && !szMediaNivel.equals(""))
                                    dAvgTempTank  = new java.lang.Double(szMediaNivel).doubleValue();
                            }

                            /*
                             * se calcula la correcion por self supportion
                             */
                            dSelfSupCorrec = correctionValueTank(header,bundle,cargaData.getIdCarga(),cargaTanqueData.getIdTanque(),dAvgTempTank,3);
                            // Final volume is the level volume scaled by the self-support factor.
                            // For example 1000.0 × 0.998 = 998.0.
                            dFinalVolume   = dVolume*dSelfSupCorrec;

                            /*
                             * si son diferentes se almacena historico y se actualiza el dato nuevo
                             */

                            if(Double.compare(Math.round(cargaTanqueData.getContraccionSelfsupC()*10000)/10000.0,Math.round(dSelfSupCorrec*10000)/10000.0) != 0)
                            {
                                if(szFlag == "A")
                                    lEstado = 55;
                                else
                                    lEstado = 56;

                                statusData = CenshpEstados.read(header.getConn(),lEstado);

                                historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado()+java.lang.Long.toString(tanqueData.getOrden()),Math.round(cargaTanqueData.getContraccionSelfsupC()*10000)/10000.0,Math.round(dSelfSupCorrec*10000)/10000.0,cargaTanqueData.getIdTanque(),0L,lIdAdjust,dtDate);
                                cargaTanqueData.setContraccionSelfsupC(dSelfSupCorrec);
                            }
                        }
                        else
                        {
                        	/*
                        	 * si no requiere autocontencion el volumen final es el mismo volumen
                        	 */
                        	dFinalVolume = dVolume;
                        }
                    }
                    else
                    {
                    	/*
                    	 * no hay que hacer correcion: se usa el valor almacenado del volumen con el factor de autocontencion
                    	 */
                    	if(cargaTanqueData.isNullContraccionSelfsupC())
                    		dFinalVolume = cargaTanqueData.getVolumen();
                    	else
                    		dFinalVolume = cargaTanqueData.getVolumen()*cargaTanqueData.getContraccionSelfsupC();
                    }


                    // The final volume is compared and logged in every step, including 3 and 7,
                    // where it comes from the stored values.
                    if(Double.compare(Math.round(cargaTanqueData.getVolumenFinal()*10000)/10000.0,Math.round(dFinalVolume*10000)/10000.0) != 0)
                    {
                        if(szFlag == "A")
                            lEstado = 57;
                        else
                            lEstado = 58;

                        statusData = CenshpEstados.read(header.getConn(),lEstado);

                        historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado()+java.lang.Long.toString(tanqueData.getOrden()),Math.round(cargaTanqueData.getVolumenFinal()*10000)/10000.0,Math.round(dFinalVolume*10000)/10000.0,cargaTanqueData.getIdTanque(),0L,lIdAdjust,dtDate);
                        cargaTanqueData.setVolumenFinal(dFinalVolume);

                        // The A/D difference is always D final volume minus A final volume, and it
                        // is always stored on the D row. With flag D the current row is the D row;
                        // otherwise the D row is the one fetched here. For example D 998.0 and A
                        // 1000.0 give -2.0. It is only recomputed when this row's final volume
                        // changed.
                        if(szFlag.equals("D"))
                        {
                            szQuery    = "ID_CARGA = "+cargaTanqueData.getIdCarga()+" AND "+
                            "ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND F_AD = 'A'";
                            vListFound = CenshpCargaTanque.search(header.getConn(),szQuery,"");
                            if(!vListFound.isEmpty())
                                cargaTanqueTempData = (CenshpCargaTanque)vListFound.elementAt(0);


                            if(cargaTanqueTempData != null)
                            {
                                dDifVolTank = (Math.round(cargaTanqueData.getVolumenFinal()*10000)/10000.0)-(Math.round(cargaTanqueTempData.getVolumenFinal()*10000)/10000.0);

                                // State 70 is logged with the previous and new difference for this
                                // tank.
                                statusData = CenshpEstados.read(header.getConn(),70);
                                historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado()+java.lang.Long.toString(tanqueData.getOrden()),Math.round(cargaTanqueData.getDifVolumenAd()*10000)/10000.0,Math.round(dDifVolTank*10000)/10000.0,cargaTanqueData.getIdTanque(),0L,lIdAdjust,dtDate);
                                cargaTanqueData.setDifVolumenAd(dDifVolTank);
                            }
                        }
                        else
                        {
                            szQuery    = "ID_CARGA = "+cargaTanqueData.getIdCarga()+" AND "+
                            "ID_TANQUE = "+cargaTanqueData.getIdTanque()+" AND F_AD = 'D'";
                            vListFound = CenshpCargaTanque.search(header.getConn(),szQuery,"");
                            if(!vListFound.isEmpty())
                                cargaTanqueTempData = (CenshpCargaTanque)vListFound.elementAt(0);


                            if(cargaTanqueTempData != null)
                            {
                                dDifVolTank = (Math.round(cargaTanqueTempData.getVolumenFinal()*10000)/10000.0)-(Math.round(cargaTanqueData.getVolumenFinal()*10000)/10000.0);

                                statusData = CenshpEstados.read(header.getConn(),70);
                                historicLoad(header,bundle,cargaData.getIdCarga(),cargaData.getCodCarga(),cargaData.getEstado(),statusData.getDesEstado()+java.lang.Long.toString(tanqueData.getOrden()),Math.round(cargaTanqueTempData.getDifVolumenAd()*10000)/10000.0,Math.round(dDifVolTank*10000)/10000.0,cargaTanqueData.getIdTanque(),0L,lIdAdjust,dtDate);
                                cargaTanqueTempData.setDifVolumenAd(dDifVolTank);
                                cargaTanqueTempData.setFecHorActExtended(dtDate);
                                cargaTanqueTempData.setProgramaAct("com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper");
                                cargaTanqueTempData.setCodUsuarioAct(java.lang.Long.toString(header.getUser().getId()));
                                // The D row is saved here because the loop below only saves the
                                // current row.
                                cargaTanqueTempData.update(header.getConn());
                            }

                        }

                    }

                    // The current tank row is always saved at the end of the second pass.
                    cargaTanqueData.setFecHorActExtended(dtDate);
                    cargaTanqueData.setProgramaAct("com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper");
                    cargaTanqueData.setCodUsuarioAct(java.lang.Long.toString(header.getUser().getId()));
                    cargaTanqueData.update(header.getConn());

                }
            }

        }
        catch (GcgcCorruptedRegisterException e) {
            logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
            throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"),-100L);
        }
        catch (SQLException e) {
            logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
            throw new BusinessRuleException(-100L,((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),e.toString());
        }


    }


}
