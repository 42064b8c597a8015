package com.cydenex.ocen.sap.domain;
import com.lowagie.text.Cell;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfWriter;
import com.cydenex.ocen.sap.helper.CenSapReportHelper;
import com.cydenex.ocen.sap.persistence.CensapTemplateConfig;
import com.cydenex.ocen.sap.persistence.CensapTemplateItem;
import com.cydenex.ocen.sap.persistence.CensapTemplatesReport;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import isf.servlets.Request;
import isf.util.log.Log;

import java.awt.Color;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Builds PDF report content with iText: the file name, the page header and the per-item elements.
 */
public class CenSapCreateReportPdf extends Object {

	private int tipoImagen;
	private int tipoTabla;
	private int tipoAnotacion;
	private int tipoTexto;
	private int tipoCaract;
	private int tipoGrafico;

	private int diagramaType;
	private int bolletinoType;
	private int monografiaType;
	private int eventType;
	private int diagramaEvent;


	/**
	 * Builds the output file name from the template configuration, the end date and the report
	 * type. Database errors are rethrown as CenBusinessRuleException with code -100.
	 */
	private String getDocName(Connection conn, ResourceBundle bundle,
			  long lIdNode, long lIdTemplate,
			  long lTypeTemplate, String strStructure,
			  String sNumRevision, Date dfFin, long lReg, boolean lbGenRecYear) throws CenBusinessRuleException{

		String strName = "";
		String strMonth="";
		String strYear="";
		String strStruct=strStructure;
		int iMonth = -1;
		int iYear = -1;
		int iDay = -1;
		Calendar calFin = Calendar.getInstance();
		calFin.setTime(dfFin);

		// Calendar.MONTH is zero-based, so March (2) becomes 3. Day and month are padded to two
		// digits, e.g. "03" and "05".
		iMonth = calFin.get(Calendar.MONTH) + 1;
		iYear = calFin.get(Calendar.YEAR);
		iDay = calFin.get(Calendar.DAY_OF_MONTH);
		String strDay = String.valueOf(calFin.get(Calendar.DAY_OF_MONTH));
		if(iDay < 10){
		  strDay = "0" + strDay;
		}
		strMonth = String.valueOf(iMonth);
		if(iMonth < 10) {
		  strMonth = "0" + strMonth;
		}

		strYear = String.valueOf(iYear);

		if (strStruct  == null){
			strStruct = "";
		}

		//Se recupera el valor del elemento que formara parte del nombre.
		CensapTemplateConfig config = null;
		CensapTemplatesReport report = null;
		Vector vTemplateConfig = null;
		String sCon = null;
		String sNarchSub = null;
		String sNomElem2 = null;
		String sNomElem3 = null;
		String sNomElem4 = null;
		String sNomElem5 = null;
		StringBuffer sbName = null;
		StringBuffer sbStruct = null;

		try {
			sbStruct = new StringBuffer();
			sbName = new StringBuffer();
			report = CensapTemplatesReport.read(conn, lIdTemplate);
			vTemplateConfig = new Vector();
			//Estructura condicion
			sCon = "ID_TEMPLATE = " + lIdTemplate;
			vTemplateConfig = CensapTemplateConfig.search(conn, sCon, null);

			// The last config row with a given name wins. "cod" is resolved through the node's
			// technical characteristic unless it is empty or "-2". A null result becomes "".
			for(int i = 0; i < vTemplateConfig.size(); i++){
				config = (CensapTemplateConfig)(vTemplateConfig.get(i));
				if (config.getName().equals("cod")){
					sNarchSub = config.getTextElement();
					if((sNarchSub != null) && (!sNarchSub.equals("")) && (!sNarchSub.equals("-2"))){
						sNarchSub = CenSapReportHelper.getTechnicalChar(conn, sNarchSub,
																		lIdNode,
																		bundle);
					}

					if(sNarchSub == null){
						sNarchSub ="";
					}
				}

				if (config.getName().equals("nom_elem2")){
					sNomElem2 = config.getTextElement();
				}
				if (config.getName().equals("nom_elem3")){
					sNomElem3 = config.getTextElement();
				}
				if (config.getName().equals("nom_elem4")){
					sNomElem4 = config.getTextElement();
				}
				if (config.getName().equals("nom_elem5")){
					sNomElem5 = config.getTextElement();
				}

			}//end for

			// Non-blank nom_elem2..5 values are appended in fixed order, each after a '-', e.g.
			// structure "A" with nom_elem2 "B" and nom_elem4 "C" gives "A-B-C". Blank ones add
			// nothing, not even the '-'.
			sbStruct.append(strStruct);
			
			if ((sNomElem2 != null) && (sNomElem2.trim().length() > 0)){
				sbStruct.append('-');
				sbStruct.append(sNomElem2);
			}

			if ((sNomElem3 != null) && (sNomElem3.trim().length() > 0)){
				sbStruct.append('-');
				sbStruct.append(sNomElem3);
			}

			if ((sNomElem4 != null) && (sNomElem4.trim().length() > 0)){
				sbStruct.append('-');
				sbStruct.append(sNomElem4);
			}

			if ((sNomElem5 != null) && (sNomElem5.trim().length() > 0)){
				sbStruct.append('-');
				sbStruct.append(sNomElem5);
			}

			strStruct = sbStruct.toString();

			// Each template type builds "_" + structure, then "." + cod unless cod is "-2", then a
			// space and a bundle label. Subtype 2 selects the internal labels, any other subtype
			// the "Uff" labels. A type matching none of the branches leaves the name empty.
			if  (lTypeTemplate == diagramaType){
				if (sNarchSub.equals("-2")){
					sbName.append("_" + strStruct + " ");
				}else {
					sbName.append("_" + strStruct + "." + sNarchSub + " ");
				}

				if(report.getIdSubtypeTemplate() == 2){
					sbName.append(bundle.getString("DiagramaInterno") + " "  + strMonth + "." + strYear);
				} else {
					sbName.append(bundle.getString("DiagramaUfficiale") + " " + strMonth + "." + strYear);
				}
			}else if (lTypeTemplate == diagramaEvent){
				if (sNarchSub.equals("-2")){
					sbName.append("_" + strStruct + " ");
				}else {
					sbName.append("_" + strStruct + "." + sNarchSub + " ");
				}
				sbName.append(bundle.getString("DIAGRAM_EVENT_NAME") + " " + strDay + "." + strMonth + "." + strYear);
			}else if(lTypeTemplate == bolletinoType){
				if (sNarchSub.equals("-2")){
					sbName.append("_" + strStruct + " ");
				}else {
					sbName.append("_" + strStruct + "." + sNarchSub + " ");
				}
				// lReg 0 gives a monthly name ending "MM.YYYY". Otherwise only the year is used,
				// and lbGenRecYear picks the yearly or monthly register label.
				if (lReg==0){
				  if(report.getIdSubtypeTemplate() == 2){
					sbName.append(bundle.getString("BolInterno") + " "  + strMonth + "." + strYear);
				  } else {
					sbName.append(bundle.getString("BolUfficiale") + " " + strMonth + "." + strYear);
				  }
				}else{
				  if(lbGenRecYear){
					if(report.getIdSubtypeTemplate() == 2){
					  sbName.append(bundle.getString("RegAnniInt") + " " + strYear);
					} else {
					 sbName.append(bundle.getString("RegAnniUffi") + " " + strYear);
					}
				  }else{
				    if(report.getIdSubtypeTemplate() == 2){
					  sbName.append(bundle.getString("RegMesiInt") + " " + strYear);
					} else {
					  sbName.append(bundle.getString("RegMesiUffi") + " " + strYear);
					}
				  }
				}
			}else if(lTypeTemplate == monografiaType){
				if (sNarchSub.equals("-2")){
					sbName.append("_" + strStruct + " ");
				}else {
					sbName.append("_" + strStruct + "." + sNarchSub + " ");
				}

				if (lReg==0){
				  if(report.getIdSubtypeTemplate() == 2){
					sbName.append(bundle.getString("MonografiaInterna") + " Rev " + sNumRevision + " " + strMonth + "." + strYear);
				  } else {
					sbName.append(bundle.getString("MonografiaUfficiale") + " Rev " + sNumRevision + " " + strMonth + "." + strYear);
				  }
				}else{
				  if(report.getIdSubtypeTemplate() == 2){
					sbName.append(bundle.getString("MonografiaInterna") + " Rev " + sNumRevision + " " + strYear);
				  } else {
					sbName.append(bundle.getString("MonografiaUfficiale") + " Rev " + sNumRevision + " " + strYear);
				  }
				}
			}else if(lTypeTemplate == eventType){
				if (sNarchSub.equals("-2")){
					sbName.append("_" + strStruct + " ");
				}else {
					sbName.append("_" + strStruct + "." + sNarchSub + " ");
				}

				if (lReg==0){
				  if(report.getIdSubtypeTemplate() == 2){
					sbName.append(bundle.getString("EventoInterno") + " " + strMonth + "." + strYear);
				  } else {
					  sbName.append(bundle.getString("EventoUfficiale") + " " + strMonth + "." + strYear);
				  }
				}else{
					if(lbGenRecYear){
					  if(report.getIdSubtypeTemplate() == 2){
						sbName.append(bundle.getString("RegEventAnniInt") + " " + strYear);
					  } else {
					  sbName.append(bundle.getString("RegEventAnniUffi") + " " + strYear);
					  }
					}else{
					  if(report.getIdSubtypeTemplate() == 2){
						sbName.append(bundle.getString("RegEventMesiInt") + " " + strYear);
					  } else {
						sbName.append(bundle.getString("RegEventMesiUffi") + " " + strYear);
					  }
					}
				}
			}

			strName = sbName.toString();
			// The name is logged both before and after replacement so any substituted characters
			// can be seen.
			Log.getInstance().detail("File name [" + strName + "]");
			strName = replaceNoPermittedChars(strName);
			Log.getInstance().detail("File name [" + strName + "]");
			return strName;

		} catch (SQLException e) {
			 Log.getInstance().error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			 throw new CenBusinessRuleException(-100,
							"ErrorWhileOperatingDatabase",
							bundle.getString("ErrorWhileOperatingDatabase"),
							Exception_helper.getStackTrace(e));
		}


  }


