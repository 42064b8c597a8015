package com.cydenex.ocen.operacion.domain;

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
 * Builds the events section of the preview report. It is final and holds only a static helper, so
 * it is never instantiated or subclassed.
 */
public final class CenOpePaDiCCPreviewReport {

    /**
     * Fills the event section of the preview report by copying each event's
     * day, month and year values into the matching group of the report result.
     */
    private static void fillEvents(Request rq, Connection conn, ResourceBundle errorBundle,
            CenopePadiCCFillReportResultDOMImpl rsReport) throws InvalidResult, InvalidRequest,
            InvalidValueFormatException, MissingMandatoryFieldException, SQLException, BusinessRuleException,
            GcqsQuerySystemException, GcgcCorruptedRegisterException {
        
        // Number of entries returned by obtenerEventos. The loop visits each index once, so this
        // also bounds which case labels can ever be reached.
        int iSizeDatos = 0; 
        
        // Each constant is the list position whose day, month and year go to one report field, so
        // obtenerEventos must return entries in exactly this order. These are final locals with
        // constant values so they can serve as case labels. Two equal values would not compile as
        // duplicate labels.
        final int finalArranGiOdc = 0; 
        final int finalArranGoGiOdc  = 1;
        final int finalArranFGiOdc  = 2;
        final int finalArranEGiOdc  = 3;
        final int finalDispAcGiOdc  = 4;
        final int finalDispAcGoGiOdc  = 5;
        final int finalDispBcGiOdc = 6;
        final int finalDispBcGoGiOdc = 7;
        final int finalPlsGiOdc = 8;
        final int finalPlsGoGiOdc = 9;
        final int finalEsoGiOdc = 10;
        final int finalEsoGoGiOdc = 11;
        final int finalRechGiOdc  = 12;
        final int finalRechGoGiOdc  = 13;
        // Grupo I Fact entries run from 14 to 26, thirteen in all. There is no E variant, and
        // ArranF comes before ArranGo, the reverse of the Odc order above.
        final int finalArranGiFact  = 14;
        final int finalArranGiFFact = 15;
        final int finalArranGoGiFact = 16;
        final int finalDispAcGiFact = 17;
        final int finalDispAcGoGiFact = 18;
        final int finalDispBcGiFact = 19;
        final int finalDispBcGoGiFact = 20;
        final int finalPlsGiFact  = 21;
        final int finalPlsGoGiFact  = 22;
        final int finalEsoGiFact  = 23;
        final int finalEsoGoGiFact  = 24;
        final int finalRechGiFact = 25;
        final int finalRechGoGiFact = 26;
        final int finalArranGiiOdc = 27;
        final int finalArranGoGiiOdc = 28;
        final int finalArranFGiiOdc = 29;  
        final int finalArranEGiiOdc = 30;  
        final int finalDispAcGiiOdc  = 31;
        final int finalDispAcGoGiiOdc  = 32;
        final int finalDispBcGiiOdc  = 33;
        final int finalDispBcGoGiiOdc  = 34;
        final int finalPlsGiiOdc = 35;
        final int finalPlsGoGiiOdc = 36;
        final int finalEsoGiiOdc = 37;
        final int finalEsoGoGiiOdc  = 38;
        final int finalRechGiiOdc  = 39;
        final int finalRechGoGiiOdc  = 40;
        // Grupo II Fact entries run from 41 to 53, keeping the Grupo I Fact order of ArranF before
        // ArranGo.
        final int finalArranGiiFact  = 41;
        final int finalArranGiiFFact  = 42;
        final int finalArranGoGiiFact = 43;
        final int finalDispAcGiiFact = 44;
        final int finalDispAcGoGiiFact = 45;
        final int finalDispBcGiiFact = 46;
        final int finalDispBcGoGiiFact = 47;
        final int finalPlsGiiFact = 48;
        final int finalPlsGoGiiFact = 49;
        final int finalEsoGiiFact = 50;
        final int finalEsoGoGiiFact = 51;
        final int finalRechGiiFact = 52;
        final int finalRechGoGiiFact = 53; 
        
        
        // Grupo III shifts the same layout by 54. The last index is therefore finalRechGoGiiiFact
        // = 26 + 54 = 80, and a list that fills every field has 81 entries.
        final int finalArranGiiiOdc = 54;
        final int finalArranGoGiiiOdc = 55;
        final int finalArranFGiiiOdc = 56;  
        final int finalArranEGiiiOdc = 57;  
        final int finalDispAcGiiiOdc  = 58;
        final int finalDispAcGoGiiiOdc  = 59;
        final int finalDispBcGiiiOdc  = 60;
        final int finalDispBcGoGiiiOdc  = 61;
        final int finalPlsGiiiOdc = 62;
        final int finalPlsGoGiiiOdc = 63;
        final int finalEsoGiiiOdc = 64;
        final int finalEsoGoGiiiOdc  =65;
        final int finalRechGiiiOdc  = 66;
        final int finalRechGoGiiiOdc  = 67;
        final int finalArranGiiiFact  = 68;
        final int finalArranGiiiFFact  = 69;
        final int finalArranGoGiiiFact = 70;
        final int finalDispAcGiiiFact = 71;
        final int finalDispAcGoGiiiFact = 72;
        final int finalDispBcGiiiFact = 73;
        final int finalDispBcGoGiiiFact = 74;
        final int finalPlsGiiiFact = 75;
        final int finalPlsGoGiiiFact = 76;
        final int finalEsoGiiiFact = 77;
        final int finalEsoGoGiiiFact = 78;
        final int finalRechGiiiFact = 79;
        final int finalRechGoGiiiFact = 80;
        
        // Declared up front and assigned below. Each node is created exactly once per call and
        // filled in place by the loop.
        ICenopePadiCCFillReportResult.Eventos nodoEvent = null;
        ICenopePadiCCFillReportResult.Eventos.GrupoI nodoGrupoI = null;
        ICenopePadiCCFillReportResult.Eventos.GrupoII nodoGrupoII = null;
        ICenopePadiCCFillReportResult.Eventos.GrupoIII nodoGrupoIII = null;
        
        //nodos principales
        nodoGrupoI = new ICenopePadiCCFillReportResult.Eventos.GrupoI();
        
        // All three groups are created before the data is read, so each group is attached even
        // when the list is empty. An empty list yields groups with no field set.
        nodoGrupoII = new ICenopePadiCCFillReportResult.Eventos.GrupoII();
        
        nodoGrupoIII = new ICenopePadiCCFillReportResult.Eventos.GrupoIII();
        
        // nodos hijos de datos
        CenOpePaDiCCEventos refData = new CenOpePaDiCCEventos();
        // Any exception from the query propagates out before rsReport is touched. setEventos is
        // the last step, so a failed read leaves the report without an events section.
        List vData = refData.obtenerEventos(rq, conn, errorBundle);
        CenOpePaDiCCEventos.CenOpePaDiDatosEventos refDatos = null;
        
        // A fresh events node per call, so repeated calls do not share group objects.
        nodoEvent = new ICenopePadiCCFillReportResult.Eventos();
        
        // ** Vector de Datos
        iSizeDatos = vData.size();
        // Entries past index 80 match no case label and are skipped. A list shorter than 81 leaves
        // the fields for the missing positions unset.
        for (int i=0;i<iSizeDatos;i++) {
            // Every element must be a CenOpePaDiDatosEventos. Any other type throws
            // ClassCastException partway through the loop, and rsReport stays unchanged.
            refDatos = (CenOpePaDiCCEventos.CenOpePaDiDatosEventos)vData.get(i);
            
            // Dispatch is by position only; the entry's own content is never checked. Reordering
            // the list moves values into other fields without any error.
            switch(i){
                
                
                // Grupo I Odc entries, indices 0 to 13. Each case copies one entry's three values
                // into the setters sharing its name stem.
                case finalArranGiOdc:
                    // The report fields take text, so each value goes through String.valueOf.
                    nodoGrupoI.setArranquesOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setArranquesOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setArranquesOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                // Each case ends with break. Without it, the same entry would also be written into
                // the next case's fields and overwrite them.
                break;
                case finalArranGoGiOdc:
                    nodoGrupoI.setArranquesGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setArranquesGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setArranquesGoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                       
                break;
                case finalArranFGiOdc:
                    nodoGrupoI.setArranquesFOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setArranquesFOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setArranquesFOdcAnio(String.valueOf(refDatos.getDatoAno()));
                
                break;
                case  finalArranEGiOdc:
                    nodoGrupoI.setArranquesEOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setArranquesEOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setArranquesEOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalDispAcGiOdc:
                    nodoGrupoI.setDisparosAcOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setDisparosAcOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setDisparosAcOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                   
                break;
                case finalDispAcGoGiOdc:
                    nodoGrupoI.setDisparosAcGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setDisparosAcGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setDisparosAcGoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalDispBcGiOdc:
                    nodoGrupoI.setDisparosBcOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setDisparosBcOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setDisparosBcOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalDispBcGoGiOdc:
                    nodoGrupoI.setDisparosBcGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setDisparosBcGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setDisparosBcGoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalPlsGiOdc:
                    nodoGrupoI.setPlsOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setPlsOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setPlsOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalPlsGoGiOdc:
                    nodoGrupoI.setPlsGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setPlsGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setPlsGoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalEsoGiOdc:
                    nodoGrupoI.setEsoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setEsoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setEsoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalEsoGoGiOdc:
                    nodoGrupoI.setEsoGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setEsoGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setEsoGoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalRechGiOdc:
                    nodoGrupoI.setRechazosOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setRechazosOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setRechazosOdcAnio(String.valueOf(refDatos.getDatoAno()));
                
                break;
                case finalRechGoGiOdc:
                    nodoGrupoI.setRechazosGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setRechazosGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setRechazosGoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                
                break;
                // First of the thirteen Grupo I Fact entries, starting at index 14.
                case finalArranGiFact:
                    nodoGrupoI.setArranquesFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setArranquesFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setArranquesFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalArranGiFFact:
                    nodoGrupoI.setArranquesFFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setArranquesFFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setArranquesFFactAnio( String.valueOf(refDatos.getDatoAno()));
                  
                break;
                case finalArranGoGiFact:
                    nodoGrupoI.setArranquesGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setArranquesGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setArranquesGoFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalDispAcGiFact:
                    nodoGrupoI.setDisparosAcFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setDisparosAcFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setDisparosAcFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalDispAcGoGiFact:
                    nodoGrupoI.setDisparosAcGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setDisparosAcGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setDisparosAcGoFactAnio(String.valueOf(refDatos.getDatoAno()));
                   
                break;
                case finalDispBcGiFact:
                    nodoGrupoI.setDisparosBcFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setDisparosBcFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setDisparosBcFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalDispBcGoGiFact:
                    nodoGrupoI.setDisparosBcGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setDisparosBcGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setDisparosBcGoFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalPlsGiFact:
                    nodoGrupoI.setPlsFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setPlsFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setPlsFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalPlsGoGiFact:
                    nodoGrupoI.setPlsGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setPlsGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setPlsGoFactAnio(String.valueOf(refDatos.getDatoAno()));
                   
                break;
                case finalEsoGiFact:
                    nodoGrupoI.setEsoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setEsoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setEsoFactAnio(String.valueOf(refDatos.getDatoAno()));
                   
                break;
                case finalEsoGoGiFact:
                    nodoGrupoI.setEsoGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setEsoGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setEsoGoFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalRechGiFact:
                    nodoGrupoI.setRechazosFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setRechazosFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setRechazosFactAnio(String.valueOf(refDatos.getDatoAno()));
                   
                break;
                case finalRechGoGiFact:
                    nodoGrupoI.setRechazosGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setRechazosGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setRechazosGoFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                // Grupo II begins at index 27 with the same setter names as Grupo I, but on
                // nodoGrupoII.
                case finalArranGiiOdc:
                    nodoGrupoII.setArranquesOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setArranquesOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setArranquesOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalArranGoGiiOdc:
                    nodoGrupoII.setArranquesGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setArranquesGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setArranquesGoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalArranFGiiOdc:
                    nodoGrupoII.setArranquesFOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setArranquesFOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setArranquesFOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalArranEGiiOdc:
                    nodoGrupoII.setArranquesEOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setArranquesEOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setArranquesEOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalDispAcGiiOdc:
                    nodoGrupoII.setDisparosAcOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setDisparosAcOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setDisparosAcOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalDispAcGoGiiOdc:
                    nodoGrupoII.setDisparosAcGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setDisparosAcGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setDisparosAcGoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalDispBcGiiOdc:
                    nodoGrupoII.setDisparosBcOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setDisparosBcOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setDisparosBcOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalDispBcGoGiiOdc:
                    nodoGrupoII.setDisparosBcGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setDisparosBcGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setDisparosBcGoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalPlsGiiOdc:
                    nodoGrupoII.setPlsOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setPlsOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setPlsOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalPlsGoGiiOdc:
                    nodoGrupoII.setPlsGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setPlsGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setPlsGoOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalEsoGiiOdc:
                    nodoGrupoII.setEsoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setEsoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setEsoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalEsoGoGiiOdc:
                    nodoGrupoII.setEsoGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setEsoGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setEsoGoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalRechGiiOdc:
                    nodoGrupoII.setRechazosOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setRechazosOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setRechazosOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalRechGoGiiOdc:
                    nodoGrupoII.setRechazosGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setRechazosGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setRechazosGoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                // Grupo II Fact entries begin at index 41.
                case finalArranGiiFact:
                    nodoGrupoII.setArranquesFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setArranquesFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setArranquesFactAnio(String.valueOf(refDatos.getDatoAno()));
                   
                    break;
                case finalArranGiiFFact:
                    nodoGrupoII.setArranquesFFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setArranquesFFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setArranquesFFactAnio( String.valueOf(refDatos.getDatoAno()));
                    
                case finalArranGiiiOdc:
                    nodoGrupoIII.setArranquesOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setArranquesOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setArranquesOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    

                    break;
                case finalArranGoGiiFact:
                    nodoGrupoII.setArranquesGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setArranquesGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setArranquesGoFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalDispAcGiiFact:
                    nodoGrupoII.setDisparosAcFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setDisparosAcFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setDisparosAcFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalDispAcGoGiiFact:
                    nodoGrupoII.setDisparosAcGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setDisparosAcGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setDisparosAcGoFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalDispBcGiiFact:
                    nodoGrupoII.setDisparosBcFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setDisparosBcFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setDisparosBcFactAnio(String.valueOf(refDatos.getDatoAno()));
                   
                    break;
                case finalDispBcGoGiiFact: 
                    nodoGrupoII.setDisparosBcGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setDisparosBcGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setDisparosBcGoFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalPlsGiiFact:   
                    nodoGrupoII.setPlsFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setPlsFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setPlsFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalPlsGoGiiFact:  
                    nodoGrupoII.setPlsGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setPlsGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setPlsGoFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalEsoGiiFact:  
                    nodoGrupoII.setEsoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setEsoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setEsoFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalEsoGoGiiFact: 
                    nodoGrupoII.setEsoGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setEsoGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setEsoGoFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalRechGiiFact:     
                    nodoGrupoII.setRechazosFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setRechazosFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setRechazosFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalRechGoGiiFact:     
                    nodoGrupoII.setRechazosGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setRechazosGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setRechazosGoFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                // Grupo III entries continue at index 55 and fill nodoGrupoIII. Labels may appear
                // in any order in a switch; only their values decide which case runs.
                case finalArranGoGiiiOdc:
                    nodoGrupoIII.setArranquesGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setArranquesGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setArranquesGoOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalArranFGiiiOdc:
                    nodoGrupoIII.setArranquesFOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setArranquesFOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setArranquesFOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;   
                case finalArranEGiiiOdc:
                    nodoGrupoIII.setArranquesEOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setArranquesEOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setArranquesEOdcAnio( String.valueOf(refDatos.getDatoAno()));
                   
                break;   
                case finalDispAcGiiiOdc:
                    nodoGrupoIII.setDisparosAcOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setDisparosAcOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setDisparosAcOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalDispAcGoGiiiOdc:
                    nodoGrupoIII.setDisparosAcGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setDisparosAcGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setDisparosAcGoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;    
                case finalDispBcGiiiOdc:
                    nodoGrupoIII.setDisparosBcOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setDisparosBcOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setDisparosBcOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;    
                case finalDispBcGoGiiiOdc:    
                    nodoGrupoIII.setDisparosBcGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setDisparosBcGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setDisparosBcGoOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;    
                case finalPlsGiiiOdc:
                    nodoGrupoIII.setPlsOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setPlsOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setPlsOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;    
                case finalPlsGoGiiiOdc:
                    nodoGrupoIII.setPlsGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setPlsGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setPlsGoOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;    
                case finalEsoGiiiOdc:
                    nodoGrupoIII.setEsoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setEsoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setEsoOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;    
                case finalEsoGoGiiiOdc:    
                    nodoGrupoIII.setEsoGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setEsoGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setEsoGoOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;    
                case finalRechGiiiOdc:
                    nodoGrupoIII.setRechazosOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setRechazosOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setRechazosOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;    
                case finalRechGoGiiiOdc:
                    nodoGrupoIII.setRechazosGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setRechazosGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setRechazosGoOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;   
                // Grupo III Fact entries begin at index 68.
                case finalArranGiiiFact:
                    nodoGrupoIII.setArranquesFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setArranquesFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setArranquesFactAnio( String.valueOf(refDatos.getDatoAno()));

                    break;   
                case finalArranGiiiFFact:
                    nodoGrupoIII.setArranquesFFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setArranquesFFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setArranquesFFactAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;   
                case finalArranGoGiiiFact:
                    nodoGrupoIII.setArranquesGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setArranquesGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setArranquesGoFactAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalDispAcGiiiFact:
                    nodoGrupoIII.setDisparosAcFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setDisparosAcFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setDisparosAcFactAnio( String.valueOf(refDatos.getDatoAno()));
                    
                    break;   
                case finalDispAcGoGiiiFact:
                    nodoGrupoIII.setDisparosAcGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setDisparosAcGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setDisparosAcGoFactAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalDispBcGiiiFact:
                    nodoGrupoIII.setDisparosBcFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setDisparosBcFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setDisparosBcFactAnio( String.valueOf(refDatos.getDatoAno()));
                    
                    break;   
                case finalDispBcGoGiiiFact:
                    nodoGrupoIII.setDisparosBcGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setDisparosBcGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setDisparosBcGoFactAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalPlsGiiiFact:
                    nodoGrupoIII.setPlsFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setPlsFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setPlsFactAnio( String.valueOf(refDatos.getDatoAno()));
                    
                    break;    
                case finalPlsGoGiiiFact:
                    nodoGrupoIII.setPlsGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setPlsGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setPlsGoFactAnio( String.valueOf(refDatos.getDatoAno()));
                break;    
                case finalEsoGiiiFact:
                    nodoGrupoIII.setEsoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setEsoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setEsoFactAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;    
                case finalEsoGoGiiiFact:
                    nodoGrupoIII.setEsoGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setEsoGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setEsoGoFactAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;    
                case finalRechGiiiFact:
                    nodoGrupoIII.setRechazosFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setRechazosFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setRechazosFactAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;    
                // Index 80, the highest position mapped to any field.
                case finalRechGoGiiiFact:
                    nodoGrupoIII.setRechazosGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setRechazosGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setRechazosGoFactAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;    

                
                
            }
        }
        
        // Groups are attached only after the loop, so each already holds every value the list
        // provided.
        nodoEvent.setGrupoI( nodoGrupoI );
        
        nodoEvent.setGrupoII( nodoGrupoII );
        
        nodoEvent.setGrupoIII( nodoGrupoIII );
        
        // The events section is handed to the report last, so rsReport receives it only once the
        // whole list has been processed without an exception.
        rsReport.setEventos( nodoEvent );
    }

    
}
