package com.cydenex.ocen.operacion.domain;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCSendReportHelper;
import com.cydenex.ocen.operacion.servlets.CenopePadiCCFillReportResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenopePadiCCFillReportResult;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.util.GcqsQuerySystemException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Builds the diesel energy balance and commercial availability sections of the report result; each
 * method fills one section of rsReport.
 */
public final class CenOpePaDiCCPreviewReport {

    

    /**
     * Reads the balance rows, maps each to a field of group I, II or III by its position in the
     * list, and stores the three groups in rsReport. It returns the same list it read, so the
     * caller gets the unrounded values.
     */
    private static Vector fillBalanceEnergiaDiesel(Request rq, Connection conn, ResourceBundle errorBundle, CenopePadiCCFillReportResultDOMImpl rsReport)
            throws InvalidResult, InvalidRequest,
            InvalidValueFormatException, MissingMandatoryFieldException, SQLException,
            BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

        int iSizeDatos = 0;

        // These must be final and set from constants so that Java accepts them as switch case
        // labels. Each value is a list position: rows 0-3 are group I, 4-7 group II and 8-11 group
        // III, each group in the order gross, net, consumption MWh, consumption %.
        final int finalIntGiEbruta = 0;
        final int finalIntGiEneta = 1;
        final int finalIntGiConsumMwh = 2;
        final int finalIntGiConsumPercent = 3;

        final int finalIntGiiEbruta = 4;
        final int finalIntGiiEneta = 5;
        final int finalIntGiiConsumMwh = 6;
        final int finalIntGiiConsumPercent = 7;

        final int finalIntGiiiEbruta = 8;
        final int finalIntGiiiEneta = 9;
        final int finalIntGiiiConsumMwh = 10;
        final int finalIntGiiiConsumPercent = 11;


        // A row's meaning comes only from its index, so the query must return rows in exactly the
        // order of the constants above.
        CenOpePaDiCCBalEnergiaDiesel refData = new CenOpePaDiCCBalEnergiaDiesel();
        List vData = refData.obtenerDatosBalEnergia(rq, conn, errorBundle);

        CenOpePaDiCCBalEnergiaDiesel.CenOpePaDiCCDatosBalEnergiaDiesel refDatos = null;

        ICenopePadiCCFillReportResult.BalanceEnergiaDiesel nodoBalance = null;
        ICenopePadiCCFillReportResult.BalanceEnergiaDiesel.GrupoI nodoGrupoI = null;
        ICenopePadiCCFillReportResult.BalanceEnergiaDiesel.GrupoII nodoGrupoII = null;
        ICenopePadiCCFillReportResult.BalanceEnergiaDiesel.GrupoIII nodoGrupoIII = null;

        nodoGrupoI = new ICenopePadiCCFillReportResult.BalanceEnergiaDiesel.GrupoI();
        nodoGrupoII = new ICenopePadiCCFillReportResult.BalanceEnergiaDiesel.GrupoII();
        nodoGrupoIII = new ICenopePadiCCFillReportResult.BalanceEnergiaDiesel.GrupoIII();

        nodoBalance = new ICenopePadiCCFillReportResult.BalanceEnergiaDiesel();

