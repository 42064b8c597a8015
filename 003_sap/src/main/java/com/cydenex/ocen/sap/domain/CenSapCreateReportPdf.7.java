package com.cydenex.ocen.sap.domain;

import com.lowagie.text.Cell;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.sap.helper.CenSapReportHelper;
import com.cydenex.ocen.sap.persistence.CensapTemplateItem;
import com.cydenex.ocen.sap.persistence.CensapTemplateItemColumn;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.bundle.CenResourceBundle;
import isf.servlets.Request;
import isf.util.log.Log;

import java.awt.Color;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Writes a report item as a PDF table. Missing-measure messages accumulate in sExcepciones across
 * calls on the same instance. Once bExcepciones is set, no later call fetches measures or writes a
 * table.
 */
public class CenSapCreateReportPdf
{ 
  /**
   * Compared with lTypeTemplate. A match selects the tighter top margin and full dates in the
   * first column.
   */
  private int diagramaType  =0;
  
  private int diagramaEvent = 0;

  /**
   * Compared with the current page when createTable ends; a match clears bSoloGraficos.
   */
  private int iLastGraphPage = 0;
  
  private boolean bExcepciones = false;
  private String sExcepciones = null;
  private boolean bSoloGraficos = false;
  
  /**
   * Builds one item's table, its title, its caption and an optional formula table, and adds them
   * to the document. Returns the page on which the title was placed. Returns iNumberOfPage
   * unchanged when the column search gives null or a measure is missing. todasVacias needs at
   * least two entries. Throws when the item has neither an invaso nor any column.
   */
  private int createTable(Document document,Connection conn, ResourceBundle bundle, CensapTemplateItem refItem,
                          PdfWriter pdfWriter,Request request, Date fIni, Date fFin, long lTypeTemplate, 
                          ArrayList alCodsValidacion, boolean bExclVacias, boolean[] todasVacias, 
                          boolean bFreq, boolean bFormConst, Cell cSubblock, 
                          int iNumberOfPage, long lTimeZoneNode) throws Exception
  {
    int iNumberPage = iNumberOfPage;
    String lsTitle = refItem.getTitle();
    CenbdmMedidas refMedida = null;
    // Index 1 is set here and never cleared in this method.
    todasVacias[1] = true;
    Vector vFormulas = new Vector();
    
    // Diagram templates get a smaller top margin than the others.
    if(lTypeTemplate == diagramaType || lTypeTemplate == diagramaEvent)
    {
      document.setMargins(36,48,47,45);
    }
    else
    {
      document.setMargins(48,48,80,48);
    }
    Paragraph p = new Paragraph();
    long lPr = -1;
    long lN = -1;
    double dIncT = -1;
    if(refItem.isNullPeriodo() == false)
    {
      lPr = refItem.getPeriodo();
    }
    if(refItem.isNullMedicionesPer() == false)
    {
      lN = refItem.getMedicionesPer();
    }

    if(lPr != -1 && lN != -1)
    {
      // dIncT is the period divided by the measurement count; a period of 7 with 14 measurements
      // gives 0.5. It stays -1 unless both values are set, and -1 turns off frequency selection.
      dIncT = ((double)lPr/(double)lN);
    }    
    CensapTemplateItemColumn refItemColumn = null;
    Vector vItemColumn = CensapTemplateItemColumn.search(conn,"id_item = "+refItem.getIdItem(),"id_item_column");
    if(vItemColumn != null)
    {
      int lColumns = -1;
      int lCol = 0;
      Phrase frase = null;
      PdfPCell textoCell = null;
      PdfPCell[] celdas = null;
      // Las fechas son dadas en la zona horaria del cliente
      Calendar calendarIni = Calendar.getInstance();
      calendarIni.setTime(fIni);
      // se resetean las horas, minutos y segundos para calcular bien la diferencia entre dias
      calendarIni.set(Calendar.HOUR_OF_DAY,0);
      calendarIni.set(Calendar.MINUTE,0);
      calendarIni.set(Calendar.SECOND,0);
      calendarIni.set(Calendar.MILLISECOND, 0);
      Calendar calendarEnd = Calendar.getInstance();
      calendarEnd.setTime(fFin);
      calendarEnd.set(Calendar.HOUR_OF_DAY,23);
      calendarEnd.set(Calendar.MINUTE,59);
      calendarEnd.set(Calendar.SECOND,59);
      calendarEnd.set(Calendar.MILLISECOND, 999);
      // The day bounds stay in fIni and fFin in the client zone and later drive the day loop,
      // after the query range has been moved to server time. A range given as day 3 to day 5
      // becomes day 3 00:00:00.000 to day 5 23:59:59.999.
      fIni = calendarIni.getTime();
      fFin = calendarEnd.getTime();
      Log.getInstance().trace("createTable --> fIni: "+ fIni + " fFin: "+fFin);
      Date fIniTZ = calendarIni.getTime();
      Date fEndTZ = calendarEnd.getTime();
      Log.getInstance().trace("createTable reset hour:mi:ss --> fIni: "+fIniTZ+" fFin: "+fEndTZ); 
      // Measures are queried in server time, so the range is converted. calendarIni and
      // calendarEnd keep these server times until they are reset from fIni and fFin.
      fIniTZ = CenBdiTimeZoneHelper.getInstance().convertToServerDateByIdTimeZone(fIniTZ,lTimeZoneNode);
      fEndTZ = CenBdiTimeZoneHelper.getInstance().convertToServerDateByIdTimeZone(fEndTZ,lTimeZoneNode);
      Log.getInstance().trace("createTable --> fIniTZ: "+fIniTZ+" fEndTZ: "+fEndTZ);
      calendarIni.setTime(fIniTZ);
      calendarEnd.setTime(fEndTZ);
      Vector vDateInvaso = new Vector();
      Vector vValueInvaso = new Vector();
      String lsHeaderDay = null;
      
      // Column layout: 0 is the date, 1 is the invaso when a parameter is set and is not "-2", and
      // the measure columns start at lCol. Two measure columns give 3 table columns without the
      // invaso and 4 with it.
      if(refItem.isNullParamInvaso() == true || refItem.getParamInvaso().equals("-2"))
      {
        lColumns = vItemColumn.size() + 1;
        lCol = 1;
      }
      else
      {
        lColumns = vItemColumn.size() + 2;
        lCol = 2;
        // Se lee la medida de invaso a partir de su codigo
        refMedida = null;
        // new Long throws NumberFormatException if the parameter is not numeric.
        refMedida = CenbdmMedidas.read(conn, new Long (refItem.getParamInvaso()));
        if ( refMedida == null )
        {
          //Dado que no encuentra una medida requerida se añade esta información a las excepciones y se sigue con el proceso.
          String[] sArguments = { refItem.getName() };
          // The first missing measure writes the heading. Every missing measure then adds its own
          // line, separated by <BR>.
          if ( ! bExcepciones)
          {
            bExcepciones = true;
            sExcepciones = bundle.getString("ErrorGenerateReport") + "<BR>" + "<BR>";
            sExcepciones += (String) bundle.getString("ErrorEliminate");
    
          }
          sExcepciones += "<BR>" + ((CenResourceBundle) (Object) bundle).getString("ErrorReportInvaso", sArguments);
        }
        // Once any measure is missing, even in an earlier call, no more data is fetched and the
        // table is not written.
        if ( ! bExcepciones )
        {
          CenSapReportHelper.getMeasures(conn,request, refItem.getParamInvaso(),calendarIni.getTime(),calendarEnd.getTime(),vDateInvaso,vValueInvaso,alCodsValidacion);
        }
      }
      
      if(refItem.isNullFirstColumnType() == true)
      {
        lsHeaderDay = bundle.getString("Giorno");
      }
      else if(refItem.getFirstColumnType() == 1)
      {
        lsHeaderDay = bundle.getString("Giorno");
      }
      else
      {
        lsHeaderDay = bundle.getString("Giorno_ora");
      }
      // Holds one row of cells and is reused for every row. The same indexes as in the header are
      // refilled before each addCell.
      celdas = new PdfPCell[lColumns];
      p = new Paragraph();
      p.setAlignment(Paragraph.ALIGN_RIGHT);
      PdfPTable tabla = new PdfPTable(lColumns);
      tabla.setWidthPercentage(100);
      // The header row is repeated on every page the table spans.
      tabla.setHeaderRows(1);   
      frase = new Phrase(lsHeaderDay,FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));
      textoCell = new PdfPCell(frase);
      textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
      textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
      celdas[0] = new PdfPCell(textoCell);        
      tabla.addCell(celdas[0]);
      if(refItem.isNullParamInvaso() == false && !refItem.getParamInvaso().equals("-2"))
      {
        frase = new Phrase(bundle.getString("Invaso_siglas"),FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));
        textoCell = new PdfPCell(frase);
        textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
        textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
        celdas[1] = new PdfPCell(textoCell); 
        tabla.addCell(celdas[1]);   
      }
      Vector[] vDates = new Vector[vItemColumn.size()];
      Vector[] vDatesReserv = new Vector[vItemColumn.size()];
      Vector[] vValues = new Vector[vItemColumn.size()];
      Vector[] vValuesReserv = new Vector[vItemColumn.size()];
      java.sql.Date dFinMedida = null;
      for(int i = 0;i < vItemColumn.size();i++)
      {
        refItemColumn = (CensapTemplateItemColumn)vItemColumn.get(i);
        frase = new Phrase(refItemColumn.getHeader(),FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));
        textoCell = new PdfPCell(frase);
        textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
        textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
        celdas[i+lCol] = new PdfPCell(textoCell);
        tabla.addCell(celdas[i+lCol]);
        