  /**
   * Replaces no permitted characters.
   */
  private String replaceNoPermittedChars(String name){
	// Replaces tab and the characters \ / : * " < > | ? with '_' so the name can be used as a file
	// name, e.g. "_A/B" becomes "_A_B". Spaces and dots are kept.
	String replacedName = null;
	replacedName = name;
	replacedName = replacedName.replace('\t', '_');
	replacedName = replacedName.replace('\\', '_');
	replacedName = replacedName.replace('/', '_');
	replacedName = replacedName.replace(':', '_');
	replacedName = replacedName.replace('*', '_');
	replacedName = replacedName.replace('"', '_');
	replacedName = replacedName.replace('<', '_');
	replacedName = replacedName.replace('>', '_');
	replacedName = replacedName.replace('|', '_');
	replacedName = replacedName.replace('?', '_');
	return replacedName;
  }

  /**
   * creates header
   */
  private EndPage createHeader(Document document,
							   String elem, String month, String year, Image imagen, long lReportType,
							   PdfWriter pdfWriter, boolean lGenRecYear, int iNumPage, boolean bGraphics,
							   String sBlock, int iDifIndex, ResourceBundle bundle)
										throws Exception{
	  String lsMes;
	  document.add(new Phrase("", FontFactory.getFont(FontFactory.COURIER, 8, Font.NORMAL, Color.BLACK)));
	  lsMes = "";
	  // month must be empty or at least three characters long. Only its first three characters are
	  // kept and the year is joined with no separator, e.g. "Marzo" and "2010" give "Mar2010".
	  if(month.length() > 0){
	  	lsMes = month.substring(0,3) + year;
	  }

	  // The page number is read once, at creation time, so the handler keeps the page on which
	  // this header was set.
	  EndPage finPag = new EndPage(imagen, elem, lsMes, pdfWriter.getPageNumber(), lReportType, lGenRecYear, iNumPage, bGraphics, sBlock, iDifIndex, bundle);
	  try{
		  try
		  {
			 // iText chains page events: setting one while another is registered makes both fire.
			 // Clearing it first leaves the new EndPage as the only handler, so an earlier header
			 // or footer is not drawn again on later pages.
			 pdfWriter.setPageEvent(null);
			 pdfWriter.setPageEvent(finPag);
	      }
		  catch (Exception ex){
			throw ex;
		  }
    	} catch (Throwable e){
    		return finPag;
    	}
    
		return finPag;
	}//createHeader


