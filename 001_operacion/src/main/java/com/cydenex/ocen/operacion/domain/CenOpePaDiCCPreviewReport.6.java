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
 * Builds the operating-hours section of the preview report. Both fill methods call
 * obtenerDatosHorasOperacion with the same arguments but expect different row layouts, so the
 * order of the returned list must match the method that reads it.
 */
public final class CenOpePaDiCCPreviewReport
{

    /**
     * Fills the operating-hours section of the report. Each position in the retrieved
     * list maps to one row of group I, II or III.
     */
    private static void fillSabonHorasOperacion (Request rq,Connection conn, ResourceBundle rb
        ,CenopePadiCCFillReportResultDOMImpl rsReport )
    throws
            InvalidResult,
            InvalidRequest,
            InvalidValueFormatException,
            MissingMandatoryFieldException,
            SQLException,
            BusinessRuleException,
            GcqsQuerySystemException,
            GcgcCorruptedRegisterException
    {

        int iSizeDatos = 0;

        final  int finalIntGiTv = 0;

        final  int finalIntGiArranques = 1;
        final  int finalIntGiUtil = 2;
        final  int finalIntGiCarga = 3;

        final  int finalIntGiiTv = 4;
        final  int finalIntGiiArranques = 5;
        final  int finalIntGiiUtil = 6;
        final  int finalIntGiiCarga = 7;

        final  int finalIntGiiiTv = 8;
        final  int finalIntGiiiTgOh = 9;
        final  int finalIntGiiiTgEoh = 10;
        final  int finalIntGiiiArranquesTg = 11;
        final  int finalIntGiiiArranquesFact = 12;
        final  int finalIntGiiiUtil = 13;
        final  int finalIntGiiiCarga = 14;


        // These are scratch holders shared by every OH case, with iEOH holding the EOH rows. Each
        // case overwrites all three before reading them, so no value carries over between rows,
        // and nothing reads them after the loop.
        int iOHDay  = 0;
        int iOHMonth= 0;
        int iOHYear = 0;

        int iEOHDay  = 0;
        int iEOHMonth= 0;
        int iEOHYear = 0;

        ICenopePadiCCFillReportResult.HorasOperacion                    nodoHorasOp =  null;
        ICenopePadiCCFillReportResult.HorasOperacion.GrupoI                nodoGrupoI     = null;
        ICenopePadiCCFillReportResult.HorasOperacion.GrupoII            nodoGrupoII    = null;
        ICenopePadiCCFillReportResult.HorasOperacion.GrupoIII            nodoGrupoIII    = null;

        nodoGrupoI    = new ICenopePadiCCFillReportResult.HorasOperacion.GrupoI();
        nodoGrupoII    = new ICenopePadiCCFillReportResult.HorasOperacion.GrupoII();
        nodoGrupoIII    = new ICenopePadiCCFillReportResult.HorasOperacion.GrupoIII();

        nodoHorasOp = new ICenopePadiCCFillReportResult.HorasOperacion();

        // A new reader is created on every call, and the query runs on the caller's connection.
        // This method does not close conn itself.
        CenOpePaDiCCHorasOperacion                                    refData     = new CenOpePaDiCCHorasOperacion();
        List                                                        vData         = refData.obtenerDatosHorasOperacion( rq,conn,rb);

        CenOpePaDiCCHorasOperacion.CenOpePaDiCCDatosHorasOperacion    refDatos = null;

        // size() is called without a null check, so obtenerDatosHorasOperacion must return a list,
        // which may be empty.
        iSizeDatos = vData.size();

        for( int i = 0; i < iSizeDatos; i++ )
        {
            // The list is raw, so each element must be a CenOpePaDiCCDatosHorasOperacion or this
            // cast throws ClassCastException. A null element fails with NullPointerException at
            // its first getter. Either way the method exits before rsReport is touched.
            refDatos = ( CenOpePaDiCCHorasOperacion.CenOpePaDiCCDatosHorasOperacion)vData.get( i ) ;

            // Only the list position picks the target field, because nothing in a row says which
            // measure it holds. If a row is inserted, dropped or reordered, every later value
            // shifts into the wrong field and no error is raised.
            switch( i )
            {
                case finalIntGiTv:
                     // Counts are rounded half up and printed without decimals: 12.5 gives "13",
                     // 12.4 gives "12", -2.5 gives "-2", and NaN gives "0". If Math.round returns
                     // a long outside int range, the int cast keeps only its low 32 bits.
                     iOHDay  = (int)Math.round(refDatos.getValorDiario());
                     iOHMonth= (int)Math.round(refDatos.getValorMensual());
                     iOHYear = (int)Math.round(refDatos.getValorAnual());

                    nodoGrupoI.setVaporOHDia ( String.valueOf( iOHDay  ) );
                    nodoGrupoI.setVaporOHMes ( String.valueOf( iOHMonth) );
                    nodoGrupoI.setVaporOHAnio( String.valueOf( iOHYear ) );

                break;

                case finalIntGiArranques:
                    nodoGrupoI.setArranquesDia                               ( String.valueOf( (int)Math.round(refDatos.getValorDiario ()) ) );
                    nodoGrupoI.setArranquesMes                               ( String.valueOf( (int)Math.round(refDatos.getValorMensual ()) ) );
                    nodoGrupoI.setArranquesAnio                              ( String.valueOf( (int)Math.round(refDatos.getValorAnual()  ) ) );

                break;

                case finalIntGiUtil:
                    // Util and Carga go through CenOpePaDiCCSendReportHelper.roundOneDecimal
                    // instead of being rounded to whole numbers. The printed text is whatever
                    // String.valueOf produces for that helper's result.
                    nodoGrupoI.setUtilDia                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario ())   ) );
                    nodoGrupoI.setUtilMes                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual())   ) );
                    nodoGrupoI.setUtilAnio                              ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual() )   ) );
                break;

                case finalIntGiCarga:
                    nodoGrupoI.setCargaDia                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario ())   ) );
                    nodoGrupoI.setCargaMes                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual())   ) );
                    nodoGrupoI.setCargaAnio                              ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual() )   ) );

                break;



                case finalIntGiiTv:
                    iOHDay  = (int)Math.round(refDatos.getValorDiario());
                    iOHMonth= (int)Math.round(refDatos.getValorMensual());
                    iOHYear = (int)Math.round(refDatos.getValorAnual());

                    nodoGrupoII.setVaporOHDia ( String.valueOf( iOHDay  ) );
                    nodoGrupoII.setVaporOHMes ( String.valueOf( iOHMonth) );
                    nodoGrupoII.setVaporOHAnio( String.valueOf( iOHYear ) );

                break;

                case finalIntGiiArranques:
                    nodoGrupoII.setArranquesDia                               ( String.valueOf( (int)Math.round(refDatos.getValorDiario ()) ) );
                    nodoGrupoII.setArranquesMes                               ( String.valueOf( (int)Math.round(refDatos.getValorMensual ()) ) );
                    nodoGrupoII.setArranquesAnio                              ( String.valueOf( (int)Math.round(refDatos.getValorAnual()  ) ) );

                break;

                case finalIntGiiUtil:
                    nodoGrupoII.setUtilDia                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario ())   ) );
                    nodoGrupoII.setUtilMes                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual())   ) );
                    nodoGrupoII.setUtilAnio                              ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual() )   ) );
                break;

                case finalIntGiiCarga:
                    nodoGrupoII.setCargaDia                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario ())   ) );
                    nodoGrupoII.setCargaMes                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual())   ) );
                    nodoGrupoII.setCargaAnio                              ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual() )   ) );

                break;



                case finalIntGiiiTv:
                    iOHDay  = (int)Math.round(refDatos.getValorDiario());
                    iOHMonth= (int)Math.round(refDatos.getValorMensual());
                    iOHYear = (int)Math.round(refDatos.getValorAnual());

                    nodoGrupoIII.setVaporOHDia ( String.valueOf( iOHDay  ) );
                    nodoGrupoIII.setVaporOHMes ( String.valueOf( iOHMonth) );
                    nodoGrupoIII.setVaporOHAnio( String.valueOf( iOHYear ) );

                break;

                // This case reuses the iOH holders that the Tv row at index 8 filled. Those Tv
                // values are already stored on nodoGrupoIII, so overwriting the holders loses
                // nothing.
                case finalIntGiiiTgOh:
                   iOHDay  = (int)Math.round(refDatos.getValorDiario());
                   iOHMonth= (int)Math.round(refDatos.getValorMensual());
                   iOHYear = (int)Math.round(refDatos.getValorAnual());

                   nodoGrupoIII.setGasOHDia ( String.valueOf( iOHDay  ) );
                   nodoGrupoIII.setGasOHMes ( String.valueOf( iOHMonth) );
                   nodoGrupoIII.setGasOHAnio( String.valueOf( iOHYear ) );

               break;

               case finalIntGiiiTgEoh:
                    iEOHDay  = (int)Math.round(refDatos.getValorDiario());
                    iEOHMonth= (int)Math.round(refDatos.getValorMensual());
                    iEOHYear = (int)Math.round(refDatos.getValorAnual());

                    nodoGrupoIII.setGasEOHDia ( String.valueOf( iEOHDay  ) );
                    nodoGrupoIII.setGasEOHMes ( String.valueOf( iEOHMonth) );
                    nodoGrupoIII.setGasEOHAnio( String.valueOf( iEOHYear ) );

               break;

                case finalIntGiiiArranquesTg:
                    nodoGrupoIII.setArranquesDia                               ( String.valueOf( (int)Math.round(refDatos.getValorDiario ()) ) );
                    nodoGrupoIII.setArranquesMes                               ( String.valueOf( (int)Math.round(refDatos.getValorMensual ()) ) );
                    nodoGrupoIII.setArranquesAnio                              ( String.valueOf( (int)Math.round(refDatos.getValorAnual()  ) ) );

                break;

                case finalIntGiiiArranquesFact:
                    nodoGrupoIII.setFactorizadosDia                               ( String.valueOf( (int)Math.round(refDatos.getValorDiario ()) ) );
                    nodoGrupoIII.setFactorizadosMes                               ( String.valueOf( (int)Math.round(refDatos.getValorMensual ()) ) );
                    nodoGrupoIII.setFactorizadosAnio                              ( String.valueOf( (int)Math.round(refDatos.getValorAnual()  ) ) );

                break;

                case finalIntGiiiUtil:
                    nodoGrupoIII.setUtilDia                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario ())   ) );
                    nodoGrupoIII.setUtilMes                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual())   ) );
                    nodoGrupoIII.setUtilAnio                              ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual() )   ) );
                break;

                case finalIntGiiiCarga:
                    nodoGrupoIII.setCargaDia                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario ())   ) );
                    nodoGrupoIII.setCargaMes                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual())   ) );
                    nodoGrupoIII.setCargaAnio                              ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual() )   ) );

                break;

            // Rows past index 14 land here and are dropped without notice. A list shorter than 15
            // rows leaves the later fields unset on their group nodes. An empty list still
            // attaches three empty group nodes.
            default:

            break;
            }

        }

        // Group nodes are attached only after the loop, and rsReport receives the section last. An
        // exception inside the loop therefore leaves rsReport without this section.
        nodoHorasOp.setGrupoI      (nodoGrupoI  );
        nodoHorasOp.setGrupoII     (nodoGrupoII );
        nodoHorasOp.setGrupoIII     (nodoGrupoIII );

        rsReport.setHorasOperacion ( nodoHorasOp );
    }

    /**
     * Fills the operating-hours section of the report, with steam, gas and equivalent
     * gas hours for each of the three groups.
     */
    private static void fillHorasOperacion (Request rq,Connection conn, ResourceBundle rb
        ,CenopePadiCCFillReportResultDOMImpl rsReport )
    throws
            InvalidResult,
            InvalidRequest,
            InvalidValueFormatException,
            MissingMandatoryFieldException,
            SQLException,
            BusinessRuleException,
            GcqsQuerySystemException,
            GcgcCorruptedRegisterException
    {

        int iSizeDatos = 0;

        final  int finalIntGiTv = 0;
        final  int finalIntGiTgOh = 1;
        final  int finalIntGiTgEoh = 2;
        final  int finalIntGiArranques = 3;
        final  int finalIntGiUtil = 4;
        final  int finalIntGiCarga = 5;

        final  int finalIntGiiTv = 6;
        final  int finalIntGiiTgOh = 7;
        final  int finalIntGiiTgEoh = 8;
        final  int finalIntGiiArranques = 9;
        final  int finalIntGiiUtil = 10;
        final  int finalIntGiiCarga = 11;

        final  int finalIntGiiiTv = 12;
        final  int finalIntGiiiTgOh = 13;
        final  int finalIntGiiiTgEoh = 14;
        final  int finalIntGiiiArranques = 15;
        final  int finalIntGiiiUtil = 16;
        final  int finalIntGiiiCarga = 17;

        // These are scratch holders. Each case overwrites them before use, and nothing reads them
        // after the loop.
        int iOHDay  = 0;
        int iOHMonth= 0;
        int iOHYear = 0;

        int iEOHDay  = 0;
        int iEOHMonth= 0;
        int iEOHYear = 0;

        ICenopePadiCCFillReportResult.HorasOperacion                nodoHorasOp  = null;
        ICenopePadiCCFillReportResult.HorasOperacion.GrupoI            nodoGrupoI     = null;
        ICenopePadiCCFillReportResult.HorasOperacion.GrupoII        nodoGrupoII    = null;
        ICenopePadiCCFillReportResult.HorasOperacion.GrupoIII        nodoGrupoIII    = null;

        nodoGrupoI    = new ICenopePadiCCFillReportResult.HorasOperacion.GrupoI();
        nodoGrupoII = new ICenopePadiCCFillReportResult.HorasOperacion.GrupoII();
        nodoGrupoIII = new ICenopePadiCCFillReportResult.HorasOperacion.GrupoIII();

        nodoHorasOp = new ICenopePadiCCFillReportResult.HorasOperacion();

        CenOpePaDiCCHorasOperacion                                    refData     = new CenOpePaDiCCHorasOperacion();
        List                                                        vData         = refData.obtenerDatosHorasOperacion( rq,conn,rb);

        CenOpePaDiCCHorasOperacion.CenOpePaDiCCDatosHorasOperacion    refDatos = null;

        // size() is called without a null check, so the query must return a list, which may be
        // empty.
        iSizeDatos = vData.size();

        for( int i = 0; i < iSizeDatos; i++ )
        {
            // Every element must be a CenOpePaDiCCDatosHorasOperacion, or the cast throws. A null
            // element fails at its first getter.
            refDatos = ( CenOpePaDiCCHorasOperacion.CenOpePaDiCCDatosHorasOperacion)vData.get( i ) ;


            // The list position alone selects the field, so a missing or extra row misplaces every
            // later value without any error.
            switch( i )
            {
                case finalIntGiTv:
                     // Values are rounded half up to whole numbers, so 7.5 gives "8" and 7.4 gives
                     // "7".
                     iOHDay  = (int)Math.round(refDatos.getValorDiario());
                     iOHMonth= (int)Math.round(refDatos.getValorMensual());
                     iOHYear = (int)Math.round(refDatos.getValorAnual());

                    nodoGrupoI.setVaporOHDia ( String.valueOf( iOHDay  ) );
                    nodoGrupoI.setVaporOHMes ( String.valueOf( iOHMonth) );
                    nodoGrupoI.setVaporOHAnio( String.valueOf( iOHYear ) );

                break;

                case finalIntGiTgOh:
                iOHDay  = (int)Math.round(refDatos.getValorDiario());
                iOHMonth= (int)Math.round(refDatos.getValorMensual());
                iOHYear = (int)Math.round(refDatos.getValorAnual());

                nodoGrupoI.setGasOHDia ( String.valueOf( iOHDay  ) );
                nodoGrupoI.setGasOHMes ( String.valueOf( iOHMonth) );
                nodoGrupoI.setGasOHAnio( String.valueOf( iOHYear ) );

                break;

                case finalIntGiTgEoh:

                iEOHDay  = (int)Math.round(refDatos.getValorDiario ());
                iEOHMonth= (int)Math.round(refDatos.getValorMensual());
                iEOHYear = (int)Math.round(refDatos.getValorAnual  ());

                nodoGrupoI.setGasEOHDia ( String.valueOf( iEOHDay  ) );
                nodoGrupoI.setGasEOHMes ( String.valueOf( iEOHMonth) );
                nodoGrupoI.setGasEOHAnio( String.valueOf( iEOHYear ) );

                break;

                case finalIntGiArranques:
                    // Arranques is not cast to int here, so String.valueOf prints the full result
                    // of Math.round. Within int range the text is the same as the cast form used
                    // for the other counts, for example 3.6 gives "4".
                    nodoGrupoI.setArranquesDia                               ( String.valueOf( Math.round(refDatos.getValorDiario ()) ) );
                    nodoGrupoI.setArranquesMes                               ( String.valueOf( Math.round(refDatos.getValorMensual ()) ) );
                    nodoGrupoI.setArranquesAnio                              ( String.valueOf( Math.round(refDatos.getValorAnual()  ) ) );

                break;

                case finalIntGiUtil:
                    // Util and Carga keep one decimal through roundOneDecimal, while the OH and
                    // Arranques rows are whole numbers.
                    nodoGrupoI.setUtilDia                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario ())   ) );
                    nodoGrupoI.setUtilMes                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual())   ) );
                    nodoGrupoI.setUtilAnio                              ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual() )   ) );
                break;

                case finalIntGiCarga:
                    nodoGrupoI.setCargaDia                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario ())   ) );
                    nodoGrupoI.setCargaMes                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual())   ) );
                    nodoGrupoI.setCargaAnio                              ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual() )   ) );

                break;



                case finalIntGiiTv:
                    iOHDay  = (int)Math.round(refDatos.getValorDiario());
                    iOHMonth= (int)Math.round(refDatos.getValorMensual());
                    iOHYear = (int)Math.round(refDatos.getValorAnual());

                    nodoGrupoII.setVaporOHDia ( String.valueOf( iOHDay  ) );
                    nodoGrupoII.setVaporOHMes ( String.valueOf( iOHMonth) );
                    nodoGrupoII.setVaporOHAnio( String.valueOf( iOHYear ) );

                break;

                case finalIntGiiTgOh:
                iOHDay  = (int)Math.round(refDatos.getValorDiario());
                iOHMonth= (int)Math.round(refDatos.getValorMensual());
                iOHYear = (int)Math.round(refDatos.getValorAnual());

                nodoGrupoII.setGasOHDia ( String.valueOf( iOHDay  ) );
                nodoGrupoII.setGasOHMes ( String.valueOf( iOHMonth) );
                nodoGrupoII.setGasOHAnio( String.valueOf( iOHYear ) );

                break;

                case finalIntGiiTgEoh:
                iEOHDay  = (int)Math.round(refDatos.getValorDiario ());
                iEOHMonth= (int)Math.round(refDatos.getValorMensual());
                iEOHYear = (int)Math.round(refDatos.getValorAnual  ());

                nodoGrupoII.setGasEOHDia ( String.valueOf( iEOHDay  ) );
                nodoGrupoII.setGasEOHMes ( String.valueOf( iEOHMonth) );
                nodoGrupoII.setGasEOHAnio( String.valueOf( iEOHYear ) );

                break;

                case finalIntGiiArranques:
                    nodoGrupoII.setArranquesDia                               ( String.valueOf( Math.round(refDatos.getValorDiario ()) ) );
                    nodoGrupoII.setArranquesMes                               ( String.valueOf( Math.round(refDatos.getValorMensual ()) ) );
                    nodoGrupoII.setArranquesAnio                              ( String.valueOf( Math.round(refDatos.getValorAnual()  ) ) );

                break;

                case finalIntGiiUtil:
                    nodoGrupoII.setUtilDia                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario ())   ) );
                    nodoGrupoII.setUtilMes                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual())   ) );
                    nodoGrupoII.setUtilAnio                              ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual() )   ) );
                break;

                case finalIntGiiCarga:
                    nodoGrupoII.setCargaDia                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario ())   ) );
                    nodoGrupoII.setCargaMes                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual())   ) );
                    nodoGrupoII.setCargaAnio                              ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual() )   ) );

                break;



                case finalIntGiiiTv:
                    iOHDay  = (int)Math.round(refDatos.getValorDiario());
                    iOHMonth= (int)Math.round(refDatos.getValorMensual());
                    iOHYear = (int)Math.round(refDatos.getValorAnual());

                    nodoGrupoIII.setVaporOHDia ( String.valueOf( iOHDay  ) );
                    nodoGrupoIII.setVaporOHMes ( String.valueOf( iOHMonth) );
                    nodoGrupoIII.setVaporOHAnio( String.valueOf( iOHYear ) );

                break;

                case finalIntGiiiTgOh:
                iOHDay  = (int)Math.round(refDatos.getValorDiario());
                iOHMonth= (int)Math.round(refDatos.getValorMensual());
                iOHYear = (int)Math.round(refDatos.getValorAnual());

                nodoGrupoIII.setGasOHDia ( String.valueOf( iOHDay  ) );
                nodoGrupoIII.setGasOHMes ( String.valueOf( iOHMonth) );
                nodoGrupoIII.setGasOHAnio( String.valueOf( iOHYear ) );

                break;

                case finalIntGiiiTgEoh:
                iEOHDay  = (int)Math.round(refDatos.getValorDiario ());
                iEOHMonth= (int)Math.round(refDatos.getValorMensual());
                iEOHYear = (int)Math.round(refDatos.getValorAnual  ());

                nodoGrupoIII.setGasEOHDia ( String.valueOf( iEOHDay  ) );
                nodoGrupoIII.setGasEOHMes ( String.valueOf( iEOHMonth) );
                nodoGrupoIII.setGasEOHAnio( String.valueOf( iEOHYear ) );

                break;

                case finalIntGiiiArranques:
                    nodoGrupoIII.setArranquesDia                               ( String.valueOf( Math.round(refDatos.getValorDiario ()) ) );
                    nodoGrupoIII.setArranquesMes                               ( String.valueOf( Math.round(refDatos.getValorMensual ()) ) );
                    nodoGrupoIII.setArranquesAnio                              ( String.valueOf( Math.round(refDatos.getValorAnual()  ) ) );

                break;

                case finalIntGiiiUtil:
                    nodoGrupoIII.setUtilDia                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario ())   ) );
                    nodoGrupoIII.setUtilMes                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual())   ) );
                    nodoGrupoIII.setUtilAnio                              ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual() )   ) );
                break;

                case finalIntGiiiCarga:
                    nodoGrupoIII.setCargaDia                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario ())   ) );
                    nodoGrupoIII.setCargaMes                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual())   ) );
                    nodoGrupoIII.setCargaAnio                              ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual() )   ) );

                break;

            // Rows past index 17 are ignored. A shorter list leaves the later fields unset, and an
            // empty list yields three empty group nodes.
            default:

            break;
            }

        }

        // The section is handed to rsReport only after every row is processed. A failure inside
        // the loop therefore leaves rsReport without this section.
        nodoHorasOp.setGrupoI      (nodoGrupoI  );
        nodoHorasOp.setGrupoII     (nodoGrupoII );
        nodoHorasOp.setGrupoIII     (nodoGrupoIII );

        rsReport.setHorasOperacion      (nodoHorasOp );
    }

}