        vDates[i] = new Vector();
        vValues[i] = new Vector();
        vDatesReserv[i] = new Vector();
        vValuesReserv[i] = new Vector();

        //Se lee la medida a partir de su codigo
        refMedida = null;
        refMedida = CenbdmMedidas.read(conn, new Long(refItemColumn.getMeasureCode()));
        if ( refMedida == null )
        {
          //Dado que no encuentra una medida requerida se añade esta información a las excepciones y se sigue con el proceso.
          String[] sArguments = { refItem.getName(), String.valueOf(i+1)};
          if ( ! bExcepciones)
          {
            bExcepciones = true;
    
            sExcepciones = bundle.getString("ErrorGenerateReport") + "<BR>" + "<BR>";        

            sExcepciones += (String) bundle.getString("ErrorEliminate");      
          }
          sExcepciones += "<BR>" + ((CenResourceBundle) (Object) bundle).getString("ErrorReportMain", sArguments);
        }
        if ( ! bExcepciones )
        {

          CenSapReportHelper.getMeasures(conn,request,refItemColumn.getMeasureCode(),calendarIni.getTime(),calendarEnd.getTime(),vDates[i],vValues[i],alCodsValidacion);
          // Dates and values are sorted together so they stay paired.
          CenSapReportHelper.sort(vDates[i],vValues[i]);
        }
        if(refItemColumn.isNullReservMeasure() == false &&  !refItemColumn.getReservMeasure().equals("-2"))
        {
          refMedida = null;
          refMedida = CenbdmMedidas.read(conn, new Long(refItemColumn.getReservMeasure()));
            if ( refMedida == null ) 
            {
              //Dado que no encuentra una medida requerida se añade esta información a las excepciones y se sigue con el proceso.
              
              String[] sArguments = { refItem.getName(), String.valueOf(i+1)};

              if ( ! bExcepciones )
              {
                bExcepciones = true;
        
                sExcepciones = bundle.getString("ErrorGenerateReport") + "<BR>" + "<BR>";             
                sExcepciones += (String) bundle.getString("ErrorEliminate");      
              }
              sExcepciones += "<BR>" +  ((CenResourceBundle) (Object) bundle).getString("ErrorReportReserv", sArguments);
            }
          if ( ! bExcepciones )
          {
            CenSapReportHelper.getMeasures(conn,request,refItemColumn.getReservMeasure(),calendarIni.getTime(),calendarEnd.getTime(),vDatesReserv[i],vValuesReserv[i],alCodsValidacion);          
            CenSapReportHelper.sort(vDatesReserv[i],vValuesReserv[i]);
          }
        }
        // se obtiene la última fecha para este grupo de medidas para el cálculo de las formulas
        dFinMedida = new java.sql.Date(calendarEnd.getTime().getTime());
        if(bFormConst == true)
        {
          // Adds one formula entry per column, in column order.
          vFormulas.add(obtainFormulaPrincipalAndReserve(request,conn,bundle,refItemColumn,dFinMedida));
        }
      }// for
      // The table is built only when every measure was found.
      if(bExcepciones == false)
      {
        // Creamos una tabla con la misma estructura de la media(curva) pero extendida a días completos
        DecimalFormat df = new DecimalFormat("00");
        Calendar calendarTmp = Calendar.getInstance();
        Vector vResDates = null;
        Vector vResValues = null;
        Vector vDatesDay = null;
        Vector vValuesDay = null;
        Vector vFinalDates = null;
        Vector vFinalValues = null;
        Vector vValuesDates = null;
        Vector vSelectedMeasure = null;
        Vector vSelectedMeasuresDay = null;
        Vector vFinalValuesSelected = null;
        Vector vValuesDatesSelected = null;
        // Back to the client-zone day bounds. The fetched dates are converted to client time
        // below, so each reading falls in the client's day.
        calendarIni.setTime(fIni);
        calendarEnd.setTime(fFin);
        // Transformamos las fechas de todos los vectores a la zona horaria del cliente
        for(int i = 0;i < vDates.length;i++)
        {
          Vector vDateAux = vDates[i];
          for(int j = 0;j < vDateAux.size();j++)
          {
            vDateAux.set(j, CenBdiTimeZoneHelper.getInstance().convertToClientDateByIdTimeZone((Date)vDateAux.get(j),lTimeZoneNode));
          }
          vDates[i] = vDateAux;
        }
        for(int i = 0;i < vDatesReserv.length;i++)
        {
          Vector vDateAux = vDatesReserv[i];
          for(int j = 0;j < vDateAux.size();j++)
          {
            vDateAux.set(j, CenBdiTimeZoneHelper.getInstance().convertToClientDateByIdTimeZone((Date)vDateAux.get(j),lTimeZoneNode));
          }
          vDatesReserv[i] = vDateAux;
        }
        for(int i = 0;i < vDateInvaso.size();i++)
        {
            vDateInvaso.set(i, CenBdiTimeZoneHelper.getInstance().convertToClientDateByIdTimeZone((Date)vDateInvaso.get(i),lTimeZoneNode)); 
        }
        // Frequency selection needs both the period and the measurement count; otherwise every
        // reading is kept.
        if(bFreq == true && dIncT != -1)
        {
          // In daily mode each series is first reduced to one value per day. The calendars are
          // reset before each call, so every series is reduced over the same range whatever the
          // previous call left in them.
          if(refItem.isNullFirstColumnType() || refItem.getFirstColumnType() == 1)
          {
            Vector vResultDates = new Vector();
            Vector vResultValues = new Vector();
            Calendar calIniAux = Calendar.getInstance();
            Calendar calFinAux = Calendar.getInstance();
            calIniAux.setTime(new Date(calendarIni.getTime().getTime()));
            calFinAux.setTime(new Date(calendarEnd.getTime().getTime()));
          
            if(refItem.isNullParamInvaso() == false && !refItem.getParamInvaso().equals("-2"))
            {
              // Se obtienen las medidas para cada día correspondientes al invaso
              CenSapReportHelper.getMeasureDay(calIniAux,calFinAux,vDateInvaso,vValueInvaso,vResultDates,vResultValues);
              vDateInvaso = vResultDates;
              vValueInvaso = vResultValues;
            }
            for(int i = 0;i < vItemColumn.size();i++)
            {
              calIniAux.setTime(new Date(calendarIni.getTime().getTime()));
              calFinAux.setTime(new Date(calendarEnd.getTime().getTime()));
              vResultDates = new Vector();
              vResultValues = new Vector();
              // Se obtienen las medidas para cada día correspondientes a las medidas principales
              CenSapReportHelper.getMeasureDay(calIniAux,calFinAux,vDates[i],vValues[i],vResultDates,vResultValues);
              vDates[i] = vResultDates;
              vValues[i] = vResultValues;
              refItemColumn = (CensapTemplateItemColumn)vItemColumn.get(i);
              calIniAux.setTime(new Date(calendarIni.getTime().getTime()));
              calFinAux.setTime(new Date(calendarEnd.getTime().getTime()));
              vResultDates = new Vector();
              vResultValues = new Vector();
              // Se obtienen las medidas para cada día correspondientes a las medidas de reserva
              CenSapReportHelper.getMeasureDay(calIniAux,calFinAux,vDatesReserv[i],vValuesReserv[i],vResultDates,vResultValues);
              vDatesReserv[i] = vResultDates;
              vValuesReserv[i] = vResultValues;
            }
          }
          // Se seleccionan las medidas de acuerdo a la periodicidad
          CenSapReportHelper.selectMeasuresFrequenzeForTable(dIncT,calendarIni.getTime(),calendarEnd.getTime(),vDates,vValues,vDatesReserv,vValuesReserv);
        }

        // Redondeo de las medidas procedentes de la BD
        
        //Invaso
        CenSapReportHelper.redondearValores(vValueInvaso);
        
        //Columnas
        for (int i = 0 ; i < vValues.length ; i++)
        {
          Vector vValores = vValues[i];
          CenSapReportHelper.redondearValores(vValores);
          
          vValores = vValuesReserv[i];
          CenSapReportHelper.redondearValores(vValores);
        }
        String lsValue = " ";
        double dValue = 0;
        int liDecimalInvaso;
        int liDecimal;
        DecimalFormat dF = null;
        DecimalFormat dFInvaso;
        Vector vDF = new Vector();
        //Obtener nºdecimales + hacer decimalformat para invaso
        liDecimalInvaso = 0;
        dFInvaso = null;
        if (null != refItem.getNDecimalInvaso() && refItem.getNDecimalInvaso().length() != 0)
        {
          liDecimalInvaso = Integer.parseInt(refItem.getNDecimalInvaso());
          if (liDecimalInvaso != 0)
          {
            // The pattern is "#########0." plus one 0 per decimal. 2 decimals give
            // "#########0.00", so 3.14159 prints as "3.14" and then as "3,14". With 0 decimals no
            // formatter is built and the stored text is shown.
            String nDecimalesInvaso = "#########0.";
            for (int i = 0 ; i < liDecimalInvaso ; i++ )
            {
                nDecimalesInvaso += "0";
            }
            dFInvaso = new DecimalFormat(nDecimalesInvaso);
          }
        }
        //Obtener nºdecimales + decimalformat para las columnas
        for (int j = 0 ; j < vItemColumn.size() ; j++ )
        {
            refItemColumn = (CensapTemplateItemColumn)vItemColumn.get(j);

            if ( (refItemColumn.getNDecimal() != null) && (refItemColumn.getNDecimal().length() != 0))
            {
              liDecimal = Integer.parseInt(refItemColumn.getNDecimal());
            }
            else
            {
              liDecimal = 0;
            }
            if(liDecimal != 0)
            {
              String nDecimales = "#########0.";
              for (int k = 0 ; k < liDecimal ; k++ )
              {
                nDecimales += "0";
              }
              dF = null;
              dF = new DecimalFormat(nDecimales);
              // vDF gets exactly one entry per column, null when the column has no decimals, so it
              // can be indexed by column.
              vDF.add(dF);
            }
            else //sin decimalformat
            {
              vDF.add(null);
            }
        }

        boolean bIns = false;
        boolean bHasData = false;
        // One iteration per client day. Because fFin ends at 23:59:59.999, the last day is
        // included: day 3 to day 5 gives three iterations.
        while(calendarIni.getTime().before(calendarEnd.getTime()))
        {
          // Datos del invaso para el día
          vResDates = new Vector();
          vResValues = new Vector();
          vSelectedMeasure = new Vector();
          vSelectedMeasuresDay = new Vector();
          vDatesDay = new Vector();
          vValuesDay = new Vector();
          // The invaso is read with empty reserve vectors. The row date is taken from the first
          // returned entry, so this call must return at least one entry even when there is no
          // invaso series.
          CenSapReportHelper.getMeasurementForDay(calendarIni.getTime(),vDateInvaso,vValueInvaso,new Vector(),new Vector(),vResDates,vResValues,vSelectedMeasure);
          calendarTmp.setTime((Date)vResDates.get(0));
          // Index 0 of the day vectors always holds the invaso result, even when the report has no
          // invaso column. The measure columns follow at i+1. The hourly merge below relies on
          // this layout, because it starts at index 1 and uses the index as the slot.
          vDatesDay.add(vResDates);
          vValuesDay.add(vResValues);
          vSelectedMeasuresDay.add(vSelectedMeasure);
          String lsFecha;
          if(lTypeTemplate == diagramaType || lTypeTemplate == diagramaEvent)
          {
            // Diagram templates show the full date; the others show only the day of the month,
            // padded to two digits, so 5 becomes "05".
            lsFecha = df.format(calendarTmp.get(Calendar.DAY_OF_MONTH)) +
            "/" + df.format(calendarTmp.get(Calendar.MONTH)+1) +
            "/" + calendarTmp.get(Calendar.YEAR);
          }
          else
          {
            lsFecha = df.format(calendarTmp.get(Calendar.DAY_OF_MONTH));
          } 
          if(refItem.isNullParamInvaso() == false &&  !refItem.getParamInvaso().equals("-2"))
          {
            
            if(refItem.isNullFirstColumnType() || refItem.getFirstColumnType() == 1)
            {
              // Realizamos el formateo de los decimales del invaso 
              if (!((String)vResValues.get(0)).equals("-,--") && liDecimalInvaso != 0)
              {
                lsValue = (String)vResValues.get(0);
                lsValue = lsValue.replace(',','.');
                dValue = Double.parseDouble(lsValue);
                frase = new Phrase(dFInvaso.format(dValue).replace('.', ','),FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));  
              }
              else
              {
                frase = new Phrase((String)vResValues.get(0),FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));
              }
              textoCell = new PdfPCell(frase);
              textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
              textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
              celdas[1] = new PdfPCell(textoCell);
            }
          }
          for(int i = 0;i < vItemColumn.size();i++)
          {
            refItemColumn = (CensapTemplateItemColumn)vItemColumn.get(i);
            vResDates = new Vector();
            vResValues = new Vector();
            vSelectedMeasure = new Vector();
            CenSapReportHelper.getMeasurementForDay(calendarIni.getTime(),vDates[i],vValues[i],vDatesReserv[i],vValuesReserv[i],vResDates,vResValues,vSelectedMeasure);
            vDatesDay.add(vResDates);
            vValuesDay.add(vResValues);
            vSelectedMeasuresDay.add(vSelectedMeasure);
            
            if(refItem.isNullFirstColumnType() || refItem.getFirstColumnType() == 1)
            {
              // Values flagged "P" use the normal font; any other flag is printed in bold.
              if (vSelectedMeasure.get(0).equals("P"))
              {
                //Realizamos el formateo de los decimales de las columnas
                if (!vDF.isEmpty())
                {
                  dF = (DecimalFormat)vDF.get(i);
                }
                
                    if (!((String)vResValues.get(0)).equals("-,--") && dF!=null)
                    {
                        lsValue = (String)vResValues.get(0);
                        lsValue = lsValue.replace(',','.');
                        dValue = Double.parseDouble(lsValue);
                        frase = new Phrase(dF.format(dValue).replace('.', ','),FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));  
                      }
                      else
                      {
                        frase = new Phrase((String)vResValues.get(0),FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));
                      }
              }
              else
              {
                //Realizamos el formateo de los decimales de las columnas
                if (!vDF.isEmpty())
                {
                  dF = (DecimalFormat)vDF.get(i);
                }
                
                    if (!((String)vResValues.get(0)).equals("-,--") && dF!=null)
                    {
                        lsValue = (String)vResValues.get(0);
                        lsValue = lsValue.replace(',','.');
                        dValue = Double.parseDouble(lsValue);
                        frase = new Phrase(dF.format(dValue).replace('.', ','),FontFactory.getFont(FontFactory.COURIER_BOLD,8,Font.BOLD,Color.BLACK));  
                      }
                      else
                      {
                        frase = new Phrase((String)vResValues.get(0),FontFactory.getFont(FontFactory.COURIER_BOLD,8,Font.BOLD,Color.BLACK));
                      }
              }
              textoCell = new PdfPCell(frase);
              textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
              textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
              celdas[i+lCol] = new PdfPCell(textoCell);
              // A daily row is emitted only when at least one measure column has a value. The
              // invaso alone does not count.
              if(!((String)vResValues.get(0)).equals("-,--"))
              {
                bIns = true;
              }
            }
          }
          // In daily mode the date cell is refilled for every day, whether or not the row is
          // written.
          if(refItem.isNullFirstColumnType() || refItem.getFirstColumnType() == 1)
          {
            frase = new Phrase(lsFecha,FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
            textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
            celdas[0] = new PdfPCell(textoCell);              
          }
          // Hourly mode, type 2, gives one row per distinct timestamp of the day across all series
          // instead of one row per day.
          if(refItem.isNullFirstColumnType() == false && refItem.getFirstColumnType() == 2)
          {
            vFinalDates = new Vector();
            vFinalValues = new Vector();
            vFinalValuesSelected = new Vector();
            Date dAux = null;
            boolean bEnc = false;
            if(refItem.isNullParamInvaso() == false && !refItem.getParamInvaso().equals("-2"))
            {
              vResDates = (Vector)vDatesDay.get(0);
              vResValues = (Vector)vValuesDay.get(0);
              vSelectedMeasure = (Vector)vSelectedMeasuresDay.get(0);
              for(int iCont = 0;iCont < vResDates.size();iCont++)
              {
                // Each row vector is lColumns wide, with "" as the empty value and "P" as the
                // default flag. With the invaso, lColumns is n+2, so slots 0 to n fit and the last
                // slot stays unused.
                vValuesDates = new Vector(lColumns);
                vValuesDatesSelected = new Vector(lColumns);
                for(int iFill = 0;iFill < lColumns;iFill++)
                {
                  vValuesDates.add("");
                  vValuesDatesSelected.add("P");
                }
                vFinalDates.add(vResDates.get(iCont));
                vValuesDates.set(0,vResValues.get(iCont));
                vFinalValues.add(vValuesDates);
                vValuesDatesSelected.set(0, vSelectedMeasure.get(iCont));
                vFinalValuesSelected.add(vValuesDatesSelected);
              }
            }
            // Se mezclan las fechas de todas las columnas manteniendo el orden cronológico
            for(int iCont = 1;iCont < vDatesDay.size();iCont++)
            {
              vResDates = (Vector)vDatesDay.get(iCont);
              vResValues = (Vector)vValuesDay.get(iCont);
              vSelectedMeasure = (Vector)vSelectedMeasuresDay.get(iCont);
              for(int iCont2 = 0;iCont2 < vResDates.size();iCont2++)
              {
                bEnc = false;
                dAux = (Date)vResDates.get(iCont2);
                for(int iCont3 = 0;iCont3 < vFinalDates.size() && !bEnc;iCont3++)
                {
                  if(dAux.equals((Date)vFinalDates.get(iCont3)))
                  {
                    bEnc = true;
                    vValuesDates = (Vector)vFinalValues.get(iCont3);
                    vValuesDates.set(iCont,vResValues.get(iCont2));
                    vValuesDatesSelected = (Vector)vFinalValuesSelected.get(iCont3);
                    vValuesDatesSelected.set(iCont, vSelectedMeasure.get(iCont2));
                  }
                  else if(dAux.before((Date)vFinalDates.get(iCont3)))
                  {
                    bEnc = true;
                    vFinalDates.add(iCont3,dAux);
                    vValuesDates = new Vector(lColumns);
                    vValuesDatesSelected = new Vector(lColumns);
                    for(int iFill = 0;iFill < lColumns;iFill++)
                    {
                      vValuesDates.add("");
                      vValuesDatesSelected.add("P");
                    }
                    vValuesDates.set(iCont,vResValues.get(iCont2));
                    vFinalValues.add(iCont3,vValuesDates);
                    vValuesDatesSelected.set(iCont,vSelectedMeasure.get(iCont2));
                    vFinalValuesSelected.add(iCont3, vValuesDatesSelected);
                  }
                }
                if(bEnc == false)
                {
                  bEnc = true;
                  vFinalDates.add(dAux);
                  vValuesDates = new Vector(lColumns);
                  vValuesDatesSelected = new Vector(lColumns);
                  for(int iFill = 0;iFill < lColumns;iFill++)
                  {
                    vValuesDates.add("");
                    vValuesDatesSelected.add("P");
                  }
                  vValuesDates.set(iCont,vResValues.get(iCont2));
                  vFinalValues.add(vValuesDates);
                  vValuesDatesSelected.set(iCont, vSelectedMeasure.get(iCont2));
                  vFinalValuesSelected.add(vValuesDatesSelected);
                }
              }
            }
          }
          // Each merged timestamp becomes its own row, with a date-and-time first cell.
          if(refItem.isNullFirstColumnType() == false && refItem.getFirstColumnType() != 1)
          {
            for (int iCount = 0; iCount < vFinalDates.size(); iCount++)
            {
              calendarTmp.setTime((Date) vFinalDates.get(iCount));
              vResValues = (Vector) vFinalValues.get(iCount);
              vSelectedMeasure = (Vector)vFinalValuesSelected.get(iCount);
              if (lTypeTemplate == diagramaType || lTypeTemplate == diagramaEvent)
              {
                lsFecha = df.format(calendarTmp.get(Calendar.DAY_OF_MONTH)) +
                    "/" + df.format(calendarTmp.get(Calendar.MONTH) + 1) +
                    "/" + calendarTmp.get(Calendar.YEAR) + " " +
                      df.format(calendarTmp.get(Calendar.HOUR_OF_DAY)) +
                      ":" + df.format(calendarTmp.get(Calendar.MINUTE));
              }
              else
              {
                lsFecha = df.format(calendarTmp.get(Calendar.DAY_OF_MONTH)) +
                      " " + df.format(calendarTmp.get(
                    Calendar.HOUR_OF_DAY)) + ":" +
                      df.format(calendarTmp.get(Calendar.MINUTE));
              }
              frase = new Phrase(lsFecha,
                                 FontFactory.getFont(FontFactory.COURIER, 8,
                  Font.NORMAL, Color.BLACK));
              textoCell = new PdfPCell(frase);
              textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
              textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
              celdas[0] = new PdfPCell(textoCell);
              if(refItem.isNullParamInvaso() == false &&  !refItem.getParamInvaso().equals("-2"))
              {
                  // An empty string left by the merge means the series has no reading at that
                  // time.
                  if (((String) vResValues.get(0)).equals("")) {
                      vResValues.set(0, "-,--");
                  }
                
                //Realizamos el formateo de los decimales de la columna "INVASO"
                if (!((String)vResValues.get(0)).equals("-,--") && liDecimalInvaso != 0)
                {
                    lsValue = (String)vResValues.get(0);
                    lsValue = lsValue.replace(',','.');
                    dValue = Double.parseDouble(lsValue);
                    frase = new Phrase(dFInvaso.format(dValue).replace('.', ','),FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));  
                  }
                  else
                  {
                    frase = new Phrase((String)vResValues.get(0),FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));
                  }
                
                textoCell = new PdfPCell(frase);
                textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
                textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
                celdas[1] = new PdfPCell(textoCell);
              }
              // Column slots run from 1 to n in both layouts. With the invaso the row vector has
              // n+2 entries and the last one is skipped; without it the vector has n+1. For three
              // columns with the invaso, the vector has five entries and slots 1 to 3 are drawn
              // into cells 2 to 4.
              int iValues = 0;
              if(refItem.isNullParamInvaso() == false && !refItem.getParamInvaso().equals("-2"))
              {
                iValues = vResValues.size() - 1;
              }
              else
              {
                iValues = vResValues.size();
              }
              for (int iCount2 = 1; iCount2 < iValues; iCount2++)
              {
                  if (((String) vResValues.get(iCount2)).equals("")) {
                      vResValues.set(iCount2, "-,--");
                  }
                    //Realizamos el formateo de los decimales de las columnas
                    if (!vDF.isEmpty())
                    {
                      // Slot iCount2 is column iCount2-1, so the formatter is looked up one
                      // position lower.
                      dF = (DecimalFormat)vDF.get(iCount2 - 1);
                    }
                    if (!((String)vResValues.get(iCount2)).equals("-,--") && dF!=null)
                    {
                      lsValue = (String)vResValues.get(iCount2);
                        lsValue = lsValue.replace(',','.');
                        dValue = Double.parseDouble(lsValue);
                        if (vSelectedMeasure.get(iCount2).equals("P"))
                        {
                          frase = new Phrase(dF.format(dValue).replace('.', ','),FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));  
                        }
                        else
                        {
                          frase = new Phrase(dF.format(dValue).replace('.', ','),FontFactory.getFont(FontFactory.COURIER_BOLD,8,Font.BOLD,Color.BLACK));
                        }
                    }
                    else
                    {
                      if (vSelectedMeasure.get(iCount2).equals("P"))
                      {
                        frase = new Phrase((String)vResValues.get(iCount2),FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));
                      }
                      else
                      {
                        frase = new Phrase((String)vResValues.get(iCount2),FontFactory.getFont(FontFactory.COURIER_BOLD,8,Font.BOLD,Color.BLACK));
                      }
                    }
                textoCell = new PdfPCell(frase);
                textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
                textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
                // Slot iCount2 belongs to column iCount2-1, whose cell is at iCount2-1+lCol. That
                // is iCount2+1 with the invaso and iCount2 without it.
                if(refItem.isNullParamInvaso() == false &&  !refItem.getParamInvaso().equals("-2"))
                {
                  celdas[iCount2 + 1] = new PdfPCell(textoCell);
                }
                else
                {
                  celdas[iCount2] = new PdfPCell(textoCell);
                }
                // Miramos si la fila tiene algún dato
                if (!((String)vResValues.get(iCount2)).equals("-,--") && !((String)vResValues.get(iCount2)).equals(""))
                {
                  bIns = true;
                }  
              }
              if (bIns == true)
              {
                tabla.addCell(celdas[0]);
                if (refItem.isNullParamInvaso() == false &&  !refItem.getParamInvaso().equals("-2"))
                {
                  tabla.addCell(celdas[1]);
                }
                for(int i = 0;i < vItemColumn.size();i++)
                {
                  tabla.addCell(celdas[i+lCol]);
                }
                bHasData = true;
              }  
              // Reset per row so each timestamp is judged on its own.
              bIns = false; 
            }
          }
          else
          {
            if (bIns == true)
            {     
              tabla.addCell(celdas[0]);   
              if (refItem.isNullParamInvaso() == false &&  !refItem.getParamInvaso().equals("-2"))
              {
                tabla.addCell(celdas[1]);
              }
              for(int i = 0;i < vItemColumn.size();i++)
              {
                tabla.addCell(celdas[i+lCol]);
              }
              bHasData = true;
            }
          }  
          // Reset before the next day so a value from one day cannot make another day's row
          // appear.
          bIns = false;               
          calendarIni.add(Calendar.DATE, 1);
        }
        // When no row was written at all, the table still gets one row of dashes so it never holds
        // only a header.
        if(bHasData == false)
        {
          // se añade una fila con elementos vacíos
          frase = new Phrase("-\n",FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));
          textoCell = new PdfPCell(frase);
          textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
          textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
          celdas[0] = new PdfPCell(textoCell);
          tabla.addCell(celdas[0]);         
          if(refItem.isNullParamInvaso() == false &&  !refItem.getParamInvaso().equals("-2"))
          {
            frase = new Phrase("-\n",FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
            textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
            celdas[1] = new PdfPCell(textoCell);
            if(((String)vResValues.get(0)).equals("-,--") != true)
            {
              bIns = true;       
            }
            tabla.addCell(celdas[1]);
          }
          for(int i = 0;i < vItemColumn.size();i++)
          {
            frase = new Phrase("-\n",FontFactory.getFont(FontFactory.COURIER,8,Font.NORMAL,Color.BLACK));
            textoCell = new PdfPCell(frase);
            textoCell.setHorizontalAlignment(Cell.ALIGN_CENTER);
            textoCell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
            celdas[i+lCol] = textoCell;
            tabla.addCell(celdas[i+lCol]);            
          }
        }
        PdfPTable tablaCalculadas = null; 
        if(bFormConst == true)
        {
          tablaCalculadas = getTablaFormulas(vFormulas);
        }

        // An item needs an invaso or at least one column. Otherwise this throws, and it does so
        // only after the rows were built.
        if((refItem.isNullParamInvaso() == true || refItem.getParamInvaso().equals("-2")) && vItemColumn.isEmpty() == true)
        {
          Object[] errores = {refItem.getName()};
          throw new CenBusinessRuleException(-100,"ErrorMisure", (String)((CenResourceBundle) (Object) bundle).getString("ErrorMisure",errores));
        }             
        
        // Si la tabla es muy grande, "insertar hoja" no produce ningún efecto !
        // ya que esta tabla, por partirse, empieza en la misma hoja de pdf.
        // Para mejorarlo, se cambia el 'default' -> setSplitLate (false) !
        tabla.setSplitLate(false);
        
        // tablaTitle holds the subblock and the title. tablasAux holds the same cells plus a
        // spacer line and is only measured: if it does not fit in what is left of the page, a new
        // page starts so the title is not left alone at the bottom.
        Table tablaTitle = new Table(1);
        tablaTitle.setWidth(100);
        tablaTitle.setBorder(Rectangle.NO_BORDER);
        Table tablasAux = new Table(1);
        tablasAux.setWidth(100);
        tablasAux.setBorder(Rectangle.NO_BORDER);
        Cell celda = null;
        if(bExclVacias)
        {
          if(bHasData)
          {              
            if(cSubblock != null)
            {
              tablaTitle.addCell(cSubblock);
              tablasAux.addCell(cSubblock);
            }
            if(lsTitle != null && !lsTitle.trim().equals(""))
            {
              p.setAlignment(Paragraph.ALIGN_CENTER);
              p.add(new Phrase(lsTitle+"\n\n", FontFactory.getFont(FontFactory.COURIER,12,Font.BOLD,Color.BLACK)));  

              celda = new Cell(p);
              celda.setBorder(Cell.NO_BORDER);
              celda.setVerticalAlignment(Cell.ALIGN_CENTER);
              celda.setHorizontalAlignment(Cell.ALIGN_CENTER);
              tablaTitle.addCell(celda);    
              tablasAux.addCell(celda);
                              
              p = new Paragraph();
            }
            else
            {
              p.setAlignment(Paragraph.ALIGN_CENTER);
              p.add(new Phrase("\n", FontFactory.getFont(FontFactory.COURIER,6,Font.BOLD,Color.BLACK)));  

              celda = new Cell(p);
              celda.setBorder(Cell.NO_BORDER);
              celda.setVerticalAlignment(Cell.ALIGN_CENTER);
              celda.setHorizontalAlignment(Cell.ALIGN_CENTER);
              tablaTitle.addCell(celda);    
              tablasAux.addCell(celda);
                              
              p = new Paragraph();                 
            }             
            p.add(new Phrase("\n\n ", FontFactory.getFont(FontFactory.COURIER,10,Font.NORMAL,Color.BLACK)));
            celda = new Cell(p);
            celda.setBorder(Cell.NO_BORDER);
            celda.setVerticalAlignment(Cell.ALIGN_CENTER);
            tablasAux.addCell(celda);
            p = new Paragraph();
            
            if(pdfWriter.fitsPage(tablasAux) == false)
            {
              document.newPage();
            }
            // Read after any page break and before the title is added, so it is the page the title
            // starts on. This is the return value.
            iNumberPage = pdfWriter.getPageNumber();
            document.add(tablaTitle);    
            document.add(tabla);            
            // Caption made of the quoted count, the Measure or Measures text and the period text.
            // With lN 24 and lPr 1 it reads 24, then the Measures text, then the AlDia text. A
            // period other than 1, 7, 30 or 365 leaves the period text empty.
            if(lPr != -1 && lN != -1)
            {
              String lsLabel = "";
              String lsMisure = "";
              if(lN == 1)
              {
                lsMisure = bundle.getString("Measure");
              }
              else
              {
                lsMisure = bundle.getString("Measures");
              }
              if(lPr == 1)
              {
                lsLabel = bundle.getString("AlDia");
              }
              else if(lPr == 7)
              {
                lsLabel = bundle.getString("AlaSemana");
              }
              else if(lPr == 30)                
              {
                lsLabel = bundle.getString("AlMes");
              }
              else if(lPr == 365)                  
              {
                lsLabel = bundle.getString("AlAnyo");
              }
              lsLabel = "\""+lN+" "+lsMisure+" "+lsLabel+"\"";
              
              p.setAlignment(Paragraph.ALIGN_CENTER);
              p.add(new Phrase(lsLabel, FontFactory.getFont(FontFactory.COURIER,6,Font.NORMAL,Color.BLACK)));
              document.add(p);
              p = new Paragraph();
            } 
            // todasVacias[0] is cleared only here; the branch without exclusion never changes it.
            todasVacias[0] = false;
          }else{
            // With bExclVacias set, an item without data draws nothing and only the current page
            // is reported.
            iNumberPage = pdfWriter.getPageNumber();
          }
        }
        else
        {
          if(cSubblock != null)
          {
            tablasAux.addCell(cSubblock);
            tablaTitle.addCell(cSubblock);
          }
          if(lsTitle != null && !lsTitle.trim().equals(""))
          {
            p.setAlignment(Paragraph.ALIGN_CENTER);
            p.add(new Phrase(lsTitle+"\n\n", FontFactory.getFont(FontFactory.COURIER,12,Font.BOLD,Color.BLACK)));  

            celda = new Cell(p);
            celda.setBorder(Cell.NO_BORDER);
            celda.setVerticalAlignment(Cell.ALIGN_CENTER);
            celda.setHorizontalAlignment(Cell.ALIGN_CENTER);
            tablasAux.addCell(celda);
            tablaTitle.addCell(celda);    
                            
            p = new Paragraph();
          }
          else
          {
            p.setAlignment(Paragraph.ALIGN_CENTER);
            p.add(new Phrase("\n", FontFactory.getFont(FontFactory.COURIER,6,Font.BOLD,Color.BLACK)));  

            celda = new Cell(p);
            celda.setBorder(Cell.NO_BORDER);
            celda.setVerticalAlignment(Cell.ALIGN_CENTER);
            celda.setHorizontalAlignment(Cell.ALIGN_CENTER);
            tablasAux.addCell(celda);
            tablaTitle.addCell(celda);
                              
            p = new Paragraph();                 
          }            
          p.add(new Phrase("\n\n ", FontFactory.getFont(FontFactory.COURIER,10,Font.NORMAL,Color.BLACK)));
          celda = new Cell(p);
          celda.setBorder(Cell.NO_BORDER);
          celda.setVerticalAlignment(Cell.ALIGN_CENTER);
          tablasAux.addCell(celda);
          p = new Paragraph();
          if(pdfWriter.fitsPage(tablasAux) == false)
          {
            document.newPage();
          }
          iNumberPage = pdfWriter.getPageNumber();
          document.add(tablaTitle);
          document.add(tabla);                    
          if(lPr != -1 && lN != -1)
          {
            String lsLabel = "";
            String lsMisure = "";
            if(lN == 1)
            {
              lsMisure = bundle.getString("Measure");
            }
            else
            {
              lsMisure = bundle.getString("Measures");
            }
            if(lPr == 1)
            {
              lsLabel = bundle.getString("AlDia");
            }
            else if(lPr == 7)
            {
              lsLabel = bundle.getString("AlaSemana");
            }
            else if(lPr == 30)                
            {
              lsLabel = bundle.getString("AlMes");
            }
            else if(lPr == 365)                  
            {
              lsLabel = bundle.getString("AlAnyo");
            }
            lsLabel = "\""+lN+" "+lsMisure+" "+lsLabel+"\"";
              
            p.setAlignment(Paragraph.ALIGN_CENTER);
            p.add(new Phrase(lsLabel, FontFactory.getFont(FontFactory.COURIER,6,Font.NORMAL,Color.BLACK)));
            document.add(p);
            p = new Paragraph();
          }
        }
                
        // Comprobación para incluir las formulas calculadas del item
        if (bFormConst == true)
        {
          // The formula table is added only when the item's table was shown and the formula table
          // has more than one row, since size() counts rows.
          if(  (!bExclVacias || bHasData ) && tablaCalculadas.size() > 1 ) {
              // Formulas calculadas 
              p = new Paragraph();
              p.setAlignment(Paragraph.ALIGN_CENTER);
              p.add(new Phrase("\n", FontFactory.getFont(FontFactory.COURIER, 12, Font.BOLD, Color.BLACK)));
                document.add(p);
                p = new Paragraph();
              document.add(tablaCalculadas);
          }
        }
        // Ending on the page stored in iLastGraphPage clears bSoloGraficos.
        if(iLastGraphPage == pdfWriter.getPageNumber())
        {
          bSoloGraficos = false;
        }
      }// else
    }
    return iNumberPage;
  }// fin createTable();
}