        iSizeDatos = vData.size();
        // With fewer than twelve rows the fields of the missing positions are never set. Rows past
        // index 11 match no case and are skipped, since the switch has no default.
        for (int i = 0; i < iSizeDatos; i++) {

            refDatos = (CenOpePaDiCCBalEnergiaDiesel.CenOpePaDiCCDatosBalEnergiaDiesel) vData.get(i);

            // The index i is the list position, not a value read from the row. Inserting or
            // dropping a row in the query shifts every later field.
            switch (i) {
                // 0-	Información de GRUPO I
                case finalIntGiEbruta:
                    // EBBRUTA
                    nodoGrupoI.setEBrutaDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
                    nodoGrupoI.setEBrutaMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes())));
                    nodoGrupoI.setEBrutaAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));

                    break;
                case finalIntGiEneta:
                    // EBNETA
                    nodoGrupoI.setENetaDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
                    nodoGrupoI.setENetaMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes())));
                    nodoGrupoI.setENetaAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));

                    break;
                case finalIntGiConsumMwh:
                    // CONSUMO MWH
                    nodoGrupoI.setConsumoMWhDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
                    nodoGrupoI.setConsumoMWhMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes())));
                    nodoGrupoI.setConsumoMWhAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));

                    break;
                case finalIntGiConsumPercent:
                    // CONSUMO %
                    nodoGrupoI.setConsumoPercentDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.
                            getValDia()));
                    // Percentage rows go through roundDecimal, unlike the energy rows, which use
                    // roundOneDecimal and then String.valueOf. Changing one helper does not change
                    // the other.
                    nodoGrupoI.setConsumoPercentMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.
                            getValMes()));
                    nodoGrupoI.setConsumoPercentAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.
                            getValAnio()));

                    break;
                    // 1-	Información de GRUPO II
                case finalIntGiiEbruta:
                    // EBBRUTA
                    nodoGrupoII.setEBrutaDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
                    nodoGrupoII.setEBrutaMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes())));
                    nodoGrupoII.setEBrutaAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));

                    break;
                case finalIntGiiEneta:
                    // EBNETA
                    nodoGrupoII.setENetaDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
                    nodoGrupoII.setENetaMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes())));
                    nodoGrupoII.setENetaAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));

                    break;
                case finalIntGiiConsumMwh:
                    // CONSUMO MWH
                    nodoGrupoII.setConsumoMWhDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
                    nodoGrupoII.setConsumoMWhMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes())));
                    nodoGrupoII.setConsumoMWhAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));

                    break;
                case finalIntGiiConsumPercent:
                    // CONSUMO %
                    nodoGrupoII.setConsumoPercentDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.
                            getValDia()));
                    nodoGrupoII.setConsumoPercentMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.
                            getValMes()));
                    nodoGrupoII.setConsumoPercentAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.
                            getValAnio()));

                    break;
                    // 2-	Información de GRUPO III

                case finalIntGiiiEbruta:
                    // EBBRUTA
                    nodoGrupoIII.setEBrutaDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
                    nodoGrupoIII.setEBrutaMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes())));
                    nodoGrupoIII.setEBrutaAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));

                    break;
                case finalIntGiiiEneta:
                    // EBNETA
                    nodoGrupoIII.setENetaDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
                    nodoGrupoIII.setENetaMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes())));
                    nodoGrupoIII.setENetaAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));

                    break;
                case finalIntGiiiConsumMwh:
                    // CONSUMO MWH
                    nodoGrupoIII.setConsumoMWhDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
                    nodoGrupoIII.setConsumoMWhMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes())));
                    nodoGrupoIII.setConsumoMWhAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));
                    break;
                case finalIntGiiiConsumPercent:
                    // CONSUMO %
                    nodoGrupoIII.setConsumoPercentDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.
                            getValDia()));
                    nodoGrupoIII.setConsumoPercentMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.
                            getValMes()));
                    nodoGrupoIII.setConsumoPercentAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.
                            getValAnio()));

                    break;

            }

        }


        // asignamos nodos
        nodoBalance.setGrupoI(nodoGrupoI);
        // The three group nodes are attached even when the list is empty, so rsReport always gets
        // a BalanceEnergiaDiesel node, with unset fields where rows were missing.
        nodoBalance.setGrupoII(nodoGrupoII);
        nodoBalance.setGrupoIII(nodoGrupoIII);
        rsReport.setBalanceEnergiaDiesel(nodoBalance);


        // The list is cast back to Vector for the caller. If obtenerDatosBalEnergia returns any
        // other List type, this throws ClassCastException.
        return (Vector) vData;
    }


    /**
     * Reads the commercial availability rows and maps them by position to group I, II or III, then
     * stores the section in rsReport. Like the balance method, it lets every query and helper
     * exception reach the caller.
     */
    private static void fillCommercialAvailability(Request rq, Connection conn, ResourceBundle errorBundle, CenopePadiCCFillReportResultDOMImpl rsReport)
            throws InvalidResult, InvalidRequest,
            InvalidValueFormatException, MissingMandatoryFieldException, SQLException,
            BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {


        //LOGICA PARA CONSULTAR LA DISPONIBILIDAD COMERCIAL
        int iSizeDatos = 0;

        // Scratch values reused by the three incident cases; they hold nothing between iterations
        // that is read later.
        int nDia = 0;
        int nMes = 0;
        int nAnio = 0;

        // List positions, kept as compile-time constants for the case labels: 0-2 group I, 3-5
        // group II, 6-8 group III, each group in the order unavailability, incidents,
        // availability. Three rows per group here, against four in the balance section.
        final int finalIntGiIndisp = 0;
        final int finalIntGiIncid = 1;
        final int finalIntGiDisp = 2;
        final int finalIntGiiIndisp = 3;
        final int finalIntGiiIncid = 4;
        final int finalIntGiiDisp = 5;
        final int finalIntGiiiIndisp = 6;
        final int finalIntGiiiIncid = 7;
        final int finalIntGiiiDisp = 8;

        ICenopePadiCCFillReportResult.DisponibilidadComercial nodoDispCom = null;
        ICenopePadiCCFillReportResult.DisponibilidadComercial.GrupoI nodoGrupoI = null;
        ICenopePadiCCFillReportResult.DisponibilidadComercial.GrupoII nodoGrupoII = null;
        ICenopePadiCCFillReportResult.DisponibilidadComercial.GrupoIII nodoGrupoIII = null;

        nodoGrupoI = new ICenopePadiCCFillReportResult.DisponibilidadComercial.GrupoI();
        nodoGrupoII = new ICenopePadiCCFillReportResult.DisponibilidadComercial.GrupoII();
        nodoGrupoIII = new ICenopePadiCCFillReportResult.DisponibilidadComercial.GrupoIII();

        CenOpePaDiCCDispComercial refData = new CenOpePaDiCCDispComercial();
        // Rows must arrive in the order of the constants above. A tenth or later row is ignored,
        // and a short list leaves the later groups partly empty.
        List vData = refData.obtenerDispComercial(rq, conn, errorBundle);

        CenOpePaDiCCDispComercial.CenOpePaDiDatosDispComercial refDatos = null;
        nodoDispCom = new ICenopePadiCCFillReportResult.DisponibilidadComercial();

        iSizeDatos = vData.size();

        // se leen los elementos del vector
        for (int i = 0; i < iSizeDatos; i++) {

            // Each row is cast to the data type of CenOpePaDiCCDispComercial, so the query must
            // return only that type or this throws ClassCastException.
            refDatos = (CenOpePaDiCCDispComercial.CenOpePaDiDatosDispComercial) vData.get(i);

            switch (i) {
                // Informacion de Grupo I
                case finalIntGiIndisp:
                    // 0 INDISPONIBILIDAD NO PROGRAMADA
                    nodoGrupoI.setIndispDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoDia())));
                    nodoGrupoI.setIndispMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMes())));
                    nodoGrupoI.setIndispAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAno())));

                    break;
                // Incident counts are shown as whole numbers. The int cast drops any fractional
                // part without rounding, so 2.9 becomes 2 and -1.5 becomes -1.
                case finalIntGiIncid:
                    //1 INCIDENTES
                    nDia = (int) refDatos.getDatoDia();
                    nodoGrupoI.setIncidDia(String.valueOf(nDia));
                    nMes = (int) refDatos.getDatoMes();
                    nodoGrupoI.setIncidMes(String.valueOf(nMes));
                    nAnio = (int) refDatos.getDatoAno();
                    nodoGrupoI.setIncidAnio(String.valueOf(nAnio));

                    break;
                // Availability uses roundDecimal while unavailability uses roundOneDecimal, so the
                // two rows of one group can show a different number of decimals.
                case finalIntGiDisp:
                    //2 DISPONIBILIDAD
                    nodoGrupoI.setDispDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoDia()));
                    nodoGrupoI.setDispMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoMes()));
                    nodoGrupoI.setDispAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoAno()));
                    break;
                    // Grupo II
                case finalIntGiiIndisp:
                    // 3 INDISPONIBILIDAD NO PROGRAMADA
                    nodoGrupoII.setIndispDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoDia())));
                    nodoGrupoII.setIndispMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMes())));
                    nodoGrupoII.setIndispAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAno())));

                    break;
                case finalIntGiiIncid:
                    //4 INCIDENTES
                    nDia = (int) refDatos.getDatoDia();
                    nodoGrupoII.setIncidDia(String.valueOf(nDia));
                    nMes = (int) refDatos.getDatoMes();
                    nodoGrupoII.setIncidMes(String.valueOf(nMes));
                    nAnio = (int) refDatos.getDatoAno();
                    nodoGrupoII.setIncidAnio(String.valueOf(nAnio));

                    break;

                case finalIntGiiDisp:
                    //5 DISPONIBILIDAD
                    nodoGrupoII.setDispDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoDia()));
                    nodoGrupoII.setDispMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoMes()));
                    nodoGrupoII.setDispAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoAno()));
                    break;

                // Informacion de Grupo III
                case finalIntGiiiIndisp:
                    // 6 INDISPONIBILIDAD NO PROGRAMADA
                    nodoGrupoIII.setIndispDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoDia())));
                    nodoGrupoIII.setIndispMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMes())));
                    nodoGrupoIII.setIndispAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAno())));

                    break;
                case finalIntGiiiIncid:
                    //7 INCIDENTES
                    nDia = (int) refDatos.getDatoDia();
                    nodoGrupoIII.setIncidDia(String.valueOf(nDia));
                    nMes = (int) refDatos.getDatoMes();
                    nodoGrupoIII.setIncidMes(String.valueOf(nMes));
                    nAnio = (int) refDatos.getDatoAno();
                    nodoGrupoIII.setIncidAnio(String.valueOf(nAnio));

                    break;

                case finalIntGiiiDisp:
                    //8 DISPONIBILIDAD
                    nodoGrupoIII.setDispDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoDia()));
                    nodoGrupoIII.setDispMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoMes()));
                    nodoGrupoIII.setDispAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoAno()));
                    break;

            }

        }


        // se asignan los nodos a las clases correspondientes
        nodoDispCom.setGrupoI(nodoGrupoI);
        nodoDispCom.setGrupoII(nodoGrupoII);
        nodoDispCom.setGrupoIII(nodoGrupoIII);

        // The section is set even when no rows came back, so consumers of rsReport see empty
        // groups rather than a missing DisponibilidadComercial node.
        rsReport.setDisponibilidadComercial(nodoDispCom);


    }

}