  /**
   * creates element
   * throws Exception
   */
  private int createElement(Document document,
  							Connection conn,
  							ResourceBundle bundle,
  							CensapTemplateItem refItem,
  							PdfWriter pdfWriter,
  							Request request,
  							Date fIni,
  							Date fFin,
  							Date dFIniGraph,
  							Date dFFinGraph,
  							long lTypeTemplate,
  							CensapTemplatesReport refTempReport,
  							double douAnchoLinea,
  							ArrayList alCodsValidacion,
  							boolean bExclVacias,
  							boolean[] todasVacias,
  							boolean bFreq,
  							boolean bFormConst,
  							Cell cSubblock,
  							long lTimeZoneNode)
  							throws Exception{
    // Dispatches one template item to the builder for its item type and returns the page count
    // that builder reports.
    int iNumberPage = 0;
    // These checks are independent ifs, not else-ifs. If two type fields held the same value, both
    // builders would run and the later result would be returned. If none match, 0 is returned.
    if(refItem.getIdItemType() == this.tipoImagen){
      iNumberPage = this.createImage(document,
				      			 conn,
				      			 bundle,
				      			 refItem,
				      			 pdfWriter,
				      			 lTypeTemplate,
				      			 cSubblock,
				      			 iNumberPage);
    }

    if(refItem.getIdItemType() == this.tipoTabla){

      iNumberPage = this.createTable(document,
									 conn,
		  				             bundle,
		  				             refItem,
		  				             pdfWriter,
		  				             request,
		  				             fIni,
		  				             fFin,
		  				             lTypeTemplate,
		  				             alCodsValidacion,
		  				             bExclVacias,
		  				             todasVacias,
		  				             bFreq,
		  				             bFormConst,
								     cSubblock,
								     iNumberPage,
								     lTimeZoneNode);

    }

    if (refItem.getIdItemType() == this.tipoAnotacion){
      iNumberPage = this.createAnnotation(document,
		      							 conn,
		      							 refItem,
		      							 pdfWriter,
		      							 fIni,
		      							 fFin,
		      							 cSubblock,
		      							 lTypeTemplate,
		      							 iNumberPage,
		      							 lTimeZoneNode);
    }

    if (refItem.getIdItemType() == this.tipoTexto){
      iNumberPage = this.createText(document,
		      						refItem,
		      						pdfWriter,
		      						cSubblock,
		      						iNumberPage);
    }

    if(refItem.getIdItemType() == this.tipoCaract){
      iNumberPage = this.createTechChar(document,
				      						conn,
				      						refItem,
				      						pdfWriter,
				      						cSubblock,
				      						iNumberPage,
				      						bundle);
    }
    if(refItem.getIdItemType() == this.tipoGrafico){
      // The graphic uses its own date range, dFIniGraph/dFFinGraph, not fIni/fFin; both are logged
      // around the call.
      Log.getInstance().trace("Antes de createGraphic: " + dFIniGraph + " - " + dFFinGraph);

      iNumberPage = this.createGraphic(document,
  									   conn, bundle,
  									   refItem,
  									   pdfWriter,
  									   request,
  									   dFIniGraph,
  									   dFFinGraph,
   									   lTypeTemplate,
   									   refTempReport,
    								   douAnchoLinea,
    								   alCodsValidacion,
   								       bFreq,
   								       cSubblock,
   								       iNumberPage,
   								       lTimeZoneNode);

      Log.getInstance().trace("Despues de createGraphic: " + dFIniGraph + " - " + dFFinGraph);
    }
    return iNumberPage;
  }


}
