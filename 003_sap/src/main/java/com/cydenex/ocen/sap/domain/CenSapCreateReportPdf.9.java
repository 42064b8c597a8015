package com.cydenex.ocen.sap.domain;
import com.lowagie.text.Cell;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.ImgTemplate;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.sap.helper.CenSapReportHelper;
import com.cydenex.ocen.sap.persistence.CensapTemplateItem;
import com.cydenex.ocen.sap.persistence.CensapTemplateItemColumn;
import com.cydenex.ocen.sap.persistence.CensapTemplatesReport;
import com.cydenex.ocen.util.bundle.CenResourceBundle;
import isf.servlets.Request;
import isf.util.log.Log;

import java.awt.Color;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Keeps error text and page state across calls to createGraphic, so one instance serves one
 * report.
 */
public class CenSapCreateReportPdf
{
    private int diagramaType;
    private int diagramaEvent;

    private int iLastGraphPage = 0;
    private boolean bExcepciones = false;
    private String sExcepciones = null;
    private boolean bSoloGraficos = false;


	/**
	 * Genera el grafico de un item de plantilla y lo incluye en el documento.
	 *
	 * @param dFIniGraph : Date - Fecha de inicio a partir de la cual se cogen valores
	 * @param dFFinGraph : Date - Fecha de fin hasta la cual se cogen valores
	 * @return int - El numero de pagina en la que se incluye el grafico
	 */
	private int createGraphic(Document oDocOriginal, Connection conn, ResourceBundle r,
    		CensapTemplateItem refItem, PdfWriter ppdfw, Request rq, Date dFIniGraph,
    		Date dFFinGraph , long lTypeTemplate, CensapTemplatesReport refTempReport,
            double douAnchoLinea, ArrayList alCodsValidacion, boolean bFreq,
            Cell cSubblock, int iNumberOfPage, long lTimeZoneNode)
	throws Exception
	{
        int iNumberPage = iNumberOfPage;

		CensapTemplateItemColumn refItemColumn = null;
        String lsTitle = refItem.getTitle();

        CenbdmMedidas refMedida = null;
        // -1 marks that periodo or medicionesPer is unset.
        long lPr = -1, lN = -1;
        double dIncT = -1;
        boolean bDecadale = false;
        String lsLabelGraphic = "";

        if (!refItem.isNullPeriodo()) lPr = refItem.getPeriodo();
        if (!refItem.isNullMedicionesPer()) lN = refItem.getMedicionesPer();
        // Interval per measurement. For example, lPr 7 and lN 14 give 0.5. Stays -1 when either
        // value is unset. An lN of 0 gives Infinity in double division, not an exception.
        if (lPr != -1 && lN != -1) dIncT = (double)lPr / (double)lN;

        Log.getInstance().trace("createGraphic -->  dFIniGraph: " + dFIniGraph + " dFFinGraph: " + dFFinGraph);
        // Query bounds are moved to server time before any series is read. They are converted back
        // only after every column is loaded.
        dFIniGraph = CenBdiTimeZoneHelper.getInstance().convertToServerDateByIdTimeZone(dFIniGraph,lTimeZoneNode);
        dFFinGraph = CenBdiTimeZoneHelper.getInstance().convertToServerDateByIdTimeZone(dFFinGraph,lTimeZoneNode);
        Log.getInstance().trace("createGraphic TZ Ref -->  dFIniGraph: " + dFIniGraph + " dFFinGraph: " + dFFinGraph);

    	//recuperamos las columnas del item
        Vector vItemColumn = CensapTemplateItemColumn.search(conn, "id_item = "+refItem.getIdItem(),
                                                             "id_item_column");
	    // With no columns, nothing is added to the document and the incoming page number is
	    // returned.
	    if( (vItemColumn != null) && (!vItemColumn.isEmpty()) ){

            String strEndLabel[] = new String[3];
            //Vector de listas de valores
    	    Vector vDatesSeries = new Vector();
    	    Vector vValuesSeries = new Vector();
    	    Vector vDatesResSeries = new Vector();
    	    Vector vValuesResSeries = new Vector();
    	    Vector vOrigDatSeries = new Vector();
    	    Vector vOrigValSeries = new Vector();
    	    Vector vMeasuresSeries = new Vector();

            for(int col=0;col<vItemColumn.size();col++) {
                refItemColumn = (CensapTemplateItemColumn)vItemColumn.get(col);
                Vector vDate = new Vector();
                Vector vValue = new Vector();
                Vector vDateRes = new Vector();
                Vector vValueRes = new Vector();
                Vector vOrigDat = new Vector();
                Vector vOrigVal = new Vector();
                refMedida = null;
                //Comprobamos que la medida es correcta
              	refMedida = CenbdmMedidas.read(conn, new Long(refItemColumn.getMeasureCode()));
              if (refMedida == null) {
                  String[] sArguments = {
                                        refItem.getName(),
                                        String.valueOf(col + 1)};
                    // bExcepciones and sExcepciones are instance fields and are never reset here.
                    // Once one measure is missing, later columns and later calls only collect
                    // messages and draw nothing. The heading is written once, and each missing
                    // measure adds one line.
                    if (!bExcepciones) {
                        bExcepciones = true;
                        sExcepciones = r.getString("ErrorGenerateReport") +
                            "<BR>" + "<BR>";
                        sExcepciones += (r.getString("ErrorEliminate"));
                    }
                    sExcepciones += (("<BR>") + (((CenResourceBundle) (Object) r).getString("ErrorReportMain", sArguments)));
                  }
                  //De igual forma, compobamos la medida de reserva
                  if((!refItemColumn.isNullReservMeasure())&&
                     (!refItemColumn.getReservMeasure().equals("-2"))){
                    // A reserve code of "-2" is not checked for existence.
                    refMedida = null;
              	  refMedida = CenbdmMedidas.read(conn, new Long(refItemColumn.getReservMeasure()));
                  if (refMedida == null) {
                      String[] sArguments = {
                                            refItem.getName(),
                                            String.valueOf(col + 1)};
                        if (!bExcepciones) {
                            bExcepciones = true;
                            sExcepciones = r.getString("ErrorGenerateReport") +
                                "<BR>" + "<BR>";
                            sExcepciones += (r.getString("ErrorEliminate"));
                        }
                        sExcepciones += (("<BR>") + (((CenResourceBundle) (Object) r).getString("ErrorReportReserv", sArguments)));
                      }
                  }
                  //Si no hay excepciones, generamos las series de datos
                  if(!bExcepciones){
                    //Recuperamos los valores de las columnas
                    if (refItemColumn.getGraphType() != 2L) {
                        // Skipped once any error has been recorded, so the series vectors stay
                        // aligned with vItemColumn whenever a graph is drawn.
                        CenSapReportHelper.getMeasuresForGraphic(conn,rq, refItemColumn,dFIniGraph,
                                                           dFFinGraph, vDate,vValue,refTempReport,
                                                           false,vOrigDat,vOrigVal,alCodsValidacion,
                                                           false, bFreq, dIncT);
                        //Recuperamos los valores de la reserva
                        CenSapReportHelper.processReservMeasure(conn, rq,refItemColumn,
                        		refTempReport,dFIniGraph,dFFinGraph,vDate,vValue, vDateRes,vValueRes,
                        		vOrigDat,vOrigVal, alCodsValidacion);

                    Vector vDateAux = null;
                    Vector vValueAux = null;

                    //La serie de reserva pasa a ser una copia de la principal
                    vDateAux = vDateRes;
                    vValueAux = vValueRes;
                    vDateRes = (Vector)vDate.clone();
                    vValueRes = (Vector)vValue.clone();
                    //Donde la reserva tiene valor, lo quitamos de la serie principal
                    for (int iContMed = 0; iContMed < vValueAux.size(); iContMed++) {
                        if (vValueAux.get(iContMed) != null) {
                            // Every reserve date that carries a value must also appear in vDate.
                            // Otherwise indexOf returns -1 and the set call below throws. Only the
                            // first date that compares equal is cleared.
                            int iPos = vDate.indexOf(vDateAux.get(iContMed));
                            vValue.set(iPos,null);
                        }
                    }
                    //Recorremos el vector
                    for (int iContMed = 0; iContMed < vValueRes.size(); iContMed++) {
                        //Si tenemos una medida, comprobamos la anterior y posterior
                        if (vValue.get(iContMed) != null) {
                            if (iContMed+1 < vValueRes.size()) {
                                if (vValue.get(iContMed+1) != null) {
                                    if (iContMed-1 >= 0) {
                                        if (vValue.get(iContMed-1) != null) {
                                            vValueRes.set(iContMed, null);
                                        } else {
                                            if (vValueRes.get(iContMed-1) == null) {
                                                vValueRes.set(iContMed, null);
                                            }
                                        }
                                    } else {
                                        vValueRes.set(iContMed, null);
                                    }
                                } else {
                                    if (iContMed-1 >= 0) {
                                        if (vValue.get(iContMed-1) != null) {
                                            if (vValueRes.get(iContMed+1) == null) {
                                                vValueRes.set(iContMed, null);
                                            }
                                        } else {
                                            if (vValueRes != null) {
                                                if (vValueRes.get(iContMed+1) == null) {
                                                    if (vValueRes.get(iContMed-1) == null) {
                                                        vValueRes.set(iContMed, null);
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        if (vValueRes.get(iContMed+1) == null) {
                                            vValueRes.set(iContMed, null);
                                        }
                                    }
                                }
                            } else {
                                if (iContMed-1 >= 0) {
                                    if (vValue.get(iContMed-1) != null) {
                                        vValueRes.set(iContMed, null);
                                    } else {
                                        if (vValueRes.get(iContMed-1) == null) {
                                            vValueRes.set(iContMed, null);
                                        }
                                    }
                                } else {
                                    vValueRes.set(iContMed, null);
                                }
                            }
                        }
                    }
                    } else {
                        // Graph type 2 reads main and reserve directly, with no merging, and never
                        // shows the frequency label.
                        bDecadale = true;
                        CenSapReportHelper.getMeasuresForGraphic(conn,rq, refItemColumn,dFIniGraph,
                                dFFinGraph, vDate,vValue,refTempReport,
                                false,vOrigDat,vOrigVal, alCodsValidacion, true, bFreq, dIncT);
                        // Here any non-null reserve is read, without the "-2" test used for the
                        // existence check. Its original dates and values go to vectors that are
                        // thrown away.
                        if (!refItemColumn.isNullReservMeasure()){
                            Vector vTempA = new Vector();
                            Vector vTempB = new Vector();
                            CenSapReportHelper.getMeasuresForGraphic(conn,rq,refItemColumn,dFIniGraph,
                                  dFFinGraph, vDateRes,vValueRes,refTempReport, true,vTempA,vTempB,
                                  alCodsValidacion, true, bFreq, dIncT);
                        }
                    }

                    //Asignamos todo a los vectores
                    vDatesSeries.add(vDate);
                    // Every series vector gets exactly one entry per column, in column order.
                    // getGraphic relies on matching indexes.
                    vValuesSeries.add(vValue);
                    vDatesResSeries.add(vDateRes);
                    vValuesResSeries.add(vValueRes);
                    vOrigDatSeries.add(vOrigDat);
                    vOrigValSeries.add(vOrigVal);

                    String lsMeasure = refItemColumn.getHeader();
                    // A missing header becomes an empty name, so each column still gets one entry.
                    if( lsMeasure == null ) lsMeasure = "";
                    vMeasuresSeries.add( lsMeasure );
                  }
            }
                  // Nothing is drawn if this or any earlier call recorded an error.
                  if (!bExcepciones) {
                    Vector vEndLabel = new Vector();
                    PdfTemplate     tp = null, tpsin = null;
                    Vector vTemplate = null;
                    ImgTemplate im = null;
                    boolean bDrawWithScale = true;

                    // The data was queried with server-time bounds, and the axis and dates are
                    // drawn in the node's time zone, so this conversion must follow all queries.
                    // Converting dates in place is correct only because vDateRes is a separate
                    // Vector from vDate (it is a clone or a fresh vector). If both shared one
                    // Vector, its dates would be shifted twice.
                    dFIniGraph = CenBdiTimeZoneHelper.getInstance().convertToClientDateByIdTimeZone(dFIniGraph, lTimeZoneNode);
                    dFFinGraph = CenBdiTimeZoneHelper.getInstance().convertToClientDateByIdTimeZone(dFFinGraph, lTimeZoneNode);
                    Log.getInstance().trace("createGraphic --> TZ Nodo --> dFIniGraph: " + dFIniGraph + " dFFinGraph: " + dFFinGraph);
                    //no hay excepciones: pasamos las fechas de las series a la zona horaria del nodo y obtenemos el dibujo
                    for(int i=0; i<vDatesSeries.size();i++){
                        Vector vDateAux = (Vector)vDatesSeries.get(i);
                        for(int j=0; j<vDateAux.size();j++){
                           vDateAux.set(j,CenBdiTimeZoneHelper.getInstance().convertToClientDateByIdTimeZone((Date)vDateAux.get(j),
                                                                    lTimeZoneNode));
                        }
                        vDatesSeries.set(i,vDateAux);
                    }
                    for(int i=0; i<vDatesResSeries.size();i++){
                        Vector vDateAux = (Vector)vDatesResSeries.get(i);
                        for(int j=0; j<vDateAux.size();j++){
                           vDateAux.set(j,CenBdiTimeZoneHelper.getInstance().convertToClientDateByIdTimeZone((Date)vDateAux.get(j),
                                                                    lTimeZoneNode));
                        }
                        vDatesResSeries.set(i,vDateAux);
                    }

                    vTemplate = CenSapReportHelper.getGraphic(conn, lsTitle,
                                   vMeasuresSeries,
                                   vDatesSeries,
                                   vValuesSeries,
                                   vItemColumn,
                                   vItemColumn.size(),
                                   refItem,
                                   vDatesResSeries,
                                   vValuesResSeries,
                                   vEndLabel, lTypeTemplate, douAnchoLinea,
                                   dFIniGraph, dFFinGraph, ppdfw, r);
                    // getGraphic must return the template with scale at index 0 and the one
                    // without at index 1.
                    tp = (PdfTemplate)vTemplate.get(0);
                    tpsin = (PdfTemplate)vTemplate.get(1);

                    //Comprobamos si el grafico se dibuja con o sin escala
                    if ((lTypeTemplate == this.diagramaType)||(lTypeTemplate == this.diagramaEvent)) {
                        // The template without scale is used only for diagram or event templates,
                        // when the previous graph ended on the current page and a page break has
                        // already been forced for graphs. Every other case uses the template with
                        // scale.
                        if ((iLastGraphPage != ppdfw.getPageNumber()) || (bSoloGraficos == false)) {
                            bDrawWithScale = true;
                            im = new ImgTemplate(tp);
                        } else {
                            bDrawWithScale = false;
                            im = new ImgTemplate(tpsin);
                        }
                    } else {
                        bDrawWithScale = true;
                        im = new ImgTemplate(tp);
                    }

                     // getGraphic must put at least one element in vEndLabel, or this get throws.
                     strEndLabel[0] = (String)vEndLabel.get(0);

                    if ((lTypeTemplate != this.diagramaType) && (lTypeTemplate != this.diagramaEvent)) {
                      // Templates other than diagram or event are turned before scaling.
                      im.setRotationDegrees(-270F);
                      im.rotate();
                    }

                      im.setOriginalType(35);
                      im.setIndentationLeft(0.0F);
                      im.setIndentationRight(0.0F);
                      im.setAlignment(0);

                    Table tablas = null;
  				  //insertamos el grafico en una tabla de PDF
                        tablas = new Table(1);
              	        //tabla [1] Tabla: anchura y bordes
                        tablas.setWidth(100);
  			          tablas.setBorder(0);
  			          tablas.setBorderWidth(0F);
  			          tablas.disableBorderSide(1);
                        tablas.disableBorderSide(2);
                        Cell[] celda = new Cell[1];
                        // Keeps the table from being split across pages, so the fitsPage checks
                        // decide where it goes.
                        tablas.setTableFitsPage(true);

                        // The subblock cell comes first, so it always sits on the same page as its
                        // graph.
                        if (cSubblock != null) {
                            tablas.addCell(cSubblock);
                        }
  		      	  //tabla [3] Incluimos el Item con la imagen del gráfico en la tabla
                    im.setDpi(144, 144);
                    im.setInterpolation(true);

                    //personalizamos y cambiamos el tamaño del grafico
                    if ((lTypeTemplate == this.diagramaType) || (lTypeTemplate == this.diagramaEvent)) {
                        im.scalePercent(40,35);
                    } else {
                        im.scalePercent(32,28);
                    }

                       //Label superior
                       Paragraph p = new Paragraph();
                       p.setAlignment(Paragraph.ALIGN_CENTER);
                       if( (lsTitle != null) && !lsTitle.trim().equals("") )
                            p.add(new Phrase(lsTitle,
                                FontFactory.getFont("Courier", 10, Font.BOLD,
                                       Color.BLACK)));
                       celda[0] = new Cell(p);
                       celda[0].setBorder(0);
                       celda[0].setVerticalAlignment(Element.ALIGN_CENTER);
                       celda[0].setHorizontalAlignment(Element.ALIGN_CENTER);
                       tablas.addCell(celda[0]);

                       //Label inferior
                       if( (strEndLabel[0] != null) && !strEndLabel[0].trim().equals("") ){
                           celda[0] = new Cell(new Phrase(strEndLabel[0],
                               FontFactory.getFont("Courier", 5, Font.NORMAL,
                                      Color.BLACK)));
                           celda[0].setBorder(0);
                           celda[0].setVerticalAlignment(Element.ALIGN_CENTER);
                           celda[0].setHorizontalAlignment(Element.ALIGN_CENTER);
                           tablas.addCell(celda[0]);
                           }

                    //celda donde insertamos la imagen
                    Log.getInstance().trace("------------>Gráfico:"+lsTitle+ " > " + im.getWidth() + " - " + im.getHeight());
                    celda[0] = new Cell(im);
                    celda[0].setBorder(Cell.RIGHT);
                    celda[0].setBorderWidth(0.0F);
                    celda[0].setBorderColor(new java.awt.Color(255,255,255));
  			        celda[0].setVerticalAlignment(Element.ALIGN_CENTER);
  			        celda[0].setHorizontalAlignment(Element.ALIGN_LEFT);
  			        tablas.addCell(celda[0]);

                    //formateamos en la tabla general con posición a la izquierda
  			        if (tablas != null) {
  				        tablas.setAlignment(Element.ALIGN_LEFT);
  				        tablas.setBorderWidth(0F);
  				        tablas.disableBorderSide(1);
                        tablas.disableBorderSide(2);
                        // Without a title the table is offset by 4 instead of 0.
                        if( (lsTitle != null) && !lsTitle.trim().equals("") )
                            tablas.setOffset( 0 );
                        else tablas.setOffset( 4 );
                    }

                  // The frequency label requires both periodo and medicionesPer. For example, lN 2
                  // and lPr 7 give the quoted text 2 plus the Measures and AlaSemana strings.
                  if ((lPr != -1) && (lN != -1) && (!bDecadale)) {
                      //Label superior especial
                      String lsMisure = "";
                      // The singular text is used only for exactly one measurement.
                      if( lN == 1 ) lsMisure = r.getString("Measure");
                      else lsMisure = r.getString("Measures");
                      // A period other than 1, 7, 30 or 365 leaves the period text empty, but the
                      // label is still added.
                      if (lPr == 1) {
                          lsLabelGraphic = r.getString("AlDia");
                      } else {
                          if (lPr == 7) {
                              lsLabelGraphic = r.getString("AlaSemana");
                          } else {
                              if (lPr == 30) {
                                  lsLabelGraphic = r.getString("AlMes");
                              } else {
                                  if (lPr == 365) {
                                      lsLabelGraphic = r.getString("AlAnyo");
                                  }
                              }
                          }
                      }
                      lsLabelGraphic = "\""+lN+" "+lsMisure+" "+lsLabelGraphic+"\"";
                      p = new Paragraph();
                      p.setAlignment(Paragraph.ALIGN_CENTER);
                      p.add(new Phrase(lsLabelGraphic,
                          FontFactory.getFont("Courier", 6, Font.NORMAL,
                                 Color.BLACK)));
                      celda[0] = new Cell(p);
                    celda[0].setBorder(0);
                    celda[0].setVerticalAlignment(Element.ALIGN_CENTER);
                    celda[0].setHorizontalAlignment(Element.ALIGN_CENTER);
                    tablas.addCell(celda[0]);
                      p = new Paragraph();
                  }

                      // Checked with a margin of 5 against the space left on the current page.
                      boolean bCab = ppdfw.fitsPage(tablas, 5);

                      //Si el grafico sin escala no cabe, se vuelve a montar la tabla con la escala
                      if ((!bDrawWithScale) && (!bCab)) {
                          im = new ImgTemplate(tp);

                          if ((lTypeTemplate != this.diagramaType) &&
                              (lTypeTemplate != this.diagramaEvent)) {
                              im.setRotationDegrees(-270F);
                              im.rotate();
                          }

                          im.setOriginalType(35);
                          im.setIndentationLeft(0.0F);
                          im.setIndentationRight(0.0F);
                          im.setAlignment(0);

                          tablas = null;
                              // This rebuild repeats the table built above step by step. Any
                              // change to sizes, labels or borders must be made in both places.
                              tablas = new Table(1);
                              //tabla [1] Tabla: anchura y bordes
                              tablas.setWidth(100);
                              tablas.setBorder(0);
                              tablas.setBorderWidth(0F);
                              tablas.disableBorderSide(1);
                              tablas.disableBorderSide(2);
                              celda = new Cell[1];
                              tablas.setTableFitsPage(true);

                              if (cSubblock != null) {
                                  tablas.addCell(cSubblock);
                              }
                          //tabla [3] Incluimos el Item con la imagen del gráfico en la tabla
                          im.setDpi(144, 144);
                          im.setInterpolation(true);

                          //personalizamos y cambiamos el tamaño del grafico
                          if ((lTypeTemplate == this.diagramaType) ||
                              (lTypeTemplate == this.diagramaEvent)) {
                              im.scalePercent(40, 35);
                          } else {
                              im.scalePercent(32, 28);
                          }

                          //Label superior
                          p = new Paragraph();
                          p.setAlignment(Paragraph.ALIGN_CENTER);
                          if ((lsTitle != null) && !lsTitle.trim().equals("")) {
                              p.add(new Phrase(lsTitle,
                                               FontFactory.getFont("Courier", 10,
                                      Font.BOLD,
                                      Color.BLACK)));
                          }
                          celda[0] = new Cell(p);
                          celda[0].setBorder(0);
                          celda[0].setVerticalAlignment(Element.ALIGN_CENTER);
                          celda[0].setHorizontalAlignment(Element.ALIGN_CENTER);
                          tablas.addCell(celda[0]);

                          //Label inferior
                          if ((strEndLabel[0] != null) &&
                              !strEndLabel[0].trim().equals("")) {
                              celda[0] = new Cell(new Phrase(strEndLabel[0],
                                      FontFactory.getFont("Courier", 5,
                                      Font.NORMAL,
                                      Color.BLACK)));
                              celda[0].setBorder(0);
                              celda[0].setVerticalAlignment(Element.ALIGN_CENTER);
                              celda[0].setHorizontalAlignment(Element.ALIGN_CENTER);
                              tablas.addCell(celda[0]);
                          }

                          //celda donde insertamos la imagen
                          Log.getInstance().trace("------------>Gráfico:" +
                                                  lsTitle + " > " + im.getWidth() +
                                                  " - " + im.getHeight());
                          celda[0] = new Cell(im);
                          celda[0].setBorder(Cell.RIGHT);
                          celda[0].setBorderWidth(0.0F);
                          celda[0].setBorderColor(new java.awt.Color(255, 255, 255));
                          celda[0].setVerticalAlignment(Element.ALIGN_CENTER);
                          celda[0].setHorizontalAlignment(Element.ALIGN_LEFT);
                          tablas.addCell(celda[0]);

                          //formateamos en la tabla general con posición a la izquierda
                          if (tablas != null) {
                              tablas.setAlignment(Element.ALIGN_LEFT);
                              tablas.setBorderWidth(0F);
                              tablas.disableBorderSide(1);
                              tablas.disableBorderSide(2);
                              if ((lsTitle != null) && !lsTitle.trim().equals("")) {
                                  tablas.setOffset(0);
                              } else {
                                  tablas.setOffset(4);
                              }
                          }

                          // Unlike the first build, this label is added only when bFreq is set.
                          if ((bFreq) &&
                              (lPr != -1) && (lN != -1) && (!bDecadale)) {
                              p = new Paragraph();
                              p.setAlignment(Paragraph.ALIGN_CENTER);
                              p.add(new Phrase(lsLabelGraphic,
                                               FontFactory.getFont("Courier", 6,
                                      Font.NORMAL,
                                      Color.BLACK)));
                              celda[0] = new Cell(p);
                              celda[0].setBorder(0);
                              celda[0].setVerticalAlignment(Element.ALIGN_CENTER);
                              celda[0].setHorizontalAlignment(Element.ALIGN_CENTER);
                              tablas.addCell(celda[0]);
                              p = new Paragraph();
                          }
                          // bSoloGraficos is set only after a forced page break. From then on, a
                          // graph that follows on the same page may be drawn without scale.
                          if (!ppdfw.fitsPage(tablas, 5)) {
                              oDocOriginal.newPage();
                              bSoloGraficos = true;
                          }
                      } else {
                          if (bDrawWithScale) {
                              if (!ppdfw.fitsPage(tablas, 5)) {
                                  oDocOriginal.newPage();
                                  bSoloGraficos = true;
                              }
                          }
                      }
			        //tabla [4] se incluye la tabla en el documento
                  iNumberPage = ppdfw.getPageNumber();
                  oDocOriginal.add(tablas);
                  // Recorded after add, so it is the page where this graph ends. The next call
                  // compares it to decide on drawing without scale.
                  iLastGraphPage = ppdfw.getPageNumber();

                   im = null;
                    }
	    }

	    // Returns iNumberOfPage unchanged when there are no columns or errors stopped drawing.
	    return iNumberPage;
  }

}
