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

/**
 * Builds the technical availability block of the preview report from the rows returned by
 * CenOpePaDiCCDispTecnica.
 */
public final class CenOpePaDiCCPreviewReport {

    /**
     * Fills rsReport with the group I, II and III GN and Con figures. The checked exceptions of
     * the query step pass through unchanged.
     */
    private static void fillTechnicalAvailability(final Request rq,
                                          final Connection conn,
                                          final ResourceBundle errorBundle,
                                          final CenopePadiCCFillReportResultDOMImpl rsReport)
            throws InvalidResult,
            InvalidRequest,
            InvalidValueFormatException,
            MissingMandatoryFieldException,
            SQLException,
            BusinessRuleException,
            GcqsQuerySystemException,
            GcgcCorruptedRegisterException {

        int iSizeDatos = 0;
        // Posicion en la lista de datos de cada grupo (GN y Con)
        final int finalHIndispGiGn = 0;
        final int finalHIndispGiCon = 1;
        final int finalHIndispGiiGn = 2;
        final int finalHIndispGiiCon = 3;
        final int finalHIndispGiiiGn = 4;
        final int finalHIndispGiiiCon = 5;
        int i;
        CenOpePaDiCCDispTecnica refData;
        List vData;
        CenOpePaDiCCDispTecnica.CenOpePaDiDatosDispTecnica refDatos;
        ICenopePadiCCFillReportResult.DisponibilidadTecnica nodoDispTec = null;
        ICenopePadiCCFillReportResult.DisponibilidadTecnica.GrupoI nodoGrupoI = null;
        ICenopePadiCCFillReportResult.DisponibilidadTecnica.GrupoII nodoGrupoII = null;
        ICenopePadiCCFillReportResult.DisponibilidadTecnica.GrupoIII nodoGrupoIII = null;

        // The three group nodes exist before the loop so that the GN and Con rows for one group
        // both write into the same node. With fewer than six rows the missing fields are never
        // set, but the groups are still attached below.
        nodoGrupoI = new ICenopePadiCCFillReportResult.DisponibilidadTecnica.GrupoI();
        nodoGrupoII = new ICenopePadiCCFillReportResult.DisponibilidadTecnica.GrupoII();
        nodoGrupoIII = new ICenopePadiCCFillReportResult.DisponibilidadTecnica.GrupoIII();

        refData = new CenOpePaDiCCDispTecnica();
        // rsReport is passed in as well as being filled at the end, so the query step receives the
        // same result object this method later writes to.
        vData = refData.obtenerDispTecnica(rq, conn, errorBundle, rsReport);
        refDatos = null;
        nodoDispTec = new ICenopePadiCCFillReportResult.DisponibilidadTecnica();
        iSizeDatos = vData.size();

        for (i = 0; i < iSizeDatos; i++) {
            // Every list element must be a CenOpePaDiDatosDispTecnica. Any other type throws
            // ClassCastException here and aborts the whole section.
            refDatos = (CenOpePaDiCCDispTecnica.CenOpePaDiDatosDispTecnica) vData.get(i);
            // The list position alone picks the group and the GN or Con row. obtenerDispTecnica
            // must return rows in exactly this order: GN then Con for group I, then II, then III.
            // Reordering its query or these constants silently swaps figures between columns.
            // Entries past position 5 fall into default and are ignored.
            switch (i) {
                case finalHIndispGiGn:
                    // GRUPO I
                    nodoGrupoI.setIndispGNDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoDia())));
                    nodoGrupoI.setIndispGNMesA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMesA())));
                    nodoGrupoI.setIndispGNMesB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMesB())));
                    nodoGrupoI.setIndispGNAnioA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAnoA())));
                    nodoGrupoI.setIndispGNAnioB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAnoB())));
                    nodoGrupoI.setIndispGNContA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoContractualA())));
                    nodoGrupoI.setIndispGNContB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoContractualB())));
                    break;

                case finalHIndispGiCon:
                    nodoGrupoI.setIndispConDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoDia())));
                    nodoGrupoI.setIndispConMesA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMesA())));
                    nodoGrupoI.setIndispConMesB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMesB())));
                    nodoGrupoI.setIndispConAnioA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAnoA())));
                    nodoGrupoI.setIndispConAnioB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAnoB())));
                    nodoGrupoI.setIndispConContA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoContractualA())));
                    nodoGrupoI.setIndispConContB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoContractualB())));
                    break;

                case finalHIndispGiiGn:
                    // GRUPO II
                    nodoGrupoII.setIndispGNDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoDia())));
                    nodoGrupoII.setIndispGNMesA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMesA())));
                    nodoGrupoII.setIndispGNMesB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMesB())));
                    nodoGrupoII.setIndispGNAnioA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAnoA())));
                    nodoGrupoII.setIndispGNAnioB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAnoB())));
                    nodoGrupoII.setIndispGNContA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoContractualA())));
                    nodoGrupoII.setIndispGNContB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoContractualB())));
                    break;

                case finalHIndispGiiCon:
                    nodoGrupoII.setIndispConDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoDia())));
                    nodoGrupoII.setIndispConMesA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMesA())));
                    nodoGrupoII.setIndispConMesB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMesB())));
                    nodoGrupoII.setIndispConAnioA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAnoA())));
                    nodoGrupoII.setIndispConAnioB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAnoB())));
                    nodoGrupoII.setIndispConContA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoContractualA())));
                    nodoGrupoII.setIndispConContB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoContractualB())));
                    break;

                case finalHIndispGiiiGn:
                    // GRUPO III
                    nodoGrupoIII.setIndispGNDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoDia())));
                    nodoGrupoIII.setIndispGNMesA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMesA())));
                    nodoGrupoIII.setIndispGNMesB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMesB())));
                    nodoGrupoIII.setIndispGNAnioA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAnoA())));
                    nodoGrupoIII.setIndispGNAnioB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAnoB())));
                    nodoGrupoIII.setIndispGNContA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoContractualA())));
                    nodoGrupoIII.setIndispGNContB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoContractualB())));
                    break;

                case finalHIndispGiiiCon:
                    nodoGrupoIII.setIndispConDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoDia())));
                    nodoGrupoIII.setIndispConMesA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMesA())));
                    nodoGrupoIII.setIndispConMesB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMesB())));
                    nodoGrupoIII.setIndispConAnioA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAnoA())));
                    nodoGrupoIII.setIndispConAnioB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAnoB())));
                    nodoGrupoIII.setIndispConContA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoContractualA())));
                    nodoGrupoIII.setIndispConContB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoContractualB())));
                    break;

                default:
                    break;
            }

        }
        // All three groups are attached even when the list is empty, so the report always has the
        // group structure, with unset values.
        nodoDispTec.setGrupoI(nodoGrupoI);
        nodoDispTec.setGrupoII(nodoGrupoII);
        nodoDispTec.setGrupoIII(nodoGrupoIII);

        // The section is set only after every row has been read. An exception inside the loop
        // leaves this method's node off rsReport.
        rsReport.setDisponibilidadTecnica(nodoDispTec);

    }
}
