/*
 * Runs as a command-line job that turns an XML unavailability request plus code lists passed as
 * arguments into an outbound unavailability message, and sends it through a SOAP stub only when
 * the configuration switch IND_SEND equals 1. main parses the arguments and the XML, builds a
 * request header bound to a pooled database connection, looks up the company id of the first node
 * code, and uses it to set the process-wide certificate and proxy properties and the sender id.
 * One of four builders fills the message, picked by the with-InGe or without-InGe request variant
 * and by the old or new message format. The builders resolve one UF code per node code, emit one
 * series per request register, and in the new format insert history rows that main later updates
 * with the reply. The node list, the code list and the history id list must line up by index with
 * the request registers; all results and errors reach the caller only as marker-delimited lines on
 * standard output.
 */
package com.cydenex.ocen.operacion.indisp_ws_new;

import com.cydenex.ocen.bdi.comun.helper.CenBdiBlockWebService;
import com.cydenex.ocen.bdi.funexp.helper.CenBdiSearchElementsHelper;
import com.cydenex.ocen.bdi.persistence.CenBdiSearchElementsData;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeConfParamHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeIndispHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIndispHist;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeIndispRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispSinIngeRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeIndispRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispSinIngeRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.StringReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.SimpleTimeZone;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Holds only static members: main drives one run, the builders assemble messages, two helpers run
 * named queries, and three helpers set JVM-wide TLS and proxy properties. No instance state is
 * kept; an instance is created only so the history rows can record this class name as the updating
 * program.
 */
public class SendIndispByWS {

    public static void main(String[] args) {
        ResourceBundle errorBundle = null; 
    	// The bundle is loaded outside the try block, so a failure here escapes main with no
    	// @@ERROR@@ line; every error text printed below is fetched from it by key.
    	errorBundle = ResourceBundle.getBundle ("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", new Locale ("ES", "es"));;


    	    	Pool		dbPool	= null;
    	    	Connection	conn	= null;
    	    	String	 DB		= null; 
    	        Vector vecDesc = null;
    	        DocumentBuilderFactory factory	= null;
    	     	DocumentBuilder builder			= null;
    	     	org.w3c.dom.Document document=null;
    	     	MensajeRestricciones mRest = null;
    	     	MensajeRestricciones2 mRest2 = null;
    	    	Reconocimiento rec = null;
    	    	Reconocimiento2 rec2 = null;    	    	
    	    	long lIndSend = 0;
    	    	String sIndisp = null;
    	    	String sOk = null;
    	    	String strOut = null;
    	    	// Records that the new message format was built, so the send step calls
    	    	// indispSujeto2 and reads a Reconocimiento2 reply instead of the old pair.
    	    	boolean booEnvio2 = false;
    	    	// True when the flag argument is "1"; it selects the without-InGe request class
    	    	// and, through it, the matching builder overloads.
    	    	boolean booSinInGe = false;

    	    	CenOpeRqHeaderData				header		= null;
    	    	CenOpeInGeIndispRequestDOMImpl   rqConInGe	= null;
    	    	CenOpeIndispSinIngeRequestDOMImpl   rqSinInGe	= null;
    	    	List vList = null;
    	    	CenopeIngeIndispHist indispHist = null;
    	    	
    	        try {
      	    	   	
    	        	System.out.println("SendIndispByWS Init ....");
    	        	// The profile name picks the database; the same name, together with the same
    	        	// tag, is needed again to hand the connection back in the finally block.
    	        	DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
    	        	
    	    		dbPool = Pool.getInstance ();
    	        	// If anything before or during this call fails, conn stays null and the
    	        	// finally block skips freeing it.
    	        	conn = dbPool.getConnection (DB, "SendIndispByWS");
    	        	
    	        	// The parser is built once and used for the single request document in
    	        	// args[3].
    	        	factory		= DocumentBuilderFactory.newInstance ();
    	        	// External entities are not resolved in the incoming request
    	        	factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    	        	factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    	        	factory.setExpandEntityReferences(false);
    	        	// Builder creation comes after the feature settings, because a DocumentBuilder
    	        	// takes its configuration from the factory at the moment it is created.
    	        	builder		= factory.newDocumentBuilder ();
    	        	
    	        	// Logs only the argument count; the flag position below depends on it.
    	        	_logInstance.trace("Número argumentos: " + args.length); 
    	        	
    	        	// Example: six arguments with args[5] = "1" select the without-InGe path; five
    	        	// arguments with args[4] = "1" do the same. Any other value, including "0",
    	        	// keeps the with-InGe path. With fewer than five arguments args[4] does not
    	        	// exist, and the ArrayIndexOutOfBoundsException is reported by the generic
    	        	// catch.
    	        	if (args.length == 6){
	    	        	if (args[5].equals("1")){
	    	        		booSinInGe = true;
	    	        	}
    	        	}  else if (args[4].equals("1")){
    	        		booSinInGe = true;
    	        	}

	    	    	// The request XML is passed inline as an argument string rather than as a
	    	    	// file; malformed text raises a parser exception that ends in the generic
	    	    	// catch.
	    	    	document = builder.parse( new InputSource( new StringReader (args[3])));
	    	    			    	        	
	    	    	// Each request variant is validated before the header is created, so a request
	    	    	// with missing mandatory fields stops here with an InvalidRequest-family
	    	    	// error.
	    	    	if (!booSinInGe){	
		    	        	rqConInGe = new CenOpeInGeIndispRequestDOMImpl(document);
		    	        	rqConInGe.validateMandatoryFields();
		    	        	
		    	        	// The header carries the request, the connection, the bundle and the
		    	        	// log; every lookup and builder below reads its connection, language
		    	        	// and country from it.
		    	        	header		=	new CenOpeRqHeaderData (rqConInGe, conn,errorBundle, _logInstance);    		    				    				    		
	    	    	}else{
	    	    		
		    	        	rqSinInGe = new CenOpeIndispSinIngeRequestDOMImpl(document);
		    	        	rqSinInGe.validateMandatoryFields();
		    	        	
		    	        	header		=	new CenOpeRqHeaderData (rqSinInGe, conn,errorBundle, _logInstance);    		    				    				    		
										    	    		
	    	    	}
	    		    // Configuration group 4L, key IND_SEND: only the first description counts. A
	    		    // non-numeric value throws NumberFormatException, and an empty result throws
	    		    // ArrayIndexOutOfBoundsException; both are reported by the generic catch.
	    		    vecDesc = CenOpeConfParamHelper.getParamDescs (header, 4L, "IND_SEND");	
	    		    lIndSend = Long.parseLong((String)vecDesc.elementAt(0));    		
	    	    	
	    		    String sIdCentral = null;
	    		    String sIdRemitente = null;
	    		    String sIdEmpresa = null;
	    		    	    		    		    
	    	    	// The first node code drives the central lookup, the company lookup and the
	    	    	// message identifier, so its position in args[0] matters.
	    	    	String sCodNodosAsociados = args[0];
	    	    	ArrayList listCodNodoAsociado = new ArrayList();
	    	    	
	    	    	// Drops the first and last characters when the value is longer than two.
	    	    	// Example: "[N1, N2]" becomes "N1, N2", which tokenises to "N1" and "N2" after
	    	    	// trimming. A value of two characters or fewer, such as "[]", is tokenised as
	    	    	// it stands.
	    	    	if (sCodNodosAsociados.length() > 2){
	    	    		sCodNodosAsociados = sCodNodosAsociados.substring(1, sCodNodosAsociados.length()-1);
	    	    	}
	    	    	
	    	    	StringTokenizer st1 = new StringTokenizer( sCodNodosAsociados, ",");
	    	        while ( st1.hasMoreTokens() ) {
	    	        	listCodNodoAsociado.add(st1.nextToken().trim());
	    	        }
	    	        
	    	    	  // Only the first node code is used for this lookup; the result is an empty
	    	    	  // string when the query returns no rows.
	    	    	  sIdCentral = getCentral((String)listCodNodoAsociado.get(0), header); 
	    	    	
	    	    	  // The company id decides which certificate store and sender id are used; an
	    	    	  // empty result, from a query with no rows, falls through to the last branch.
	    	    	  sIdEmpresa = getIdEmpresa((String)listCodNodoAsociado.get(0), header); //id grupo
	    	    	
	    	    	  // Order of checks: the code from getCodEmpresaNGS first, then the one from
	    	    	  // getCodEmpresaGN, and anything else, including an empty id, uses the UFG
	    	    	  // setup. The chosen setup must run before the stub opens its connection,
	    	    	  // because it works through system properties that the TLS layer reads.
	    	    	  if (sIdEmpresa.equals(CenOpeShared.getCodEmpresaNGS())){
	    	    		  System.out.println("IN -> Certificado de Empresa NGS");
	    	    		  estableceEntornoSeguridadNGS();
	    	    		  sIdRemitente = CenOpeShared.getIdRemitenteReeNGS();
	    	    		  System.out.println("OUT OK-> Certificado de Empresa NGS");
	    	    	  }else if (sIdEmpresa.equals(CenOpeShared.getCodEmpresaGN())){
	    	    		  System.out.println("IN -> Certificado de Empresa GN");
	    	    		  estableceEntornoSeguridadGN();
	    	    		  sIdRemitente = CenOpeShared.getIdRemitenteReeGn();
	    	    		  System.out.println("OUT OK-> Certificado de Empresa GN ");
	    	    	  }else{
	    	    		  System.out.println("IN -> Certificado de Empresa UFG");    	    		
	    	    		  estableceEntornoSeguridadUFG();
	    	    		  sIdRemitente = CenOpeShared.getIdRemitenteReeUFG();
	    	    		  System.out.println("OUT OK-> Certificado de Empresa UFG");

	    	    	  }
	    	    	

	    	  	    		
	    	    	// Unavailability codes follow the same bracket and comma format as the node
	    	    	// codes; element i belongs to register i of the request.
	    	    	ArrayList listCodIndisp = new ArrayList();
	    	    	String strCodIndisp = args[2];
	    	    	// Example: "[ABCDE12, ABCDE34]" yields "ABCDE12" and "ABCDE34". Each code
	    	    	// needs at least five characters, because the builders cut the order id with
	    	    	// substring(5) and a shorter code throws StringIndexOutOfBoundsException.
	    	    	if (strCodIndisp.length() > 2){
	    	    		strCodIndisp = strCodIndisp.substring(1,strCodIndisp.length()-1);
	    	    	}
	    	        
	    	    	System.out.println("___CÓDIGO INDISPONIBILIDAD___ " + strCodIndisp);
	    	    	
	    	        StringTokenizer st = new StringTokenizer( strCodIndisp, ",");
	    	        while ( st.hasMoreTokens() ) {
	    	        	listCodIndisp.add(st.nextToken().trim());
	    	        }
	    	        // Stays empty when the history switch is off; the new-format builders and the
	    	        // reply update read it only under that same switch.
	    	        ArrayList listIdIngeIndisp = new ArrayList();
	    	        // When the switch is on, args[4] is read as the history id list. Each token
	    	        // must parse as a long, and a value of zero or less stores a null id in the
	    	        // inserted history row.
	    	        if (CenOpeShared.getOpeActHistoricoEnvioIndisp()){
	    	        	String strIdIngeIndisp = args[4];
		    	    	if (strIdIngeIndisp.length() > 2){
		    	    		strIdIngeIndisp = strIdIngeIndisp.substring(1,strIdIngeIndisp.length()-1);
		    	    	}
		    	        st = new StringTokenizer( strIdIngeIndisp, ",");
		    	        while ( st.hasMoreTokens() ) {
		    	        	listIdIngeIndisp.add(st.nextToken().trim());
		    	        }	    	        	
	    	        }

	    	        System.out.println("___ANTES DE CONSTRUIR EL MENSAJE___");
	    	        
	    	        // The shared switch picks the format: false builds MensajeRestricciones, while
	    	        // true builds MensajeRestricciones2, which adds the unavailability motive code
	    	        // and history rows.
	    	        if (!CenOpeShared.getOpeReeActivaMotivoIndisp()){
	    	        	
		    	        Log.getInstance().trace(" @@@ Construyendo mensaje. Anterior a 27 de Mayo. @@@ ");
		    	        mRest = new MensajeRestricciones();
		    	        
		    	        if (!booSinInGe) {
		    	        	// The message version comes from args[1]; a non-numeric value throws
		    	        	// NumberFormatException before any builder runs.
		    	        	mRest = buildMessage(header,mRest,listCodNodoAsociado,Long.parseLong(args[1]),listCodIndisp,sIdRemitente,rqConInGe);
		    	        }else {
		    	        	// Same builder name, but the overload that takes the without-InGe
		    	        	// request type.
		    	        	mRest = buildMessage(header,mRest,listCodNodoAsociado,Long.parseLong(args[1]),listCodIndisp,sIdRemitente,rqSinInGe);	    	        	
		    	        }
		    	        
	    	        } else {
	    	        	
	                    // Versión nueva del mensaje de indisponibilidad
		    	    	Log.getInstance().trace(" @@@ Construyendo mensaje. Posterior a 27 de Mayo. @@@ ");
	                    mRest2 = new MensajeRestricciones2();
	                    
	                    if (!booSinInGe) {
	                    	// The new-format builders also take the history id list, because they
	                    	// insert one history row per series while building.
	                    	mRest2 = buildMessage2(header,mRest2,listCodNodoAsociado,Long.parseLong(args[1]),listCodIndisp,sIdRemitente,rqConInGe,listIdIngeIndisp);
	                    }else {
	                    	mRest2 = buildMessage2(header,mRest2,listCodNodoAsociado,Long.parseLong(args[1]),listCodIndisp,sIdRemitente,rqSinInGe,listIdIngeIndisp);	    	        	
	                    }	                    
	                    // Set only after the builder returns, so a builder failure leaves the
	                    // old-format flag and jumps straight to a catch.
	                    booEnvio2 = true; 
	                    
	    	        }
	    	        System.out.println("___DESPUES DE CONSTRUIR EL MENSAJE___");
	    	        
	    	        // When IND_SEND is not 1, the message is built, and new-format history rows
	    	        // may already be inserted, but nothing is sent and no reply line is printed.
	    	        if (lIndSend == 1){

	    	        	boolean bLock = true;
	    	               CenBdiBlockWebService cBlock = new CenBdiBlockWebService();
	    	    	       // The lock is taken before the stub call and released only after the
	    	    	       // call returns.
	    	    	       cBlock.lock (bLock);	    	        		    	        	
	    	        	
		    	        // A fresh stub per run; after the call its strMensaje field is read again
		    	        // for the history update.
		    	        Binding_MPStub stub = new Binding_MPStub();
		    	        if (!booEnvio2){ 
		    	        	rec = stub.indispSujeto(mRest);		    	        	
		    	        } else {
		    	        	rec2 = stub.indispSujeto2(mRest2);
		    	        }
		    	        System.out.println("___TENEMOS LA RESPUESTA DE REE___");
		    	  	      cBlock.unlock(bLock);
		    	        if (!booEnvio2){
			    	        // Old-format reply: the top-level motive text starts the summary, and
			    	        // each acknowledged series appends its own motive texts.
			    	        String sCode = rec.getMotivo().getCodigoMotivo().getV();
			    	        String sMotivo = rec.getMotivo().getTextoMotivo().getV();
			    	        System.out.println("___MOTIVO___ " + sMotivo);
			    	        
			    	        // If the reply has no series array, strOut stays null and the final
			    	        // print shows "___ null".
			    	        if (rec.getSeriesTemporalesReconocimiento() != null){
			    		        int ICOUNT_RES = rec.getSeriesTemporalesReconocimiento().length;
			    		        for (int i = 0; i < ICOUNT_RES; i++) {
			    		        	String strMotivoText = "";
			    		            Motivo[] motivo = rec.getSeriesTemporalesReconocimiento(i).getMotivo();
			    		            sIndisp = rec.getSeriesTemporalesReconocimiento(i).getIdentificacionSeriesTemporales().getV();
			    		            // Removes the first three characters, the "COD" prefix the
			    		            // builders put before each code, so the summary shows the
			    		            // plain unavailability code.
			    		            sIndisp = sIndisp.substring(3,sIndisp.length());
			    		            int ICOUNT_MOTIVO = motivo.length;
			    		            for (int j = 0; j < ICOUNT_MOTIVO; j++) {
			    		            	// Only the motive code "INDISP-000" marks a series as OK;
			    		            	// every other code marks it NOOK.
			    		            	if (motivo[j].getCodigoMotivo().getV().equals("INDISP-000")){
			    		            		sOk = "OK";
			    		            	}else{
			    		            		sOk = "NOOK";
			    		            	}
			    		            	// Example: for series "CODABCDE12" with motives
			    		            	// INDISP-000/"t1" and another code/"t2", the text becomes
			    		            	// "ABCDE12(OK)-t1. ABCDE12(NOOK)-t2".
			    		            	if (strMotivoText.length() > 0){
			    		            		strMotivoText = strMotivoText + ". " + sIndisp + "(" + sOk + ")-" + motivo[j].getTextoMotivo().getV();
			    		            		System.out.println("___strMotivoText: " + strMotivoText);
			    		            		System.out.println("___sIndisp: " + sIndisp);
			    		            		System.out.println("___sOk: " + sOk);			    		            			
			    		            		System.out.println("___TextoMotivo: " + motivo[j].getTextoMotivo().getV());
			    		            	}else{
			    		            		strMotivoText = sIndisp + "(" + sOk + ")-" + motivo[j].getTextoMotivo().getV();
			    		            		System.out.println("___sIndisp: " + sIndisp);
			    		            		System.out.println("___sOk: " + sOk);
			    		            		System.out.println("___TextoMotivo: " + motivo[j].getTextoMotivo().getV());			    		            			
			    		            	}
			    		            	
			    		            }
			    		            // Each series text is appended to the top-level motive after
			    		            // ". "; strMotivoText is reset at the start of every series.
			    		            sMotivo = sMotivo + ". " + strMotivoText;
			    		        }
			    		        // The message identifier and the joined motives are wrapped in
			    		        // @@RESPONSE_REE@@ markers, which delimit the reply summary inside
			    		        // the rest of the standard output.
			    		        strOut = "@@RESPONSE_REE@@" + rec.getIdentificacionMensaje().getV() + ": " + sMotivo + "@@RESPONSE_REE@@";
			    	        }		    	        	
		    	        } else{
			    	        // New-format reply: only the top-level motive text is read, and the
			    	        // per-series loop mirrors the old one using Motivo2.
			    	        String sMotivo = rec2.getMotivo().getTextoMotivo().getV();
			    	        System.out.println("___MOTIVO___ " + sMotivo);
			    	        
			    	        if (rec2.getSeriesTemporalesReconocimiento() != null){
			    		        int ICOUNT_RES = rec2.getSeriesTemporalesReconocimiento().length;
			    		        for (int i = 0; i < ICOUNT_RES; i++) {
			    		        	String strMotivoText = "";
			    		            Motivo2[] motivo = rec2.getSeriesTemporalesReconocimiento(i).getMotivo();
			    		            sIndisp = rec2.getSeriesTemporalesReconocimiento(i).getIdentificacionSeriesTemporales().getV();
			    		            sIndisp = sIndisp.substring(3,sIndisp.length());
			    		            int ICOUNT_MOTIVO = motivo.length;
			    		            for (int j = 0; j < ICOUNT_MOTIVO; j++) {
			    		            	if (motivo[j].getCodigoMotivo().getV().equals("INDISP-000")){
			    		            		sOk = "OK";
			    		            	}else{
			    		            		sOk = "NOOK";
			    		            	}
			    		            	if (strMotivoText.length() > 0){
			    		            		strMotivoText = strMotivoText + ". " + sIndisp + "(" + sOk + ")-" + motivo[j].getTextoMotivo().getV();
			    		            		System.out.println("___strMotivoText: " + strMotivoText);
			    		            		System.out.println("___sIndisp: " + sIndisp);
			    		            		System.out.println("___sOk: " + sOk);			    		            			
			    		            		System.out.println("___TextoMotivo: " + motivo[j].getTextoMotivo().getV());
			    		            	}else{
			    		            		strMotivoText = sIndisp + "(" + sOk + ")-" + motivo[j].getTextoMotivo().getV();
			    		            		System.out.println("___sIndisp: " + sIndisp);
			    		            		System.out.println("___sOk: " + sOk);
			    		            		System.out.println("___TextoMotivo: " + motivo[j].getTextoMotivo().getV());			    		            			
			    		            	}
			    		            	
			    		            }
			    		            sMotivo = sMotivo + ". " + strMotivoText;
			    		        }
			    		        // The summary is built before the history update, so it can be
			    		        // stored as the reply in each history row.
			    		        strOut = "@@RESPONSE_REE@@" + rec2.getIdentificacionMensaje().getV() + ": " + sMotivo + "@@RESPONSE_REE@@";
			    		        
			    		        // History rows are updated only in the new-format path and only
			    		        // when a reply series array was present.
			    		        if (CenOpeShared.getOpeActHistoricoEnvioIndisp()) {
			    			        try {
			    			        	for (int i = 0; i < listIdIngeIndisp.size(); i++) {
			    			        		// Each id is parsed to a long before it goes into the
			    			        		// search clause. A token that is not a number throws
			    			        		// NumberFormatException, which none of the inner
			    			        		// catches handle, so the outer generic catch prints an
			    			        		// error and the summary line is never printed.
			    			        		vList = CenopeIngeIndispHist.search(conn,"ID_INGE_INDISP = " + (new Long((String)listIdIngeIndisp.get(i))).longValue(),"");
			    			        		for(int j= 0; j < vList.size(); j++){
			    				        		indispHist = (CenopeIngeIndispHist)vList.get(j);
					    			        	// The stored SOAP text is replaced only when the
					    			        	// stub captured one; otherwise the row keeps its
					    			        	// current value.
					    			        	if (stub.strMensaje != null){    		
					    			        		indispHist.setMsjSoap(stub.strMensaje); 
					    			        	}
					    			        	indispHist.setEmpresa(sIdEmpresa);
					    			        	indispHist.setRespuestaRee(strOut);
					    			        	indispHist.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
					    			        	// Every row matching the id gets the same company
					    			        	// id, reply summary and update date.
					    			        	indispHist.update(conn);
			    			        		}
			    			        	}
									}catch (SQLException e) {
				    					Log.getInstance().trace("*** EXCEPCIÓN CONTROLADA (SendIndispByWS): Error al actualizar en la tabla CENOPE_INGE_INDISP_HIST, el envío de la indisponibilidad sigue... ***");
									}catch (GcgcCorruptedRegisterException e) {
				    					Log.getInstance().trace("*** REGISTRO CORRUPTO (SendIndispByWS): Error al actualizar en la tabla CENOPE_INGE_INDISP_HIST, el envío de la indisponibilidad sigue... ***");									
									}				    			    		        
			    		        }
				    		}		    	        	
		    	        }
		    	        // Printed only when the send branch ran; strOut may be null here, as noted
		    	        // above.
		    	        System.out.println("___ " + strOut);
	    	        	
	    	        }
	    	        
    	        } catch (GcqsQuerySystemException ex) {
    			      // Query-system failures, from the company or central lookups and from
    			      // configuration reads, end the run with a formatted error block and a stack
    			      // trace.
    			      String 
    			      KEY     = "ErrorWhileOperatingQuerySystem", 
    			      MESSAGE = String_helper.format (errorBundle.getString (KEY), ex.getMessage ());
    	      		System.out.println("@@ERROR@@" + MESSAGE + "@@ERROR@@");
    				System.out.println (Exception_helper.getStackTrace (ex));
    				return;
    				
    			}catch(RemoteException ex){
    				// A remote fault whose message starts with "REE-" is printed as a reply
    				// between the reply markers rather than as an error; other remote faults use
    				// the ErrorOnAction text.
    				String strMessage = ex.getMessage();
    				if (strMessage.startsWith("REE-")){
    		      		System.out.println("@@RESPONSE_REE@@" + strMessage + "@@RESPONSE_REE@@");    					
    					return;
    				}
      			  	String 
    			      KEY     = "ErrorOnAction", 
    			      MESSAGE = String_helper.format (errorBundle.getString (KEY), ex.getMessage ());

    	      		System.out.println("@@ERROR@@" + MESSAGE + "@@ERROR@@");
    				System.out.println (Exception_helper.getStackTrace (ex));
    				return;    				
    			}catch(SQLException ex){
      			  	String 
    			      KEY     = "ErrorWhileOperatingDatabase", 
    			      MESSAGE = String_helper.format (errorBundle.getString (KEY), ex.getMessage ());

    	      		System.out.println("@@ERROR@@" + MESSAGE + "@@ERROR@@");
    				System.out.println (Exception_helper.getStackTrace (ex));
    				return;    				
    			}catch (InvalidRequest ex) {
    			// The InvalidXMLFormat text is formatted with the fixed argument 0 rather than
    			// details from the exception; the stack trace carries the detail.
    			String
    				KEY		= "InvalidXMLFormat",
    				MESSAGE	= String_helper.format (errorBundle.getString (KEY), new Integer (0));
  		      		System.out.println("@@ERROR@@" + MESSAGE + "@@ERROR@@");
    				System.out.println (Exception_helper.getStackTrace (ex));
    				return;
    			}catch (Exception ex) {

      		      		System.out.println("@@ERROR@@" + ex.toString() + "@@ERROR@@");
        			System.out.println (Exception_helper.getStackTrace (ex));
  				

    			}finally {
       	    				// The connection goes back under the same profile name and tag used to
       	    				// obtain it; this runs on every path, including the early returns
       	    				// above.
       	    				if (conn != null)	
       	    				dbPool.freeConnection (DB, "SendIndispByWS", conn);

       	    				System.out.println("SendIndispByWS End ....");
    			}
    }
    
    /**
     * Old-format builder for the with-InGe request. It ignores the incoming mRest and returns a
     * freshly built message: fixed header codes, then one series per request register. Every
     * checked failure is rethrown as CenBusinessRuleException with code -100.
     */
    private static MensajeRestricciones buildMessage(CenOpeRqHeaderData				header,
    												MensajeRestricciones			mRest,
    												ArrayList listCodNodoAsociado,
    												long lNumVersion,
    												ArrayList listCodIndisp,
    												String sIdRemitente,
    												CenOpeInGeIndispRequestDOMImpl	rq)throws BusinessRuleException {
    	
	  	// Taken before the try so that every catch can format its message from the same bundle.
	  	ResourceBundle errorBundle = header.getErrBundle();
    
			try{
				
				ArrayList listUFCod = new ArrayList();

			  	CenBdiSearchElementsHelper searchElementsHelper = null;
			  	CenBdiSearchElementsData searchElementsData = null;
				
				String sCodIndisp = null;

				searchElementsHelper = new CenBdiSearchElementsHelper();
				searchElementsData = new CenBdiSearchElementsData();

					// One characteristic lookup per node code, in order, so listUFCod ends up
					// aligned with args[0].
					for (int iCodNodoCount = 0; iCodNodoCount < listCodNodoAsociado.size(); iCodNodoCount++) {
	    					// A new search object per node keeps the id list of one lookup out of
	    					// the next.
	    					searchElementsData = new CenBdiSearchElementsData();
	    					Vector vListaIds = new Vector();
	    					Vector vListaGen = new Vector();
	    					Vector vListaTec = new Vector();
	    					Vector vResult = new Vector();
	    					// The lookup asks for identifier type "3" and technical characteristic
	    					// "113", with an empty list of general characteristics.
	    					searchElementsData.setIdentifType("3");
	    					vListaIds.addElement((String) listCodNodoAsociado.get(iCodNodoCount));
	    					vListaTec.addElement("113");
	    					searchElementsData.setLstId(vListaIds);
	    					searchElementsData.setLstGenCharact(vListaGen);
	    					searchElementsData.setLstTechCharact(vListaTec);
	    					vResult = searchElementsHelper.getCharactsOfElements(header, searchElementsData);

	    					// Fewer than four result entries raise GrpCaracNotFound. The catch at
	    					// the end of this method turns that into an InvalidXMLFormat error, so
	    					// the GrpCaracNotFound text does not reach the caller.
	    					if (vResult.size() < 4)
	    						throw new BusinessRuleException(-100,"GrpCaracNotFound", ((CenOpeResourceBundle) header
	    								.getErrBundle()).getString("GrpCaracNotFound"));

	    					// The entry at index 4, the fifth, is kept as the UF code for this
	    					// node.
	    					listUFCod.add((String) vResult.elementAt(4));
				}							
					CenOpeInGeIndispRequestDOMImpl insertIndispRq = rq;
					// Validation runs again on the same request object that main already
					// validated.
					insertIndispRq.validateMandatoryFields();

					// Now we get the indispList node and the list
					ICenOpeInGeIndispRequest.IndispList insertIndispList = insertIndispRq.getIndispList();

					// Cojo el tamaño del array
					int intSize = 0;
					// Sizes the series array; the node list, the code list and therefore listUFCod
					// must each hold at least this many entries, or the loop throws
					// IndexOutOfBoundsException.
					intSize = insertIndispList.getIndispRegCount();
	        
	    		// Time Stamp (Fecha actual)
				Timestamp tsFecHorEnvio = null;
	    		java.util.Date dFecHorAct = null;
	
	    		// Get the system date.
	        
	    		dFecHorAct = new java.util.Date (CenOpeComunHelper.getSystemDate(header).getTime());
	    		tsFecHorEnvio = new Timestamp(dFecHorAct.getTime());
				
				//Construcción de mensaje
				java.util.Date fecActual = new java.util.Date();
				Calendar calendario = Calendar.getInstance();
				calendario.setTime(fecActual);
				// The message identifier is derived from that timestamp and the first node code.
				String sFileName = CenOpeInGeIndispHelper.getIDIndispName(header, tsFecHorEnvio, (String)listCodNodoAsociado.get(0));
				
				// Replaces whatever object the caller passed in.
				mRest = new MensajeRestricciones();
				
				TipoIdentificacionMensaje tIdMsje = new TipoIdentificacionMensaje();
				tIdMsje.setV(sFileName);
				mRest.setIdentificacionMensaje(tIdMsje);
				Log.getInstance().trace("___IDENTIFICACION MENSAJE___" + sFileName);
				
				Long LnumV = new Long(lNumVersion);
				TipoVersion tVers = new TipoVersion();
				// The long version is turned into a BigInteger through its decimal string, for
				// example 3L to 3.
				BigInteger bI = new BigInteger (LnumV.toString());
				tVers.setV(bI);
				mRest.setVersionMensaje(tVers);
				Log.getInstance().trace("___VERSION MENSAJE___" + LnumV.toString());
				
				TipoMensaje tMsje = new TipoMensaje();
				// Message type, process type and classification are fixed codes, identical in all
				// four builders.
				tMsje.setV(ListaTipoMensaje.Z22);
				mRest.setTipoMensaje(tMsje);
				Log.getInstance().trace("___TIPO MENSAJE___z22");
				
				TipoProceso tProc = new TipoProceso();
				tProc.setV(ListaTipoProceso.Z05);
				mRest.setTipoProceso(tProc);
				Log.getInstance().trace("___TIPO PROCESO___z05");
				
				TipoClasificacion tClas = new TipoClasificacion();
				tClas.setV(ListaTipoClasificacion.A01);
				mRest.setTipoClasificacion(tClas);
				Log.getInstance().trace("___TIPO CLASIFICACIÓN___a01");
				
				TipoSujetoMensaje tSuj = new TipoSujetoMensaje();
				tSuj.setCodificacion(ListaTipoCodificacion.A01);
				// The sender id chosen in main from the company lookup.
				tSuj.setV(sIdRemitente);
				mRest.setIdentificacionRemitente(tSuj);
				Log.getInstance().trace("___IDENTIFICACIÓN REMITENTE___" + sIdRemitente);
				
				TipoFuncion fRem = new TipoFuncion();
				fRem.setV(ListaTipoFuncion.A08);
				mRest.setFuncionRemitente(fRem);
				Log.getInstance().trace("___FUNCION REMITENTE___a08");
	    		        
				TipoSujetoMensaje tSujd = new TipoSujetoMensaje();
				tSujd.setCodificacion(ListaTipoCodificacion.A01);
				// Fixed destination identifier with coding A01; the destination role below is the
				// fixed code A04.
				tSujd.setV("10XES-REE------E");
				mRest.setIdentificacionDestinatario(tSujd);
				Log.getInstance().trace("___IDENTIFICACION DESTINATARIO___a01");
				
				TipoFuncion fRemd = new TipoFuncion();
				fRemd.setV(ListaTipoFuncion.A04);
				mRest.setFuncionDestinatario(fRemd);
				Log.getInstance().trace("___FUNCION DESTINATARIO___a04");
				
				// The calendar holds the current instant in a UTC zone. The pattern on sSFormat is
				// never applied: getCalendar returns this calendar object itself, and that object
				// is what the message stores.
				Calendar fecActualUTC = new GregorianCalendar (new SimpleTimeZone (0, "UTC"));
				SimpleDateFormat sSFormat = new SimpleDateFormat ("yyyy-MM-dd'T'HH:mm:ss'Z'");
				sSFormat.setCalendar (fecActualUTC);
				TipoFechaHoraMensaje tfh = new TipoFechaHoraMensaje();
				tfh.setV(sSFormat.getCalendar());
				mRest.setFechaHoraMensaje(tfh);
	    		        
				//Las series temporales
				SeriesTemporales[] lstSTemp = new SeriesTemporales[intSize];
				mRest.setSeriesTemporales(lstSTemp);
				
				SeriesTemporales[] sTFinal = new SeriesTemporales[100];
				SeriesTemporales sT = null;
				
			  	// Register i is paired with code i and UF code i, so all three sources must list
			  	// items in the same order.
			  	for (int i = 0; i < intSize; i++) {
	    	    	
				  ICenOpeInGeIndispRequest.IndispList.IndispReg reg = insertIndispList.getIndispReg(i);
				  
				  sT = new SeriesTemporales();
				  
				  TipoIdentificacionSerie tIdsT = new TipoIdentificacionSerie();
				  sCodIndisp = (String)listCodIndisp.get(i);
				  Log.getInstance().trace("___CODIGO_INDISP___" + sCodIndisp);
				  // The series id is "COD" plus the code, for example "CODABCDE12", and main
				  // strips the first three characters back off when it reads the reply.
				  tIdsT.setV("COD" + sCodIndisp);
				  sT.setIdentificacionSeriesTemporales(tIdsT);
				  
				  TipoNegocio tNeg = new TipoNegocio();
				  tNeg.setV(ListaTipoNegocio.A18);
				  sT.setTipoNegocio(tNeg);
				  
				  TipoCadena10 tc10 = new TipoCadena10();
				  // The order id is the code from its sixth character on: "ABCDE12" gives "12". A
				  // code shorter than five characters throws StringIndexOutOfBoundsException.
				  tc10.setV(sCodIndisp.substring(5, sCodIndisp.length()));
				  sT.setIdOrden(tc10);
				  Log.getInstance().trace("___ID_ORDEN___" + sCodIndisp.substring(5, sCodIndisp.length()));
				  
				  TipoHorizonte tHor = new TipoHorizonte();
				  
				  // Both formatters use UTC, so the horizon is written in UTC whatever the JVM
				  // time zone is; seconds are dropped.
				  SimpleDateFormat sDFormat = new SimpleDateFormat ("yyyy-MM-dd"); 
				  sDFormat.setTimeZone(new SimpleTimeZone (0, "UTC"));
				  SimpleDateFormat sHFormat = new SimpleDateFormat ("HH:mm");
				  sHFormat.setTimeZone(new SimpleTimeZone (0, "UTC"));
				  
				  // Example: a start at 09:30 UTC and an end at 17:00 UTC on the same day give
				  // "<day>T09:30Z/<day>T17:00Z".
				  String sFecIni = (sDFormat.format(reg.getFecHorIniTs()) + "T" + sHFormat.format(reg.getFecHorIniTs()) + "Z");
				  String sFecFin = (sDFormat.format(reg.getFecHorFinTs()) + "T" + sHFormat.format(reg.getFecHorFinTs()) + "Z");
				  tHor.setV(sFecIni + "/" + sFecFin);
				  sT.setHorizonte(tHor);
				  Log.getInstance().trace("HORIZONTE: " + sFecIni + "/" + sFecFin);
				  
				  TipoUF tUF = new TipoUF();
				  tUF.setCodificacion(ListaTipoCodificacion.NES);
				  // The UF code of the node at the same index as the register.
				  tUF.setV((String)listUFCod.get(i));				  
				  sT.setUF(tUF);
				  Log.getInstance().trace("UF: " + (String)listUFCod.get(i));
	    		        
				  TipoDecimal71 t71 = new TipoDecimal71();
				  // The available power is placed in the message exactly as the register returns
				  // it.
				  BigDecimal bD = new BigDecimal(reg.getPotDisponible());
				  t71.setV(bD);
				  Log.getInstance().trace("POT DISPONIBLE: " + reg.getPotDisponible());
				  sT.setCtd(t71);
				  
				  TipoValor tV = new TipoValor();
				  // Value label: indicator 2 maps to Z03, and any other value, including 0, maps
				  // to Z02.
				  if (reg.getIndEtiqvalor() == 2){
				  	tV.setV(ListaTipoValor.Z03);
				  }else{
				  	tV.setV(ListaTipoValor.Z02);
				  }
				  sT.setEtiqCtd(tV);

				  TipoTextoLibre80 tl80 = new TipoTextoLibre80();
				  tl80.setV(reg.getDesComentario());
				  sT.setMotivo(tl80);
				  Log.getInstance().trace("MOTIVO: " + reg.getDesComentario());
				  
				  TipoEstadoIndisponibilidad tEI = new TipoEstadoIndisponibilidad();
				  // State codes NI, CIF, CFI, CFF and AI map to Z01 through Z05 in that order; any
				  // other code leaves the state element with no value set.
				  if (_Estado_Nueva_INDIS.equals(reg.getCodIngeEstadoInd())){
				  	tEI.setV(ListaEstIndiDesv.Z01);
				  }else if (_Estado_Cambio_Fecha_Inicio_Fin.equals(reg.getCodIngeEstadoInd())){
				  	tEI.setV(ListaEstIndiDesv.Z02);
				  }else if (_Estado_Cambio_Fecha_Inicio.equals(reg.getCodIngeEstadoInd())){
				  	tEI.setV(ListaEstIndiDesv.Z03);
				  }else if (_Estado_Cambio_Fecha_Fin.equals(reg.getCodIngeEstadoInd())){
				  	tEI.setV(ListaEstIndiDesv.Z04);
				  }else if (_Estado_Anular_INDIS.equals(reg.getCodIngeEstadoInd())){
				  	tEI.setV(ListaEstIndiDesv.Z05);
				  }
				  sT.setEstado(tEI);
				  
				  TipoUnidadMedida tUM = new TipoUnidadMedida();
				  // The unit of measure is fixed for every series.
				  tUM.setV(ListaTipoUnidadMedida.value6);
				  sT.setUnidadMedida(tUM);

				  // Fills slot i of the array attached before the loop.
				  mRest.setSeriesTemporales(i,sT);
				  
			  	}//end for		
	         
				}catch(SQLException e){
					String 
				      KEY     = "ErrorWhileOperatingDatabase", 
				      MESSAGE = String_helper.format (errorBundle.getString (KEY), e.getMessage ());
				                    throw new CenBusinessRuleException(-100, "ErrorWhileOperatingDatabase", MESSAGE);     				
				                    
				}
				catch(GcqsQuerySystemException e){
					String 
				      KEY     = "ErrorWhileOperatingQuerySystem", 
				      MESSAGE = String_helper.format (errorBundle.getString (KEY), e.getMessage ());
				                    throw new CenBusinessRuleException(-100, "ErrorWhileOperatingQuerySystem", MESSAGE);     				       			
				}
				catch(InvalidRequest e){
					String 
				      KEY     = "InvalidXMLFormat", 
				      MESSAGE = String_helper.format (errorBundle.getString (KEY), new Integer (0));
				                    throw new CenBusinessRuleException(-100, "InvalidXMLFormat", MESSAGE);     				              
				} catch(InvalidValueFormatException e){
					String 
			      KEY     = "InvalidXMLFormat", 
			      MESSAGE = String_helper.format (errorBundle.getString (KEY), new Integer (0));
			                    throw new CenBusinessRuleException(-100, "InvalidXMLFormat", MESSAGE);     				              
			
			} catch(MissingMandatoryFieldException e){
				String 
			      KEY     = "InvalidXMLFormat", 
			      MESSAGE = String_helper.format (errorBundle.getString (KEY), new Integer (0));
			                    throw new CenBusinessRuleException(-100, "InvalidXMLFormat", MESSAGE);     				              
			} catch (BusinessRuleException ex){
					
					String 
				      KEY     = "InvalidXMLFormat", 
				      MESSAGE = String_helper.format (errorBundle.getString (KEY), new Integer (0));
				                    throw new CenBusinessRuleException(-100, "InvalidXMLFormat", MESSAGE);     			
				
				
			} 	

		
		// Reached only when every register was turned into a series.
		return mRest;		    	        
 	    	
    }
    
    /**
     * Old-format builder for the without-InGe request: the same steps and fixed codes as the
     * with-InGe overload, with registers read through ICenOpeIndispSinIngeRequest.
     */
    private static MensajeRestricciones buildMessage(CenOpeRqHeaderData				header,
			MensajeRestricciones			mRest,
			ArrayList listCodNodoAsociado,
			long lNumVersion,
			ArrayList listCodIndisp,
			String sIdRemitente,
			CenOpeIndispSinIngeRequestDOMImpl	rq)throws BusinessRuleException {

		ResourceBundle errorBundle = header.getErrBundle();


		try{
			
			ArrayList listUFCod = new ArrayList();

			CenBdiSearchElementsHelper searchElementsHelper = null;
			CenBdiSearchElementsData searchElementsData = null;
			
			String sCodIndisp = null;

			searchElementsHelper = new CenBdiSearchElementsHelper();
			searchElementsData = new CenBdiSearchElementsData();

				// The per-node UF lookup matches the with-InGe version: identifier type "3",
				// technical characteristic "113", and the fifth result entry as UF code.
				for (int iCodNodoCount = 0; iCodNodoCount < listCodNodoAsociado.size(); iCodNodoCount++) {
						searchElementsData = new CenBdiSearchElementsData();
						Vector vListaIds = new Vector();
						Vector vListaGen = new Vector();
						Vector vListaTec = new Vector();
						Vector vResult = new Vector();
						searchElementsData.setIdentifType("3");
						vListaIds.addElement((String) listCodNodoAsociado.get(iCodNodoCount));
						vListaTec.addElement("113");
						searchElementsData.setLstId(vListaIds);
						searchElementsData.setLstGenCharact(vListaGen);
						searchElementsData.setLstTechCharact(vListaTec);
						vResult = searchElementsHelper.getCharactsOfElements(header, searchElementsData);

						// A short result is turned into InvalidXMLFormat by the catch at the end
						// of the method, as in the other builders.
						if (vResult.size() < 4)
							throw new BusinessRuleException(-100,"GrpCaracNotFound", ((CenOpeResourceBundle) header
									.getErrBundle()).getString("GrpCaracNotFound"));

						listUFCod.add((String) vResult.elementAt(4));
	}							
		CenOpeIndispSinIngeRequestDOMImpl insertIndispRq = rq;
		insertIndispRq.validateMandatoryFields();

		// Now we get the indispList node and the list
		ICenOpeIndispSinIngeRequest.IndispList insertIndispList = insertIndispRq.getIndispList();

		// Cojo el tamaño del array
		int intSize = 0;
		// The register count of the without-InGe list decides how many series are built.
		intSize = insertIndispList.getIndispRegCount();
		
		// Time Stamp (Fecha actual)
	Timestamp tsFecHorEnvio = null;
		java.util.Date dFecHorAct = null;
	
		// Get the system date.
		
		dFecHorAct = new java.util.Date (CenOpeComunHelper.getSystemDate(header).getTime());
		tsFecHorEnvio = new Timestamp(dFecHorAct.getTime());
	
	//Construcción de mensaje
	java.util.Date fecActual = new java.util.Date();
	Calendar calendario = Calendar.getInstance();
	calendario.setTime(fecActual);
	// The identifier again depends on the system date and the first node code only.
	String sFileName = CenOpeInGeIndispHelper.getIDIndispName(header, tsFecHorEnvio, (String)listCodNodoAsociado.get(0));
	
	mRest = new MensajeRestricciones();
	
	TipoIdentificacionMensaje tIdMsje = new TipoIdentificacionMensaje();
	tIdMsje.setV(sFileName);
	mRest.setIdentificacionMensaje(tIdMsje);
	Log.getInstance().trace("___IDENTIFICACION MENSAJE___" + sFileName);
	
	Long LnumV = new Long(lNumVersion);
	TipoVersion tVers = new TipoVersion();
	BigInteger bI = new BigInteger(LnumV.toString());
	tVers.setV(bI);
	mRest.setVersionMensaje(tVers);
	Log.getInstance().trace("___VERSION MENSAJE___" + LnumV.toString());
	
	TipoMensaje tMsje = new TipoMensaje();
	tMsje.setV(ListaTipoMensaje.Z22);
	mRest.setTipoMensaje(tMsje);
	Log.getInstance().trace("___TIPO MENSAJE___z22");
	
	TipoProceso tProc = new TipoProceso();
	tProc.setV(ListaTipoProceso.Z05);
	mRest.setTipoProceso(tProc);
	Log.getInstance().trace("___TIPO PROCESO___z05");
	
	TipoClasificacion tClas = new TipoClasificacion();
	tClas.setV(ListaTipoClasificacion.A01);
	mRest.setTipoClasificacion(tClas);
	Log.getInstance().trace("___TIPO CLASIFICACIÓN___a01");
	
	TipoSujetoMensaje tSuj = new TipoSujetoMensaje();
	tSuj.setCodificacion(ListaTipoCodificacion.A01);
	tSuj.setV(sIdRemitente);
	mRest.setIdentificacionRemitente(tSuj);
	Log.getInstance().trace("___IDENTIFICACIÓN REMITENTE___" + sIdRemitente);
	
	TipoFuncion fRem = new TipoFuncion();
	fRem.setV(ListaTipoFuncion.A08);
	mRest.setFuncionRemitente(fRem);
	Log.getInstance().trace("___FUNCION REMITENTE___a08");
		        
	TipoSujetoMensaje tSujd = new TipoSujetoMensaje();
	tSujd.setCodificacion(ListaTipoCodificacion.A01);
	tSujd.setV("10XES-REE------E");
	mRest.setIdentificacionDestinatario(tSujd);
	Log.getInstance().trace("___IDENTIFICACION DESTINATARIO___a01");
	
	TipoFuncion fRemd = new TipoFuncion();
	fRemd.setV(ListaTipoFuncion.A04);
	mRest.setFuncionDestinatario(fRemd);
	Log.getInstance().trace("___FUNCION DESTINATARIO___a04");
	
	// Stores a UTC calendar holding the build instant, as in the other builders.
	Calendar fecActualUTC = new GregorianCalendar (new SimpleTimeZone (0, "UTC"));
	SimpleDateFormat sSFormat = new SimpleDateFormat ("yyyy-MM-dd'T'HH:mm:ss'Z'");
	sSFormat.setCalendar (fecActualUTC);
	TipoFechaHoraMensaje tfh = new TipoFechaHoraMensaje();
	tfh.setV(sSFormat.getCalendar());
	mRest.setFechaHoraMensaje(tfh);
		        
	//Las series temporales
	SeriesTemporales[] lstSTemp = new SeriesTemporales[intSize];
	mRest.setSeriesTemporales(lstSTemp);
	
	SeriesTemporales[] sTFinal = new SeriesTemporales[100];
	SeriesTemporales sT = null;
	
		// Code i, UF code i and register i must correspond.
		for (int i = 0; i < intSize; i++) {
			
		  ICenOpeIndispSinIngeRequest.IndispList.IndispReg reg = insertIndispList.getIndispReg(i);
		  
		  sT = new SeriesTemporales();
		  
		  TipoIdentificacionSerie tIdsT = new TipoIdentificacionSerie();
		  sCodIndisp = (String)listCodIndisp.get(i);
		  Log.getInstance().trace("___CODIGO_INDISP___" + sCodIndisp);
		  // The "COD" prefix is what main strips when it matches reply series back to codes.
		  tIdsT.setV("COD" + sCodIndisp);
		  sT.setIdentificacionSeriesTemporales(tIdsT);
		  
		  TipoNegocio tNeg = new TipoNegocio();
		  tNeg.setV(ListaTipoNegocio.A18);
		  sT.setTipoNegocio(tNeg);
		  
		  TipoCadena10 tc10 = new TipoCadena10();
		  // Needs codes of at least five characters, as in the with-InGe builder.
		  tc10.setV(sCodIndisp.substring(5, sCodIndisp.length()));
		  sT.setIdOrden(tc10);
		  Log.getInstance().trace("___ID_ORDEN___" + sCodIndisp.substring(5, sCodIndisp.length()));
		  
		  TipoHorizonte tHor = new TipoHorizonte();
		  
		  SimpleDateFormat sDFormat = new SimpleDateFormat ("yyyy-MM-dd"); 
		  sDFormat.setTimeZone(new SimpleTimeZone (0, "UTC"));
		  SimpleDateFormat sHFormat = new SimpleDateFormat ("HH:mm");
		  sHFormat.setTimeZone(new SimpleTimeZone (0, "UTC"));
		  
		  // UTC horizon in the form date T hour:minute Z, start and end joined by "/".
		  String sFecIni = (sDFormat.format(reg.getFecHorIniTs()) + "T" + sHFormat.format(reg.getFecHorIniTs()) + "Z");
		  String sFecFin = (sDFormat.format(reg.getFecHorFinTs()) + "T" + sHFormat.format(reg.getFecHorFinTs()) + "Z");
		  tHor.setV(sFecIni + "/" + sFecFin);
		  sT.setHorizonte(tHor);
		  Log.getInstance().trace("HORIZONTE: " + sFecIni + "/" + sFecFin);
		  
		  TipoUF tUF = new TipoUF();
		  tUF.setCodificacion(ListaTipoCodificacion.NES);
		  tUF.setV((String)listUFCod.get(i));				  
		  sT.setUF(tUF);
		  Log.getInstance().trace("UF: " + (String)listUFCod.get(i));
		        
		  TipoDecimal71 t71 = new TipoDecimal71();
		  BigDecimal bD = new BigDecimal(reg.getPotDisponible());
		  t71.setV(bD);
		  Log.getInstance().trace("POT DISPONIBLE: " + reg.getPotDisponible());
		  sT.setCtd(t71);
		  
		  TipoValor tV = new TipoValor();
		  // Indicator 2 gives Z03; anything else gives Z02.
		  if (reg.getIndEtiqvalor() == 2){
		  	tV.setV(ListaTipoValor.Z03);
		  }else{
		  	tV.setV(ListaTipoValor.Z02);
		  }
		  sT.setEtiqCtd(tV);

		  TipoTextoLibre80 tl80 = new TipoTextoLibre80();
		  tl80.setV(reg.getDesComentario());
		  sT.setMotivo(tl80);
		  Log.getInstance().trace("MOTIVO: " + reg.getDesComentario());
		  
		  TipoEstadoIndisponibilidad tEI = new TipoEstadoIndisponibilidad();
		  // Unknown state codes leave the state element without a value.
		  if (_Estado_Nueva_INDIS.equals(reg.getCodIngeEstadoInd())){
		  	tEI.setV(ListaEstIndiDesv.Z01);
		  }else if (_Estado_Cambio_Fecha_Inicio_Fin.equals(reg.getCodIngeEstadoInd())){
		  	tEI.setV(ListaEstIndiDesv.Z02);
		  }else if (_Estado_Cambio_Fecha_Inicio.equals(reg.getCodIngeEstadoInd())){
		  	tEI.setV(ListaEstIndiDesv.Z03);
		  }else if (_Estado_Cambio_Fecha_Fin.equals(reg.getCodIngeEstadoInd())){
		  	tEI.setV(ListaEstIndiDesv.Z04);
		  }else if (_Estado_Anular_INDIS.equals(reg.getCodIngeEstadoInd())){
		  	tEI.setV(ListaEstIndiDesv.Z05);
		  }
		  sT.setEstado(tEI);
		  
		  TipoUnidadMedida tUM = new TipoUnidadMedida();
		  tUM.setV(ListaTipoUnidadMedida.value6);
		  sT.setUnidadMedida(tUM);

		  // Slot i of the array attached before the loop.
		  mRest.setSeriesTemporales(i,sT);
		  
		}//end for		
 
		}catch(SQLException e){
			String 
		      KEY     = "ErrorWhileOperatingDatabase", 
		      MESSAGE = String_helper.format (errorBundle.getString (KEY), e.getMessage ());
		                    throw new CenBusinessRuleException(-100, "ErrorWhileOperatingDatabase", MESSAGE);     				
		                    
		}
		catch(GcqsQuerySystemException e){
			String 
		      KEY     = "ErrorWhileOperatingQuerySystem", 
		      MESSAGE = String_helper.format (errorBundle.getString (KEY), e.getMessage ());
		                    throw new CenBusinessRuleException(-100, "ErrorWhileOperatingQuerySystem", MESSAGE);     				       			
		}
		catch(InvalidRequest e){
			String 
		      KEY     = "InvalidXMLFormat", 
		      MESSAGE = String_helper.format (errorBundle.getString (KEY), new Integer (0));
		                    throw new CenBusinessRuleException(-100, "InvalidXMLFormat", MESSAGE);     				              
		} catch(InvalidValueFormatException e){
			String 
	      KEY     = "InvalidXMLFormat", 
	      MESSAGE = String_helper.format (errorBundle.getString (KEY), new Integer (0));
	                    throw new CenBusinessRuleException(-100, "InvalidXMLFormat", MESSAGE);     				              
	
	} catch(MissingMandatoryFieldException e){
		String 
	      KEY     = "InvalidXMLFormat", 
	      MESSAGE = String_helper.format (errorBundle.getString (KEY), new Integer (0));
	                    throw new CenBusinessRuleException(-100, "InvalidXMLFormat", MESSAGE);     				              
	} catch (BusinessRuleException ex){
			
			String 
		      KEY     = "InvalidXMLFormat", 
		      MESSAGE = String_helper.format (errorBundle.getString (KEY), new Integer (0));
		                    throw new CenBusinessRuleException(-100, "InvalidXMLFormat", MESSAGE);     			
		
		
	} 	

	
// Returns the newly built message, not the object passed in.
return mRest;		    	        
		    	
	}
    
    /**
     * Prepara un mensaje de indisponibilidad con el nuevo formato para permitir incluir
     * el motivo de la indisponibilidad
     */
    private static MensajeRestricciones2 buildMessage2(CenOpeRqHeaderData				header,
			MensajeRestricciones2			mRest,
			ArrayList listCodNodoAsociado,
			long lNumVersion,
			ArrayList listCodIndisp,
			String sIdRemitente,
			CenOpeInGeIndispRequestDOMImpl	rq,
			ArrayList listIdIngeIndisp)throws BusinessRuleException {

		// New-format builder for the with-InGe request: the same UF lookups and header as the old
		// format, plus a motive code per series, a daylight-saving adjustment of the horizon on
		// change days, and, when the history switch is on, one history row inserted per series
		// while the message is built.
		ResourceBundle errorBundle = header.getErrBundle();


		try{
		ArrayList listUFCod = new ArrayList();

		CenBdiSearchElementsHelper searchElementsHelper = null;
		CenBdiSearchElementsData searchElementsData = null;

		String sCodIndisp = null;

		searchElementsHelper = new CenBdiSearchElementsHelper();
		searchElementsData = new CenBdiSearchElementsData();

		// One history object is reused for every series: the header fields are set once, and the
		// series fields, the new id and the insert are repeated per register.
		CenopeIngeIndispHist pIndispHist = new CenopeIngeIndispHist();
		long lIdIngeIndisp = 0;
		
		for (int iCodNodoCount = 0; iCodNodoCount < listCodNodoAsociado.size(); iCodNodoCount++) {
				searchElementsData = new CenBdiSearchElementsData();
				Vector vListaIds = new Vector();
				Vector vListaGen = new Vector();
				Vector vListaTec = new Vector();
				Vector vResult = new Vector();
				searchElementsData.setIdentifType("3");
				vListaIds.addElement((String) listCodNodoAsociado.get(iCodNodoCount));
				vListaTec.addElement("113");			
				searchElementsData.setLstId(vListaIds);
				searchElementsData.setLstGenCharact(vListaGen);
				searchElementsData.setLstTechCharact(vListaTec);
				vResult = searchElementsHelper.getCharactsOfElements(header, searchElementsData);

				// A short lookup result becomes InvalidXMLFormat through the catch at the end of
				// this method.
				if (vResult.size() < 4)
					throw new BusinessRuleException(-100,"GrpCaracNotFound", ((CenOpeResourceBundle) header
							.getErrBundle()).getString("GrpCaracNotFound"));
				
				// UF code for the node at this index; series i reads entry i.
				listUFCod.add((String) vResult.elementAt(4));
		
		}							
			CenOpeInGeIndispRequestDOMImpl insertIndispRq = rq;
			insertIndispRq.validateMandatoryFields();
			
			// Now we get the indispList node and the list
			ICenOpeInGeIndispRequest.IndispList insertIndispList = insertIndispRq.getIndispList();
			
			// Cojo el tamaño del array
			int intSize = 0;
			// The register count bounds the loop and sizes the series array.
			intSize = insertIndispList.getIndispRegCount();
			
			// Time Stamp (Fecha actual)
		Timestamp tsFecHorEnvio = null;
			java.util.Date dFecHorAct = null;
		
			// Get the system date.
			
			dFecHorAct = new java.util.Date (CenOpeComunHelper.getSystemDate(header).getTime());
			tsFecHorEnvio = new Timestamp(dFecHorAct.getTime());
		
		//Construcción de mensaje
		java.util.Date fecActual = new java.util.Date();
		Calendar calendario = Calendar.getInstance();
		calendario.setTime(fecActual);
		// The identifier is built from the system-date timestamp and the first node code; it is
		// also stored in the history rows.
		String sFileName = CenOpeInGeIndispHelper.getIDIndispName(header, tsFecHorEnvio, (String)listCodNodoAsociado.get(0));
		
		mRest = new MensajeRestricciones2();
		
		TipoIdentificacionMensaje tIdMsje = new TipoIdentificacionMensaje();
		tIdMsje.setV(sFileName);
		mRest.setIdentificacionMensaje(tIdMsje);
		Log.getInstance().trace("___IDENTIFICACION MENSAJE___" + sFileName);
		
		Long LnumV = new Long(lNumVersion);
		TipoVersion tVers = new TipoVersion();
		BigInteger bI = new BigInteger(LnumV.toString());
		tVers.setV(bI);
		mRest.setVersionMensaje(tVers);
		Log.getInstance().trace("___VERSION MENSAJE___" + LnumV.toString());
		
		TipoMensaje tMsje = new TipoMensaje();
		tMsje.setV(ListaTipoMensaje.Z22);
		mRest.setTipoMensaje(tMsje);
		Log.getInstance().trace("___TIPO MENSAJE___z22");
		
		TipoProceso tProc = new TipoProceso();
		tProc.setV(ListaTipoProceso.Z05);
		mRest.setTipoProceso(tProc);
		Log.getInstance().trace("___TIPO PROCESO___z05");
		
		TipoClasificacion tClas = new TipoClasificacion();
		tClas.setV(ListaTipoClasificacion.A01);
		mRest.setTipoClasificacion(tClas);
		Log.getInstance().trace("___TIPO CLASIFICACIÓN___a01");
		
		TipoSujetoMensaje tSuj = new TipoSujetoMensaje();
		tSuj.setCodificacion(ListaTipoCodificacion.A01);
		tSuj.setV(sIdRemitente);
		mRest.setIdentificacionRemitente(tSuj);
		Log.getInstance().trace("___IDENTIFICACIÓN REMITENTE___" + sIdRemitente);
		
		TipoFuncion fRem = new TipoFuncion();
		fRem.setV(ListaTipoFuncion.A08);
		mRest.setFuncionRemitente(fRem);
		Log.getInstance().trace("___FUNCION REMITENTE___a08");
		        
		TipoSujetoMensaje tSujd = new TipoSujetoMensaje();
		tSujd.setCodificacion(ListaTipoCodificacion.A01);
		tSujd.setV("10XES-REE------E");
		mRest.setIdentificacionDestinatario(tSujd);
		Log.getInstance().trace("___IDENTIFICACION DESTINATARIO___a01");
		
		TipoFuncion fRemd = new TipoFuncion();
		fRemd.setV(ListaTipoFuncion.A04);
		mRest.setFuncionDestinatario(fRemd);
		Log.getInstance().trace("___FUNCION DESTINATARIO___a04");
		
		// The message date is the UTC calendar itself, holding the build instant.
		Calendar fecActualUTC = new GregorianCalendar (new SimpleTimeZone (0, "UTC"));
		SimpleDateFormat sSFormat = new SimpleDateFormat ("yyyy-MM-dd'T'HH:mm:ss'Z'");
		sSFormat.setCalendar (fecActualUTC);
		TipoFechaHoraMensaje tfh = new TipoFechaHoraMensaje();
		tfh.setV(sSFormat.getCalendar());
		mRest.setFechaHoraMensaje(tfh);
		
		// Header fields of the history row are filled once, before the loop, with the same fixed
		// codes that were put into the message.
		if (CenOpeShared.getOpeActHistoricoEnvioIndisp()) {
			pIndispHist.setIdentMensaje(sFileName);
			pIndispHist.setNumVersion(LnumV);
			pIndispHist.setTipoMensaje("Z22");
			pIndispHist.setTipoProceso("Z05");
			pIndispHist.setTipoClasificacion("A01");
			pIndispHist.setIdentRemitente(sIdRemitente);
			pIndispHist.setFuncionRemitente("A08");
			pIndispHist.setIdentDestinatario("A01");
			pIndispHist.setFuncionDestinatario("A04");
		}
			        
		//Las series temporales
		SeriesTemporales2[] lstSTemp = new SeriesTemporales2[intSize];
		mRest.setSeriesTemporales(lstSTemp);
		
		SeriesTemporales2[] sTFinal = new SeriesTemporales2[100];
		SeriesTemporales2 sT = null;
		
		for (int i = 0; i < intSize; i++) {
			
			ICenOpeInGeIndispRequest.IndispList.IndispReg reg = insertIndispList.getIndispReg(i);
			
			sT = new SeriesTemporales2();
					
			TipoIdentificacionSerie tIdsT = new TipoIdentificacionSerie();
			// The code at index i supplies the series id, the order id and the history code.
			sCodIndisp = (String)listCodIndisp.get(i);
			Log.getInstance().trace("___CODIGO_INDISP___" + sCodIndisp);
			tIdsT.setV("COD" + sCodIndisp);
			sT.setIdentificacionSeriesTemporales(tIdsT);
		  
			TipoNegocio tNeg = new TipoNegocio();
			tNeg.setV(ListaTipoNegocio.A18);
			sT.setTipoNegocio(tNeg);
			
			TipoCadena10 tc10 = new TipoCadena10();
			// Order id from the sixth character on; a code shorter than five characters throws
			// StringIndexOutOfBoundsException.
			tc10.setV(sCodIndisp.substring(5, sCodIndisp.length()));
			sT.setIdOrden(tc10);
			Log.getInstance().trace("___ID_ORDEN___" + sCodIndisp.substring(5, sCodIndisp.length()));
		  
			TipoHorizonte tHor = new TipoHorizonte();
		  
			SimpleDateFormat sDFormat = new SimpleDateFormat ("yyyy-MM-dd"); 
			sDFormat.setTimeZone(new SimpleTimeZone (0, "UTC"));
			SimpleDateFormat sHFormat = new SimpleDateFormat ("HH:mm");
			sHFormat.setTimeZone(new SimpleTimeZone (0, "UTC"));
		  
			// Control de cambio de horario
			String sFecIni = "";
			String sFecFin = "";
			// c1 is the start timestamp with hour, minute and second set to zero, so the check
			// below compares that day with the following one.
			Calendar c1 = Calendar.getInstance();
			c1.setTime(reg.getFecHorIniTs()); 
			c1.set(Calendar.HOUR_OF_DAY, 0);
			c1.set(Calendar.MINUTE, 0);
			c1.set(Calendar.SECOND, 0);

			// When CenOpeDateHelper.isInHourChange reports a clock change between this day and the
			// next, start and end are formatted by period number; otherwise both are formatted
			// directly in UTC.
			if (CenOpeDateHelper.isInHourChange(CenOpeDateHelper.addDaysDate(c1.getTime(),1),CenOpeDateHelper.addDaysDate(c1.getTime(),0))){
				
				Log.getInstance().trace("*** CAMBIO HORARIO DE OCTUBRE, LAS 3 SON LAS 2 ***");
				// Period 3 on a change day is rendered with an explicit one-hour daylight offset,
				// so the local wall-clock fields are turned back into an instant as daylight time;
				// any other period uses the timestamp unchanged.
				if (reg.getPeriodoIni() == 3){
					Log.getInstance().trace("*** PERIODO 3 ***");
					Calendar calIni = Calendar.getInstance();
					Calendar c2 = Calendar.getInstance();
					calIni.setTime(reg.getFecHorIniTs());
					// 3600000 ms is one hour; setting DST_OFFSET makes the calendar use this value
					// instead of the zone's own rule when getTime recomputes the instant.
					calIni.set(Calendar.DST_OFFSET, 3600000);
					sFecIni = ((sDFormat.format(calIni.getTime())) + "T" + (sHFormat.format(calIni.getTime())) + "Z");
				}else{
					Log.getInstance().trace("*** PERIODO 4 ***");
					sFecIni = ((sDFormat.format(reg.getFecHorIniTs())) + "T" + (sHFormat.format(reg.getFecHorIniTs())) + "Z");
				}
	
				// The end timestamp gets the same period-3 treatment as the start, independently
				// of it.
				if (reg.getPeriodoFin() == 3){
					Log.getInstance().trace("*** PERIODO 3 ***");
					Calendar.getInstance();
					Calendar calFin = Calendar.getInstance();
					calFin.setTime(reg.getFecHorFinTs());
					calFin.set(Calendar.DST_OFFSET, 3600000);
					sFecFin = ((sDFormat.format(calFin.getTime())) + "T" + (sHFormat.format(calFin.getTime())) + "Z");
				}else{
					Log.getInstance().trace("*** PERIODO 4 ***");
					sFecFin = ((sDFormat.format(reg.getFecHorFinTs())) + "T" + (sHFormat.format(reg.getFecHorFinTs())) + "Z");
				}
	
			}else{
				Log.getInstance().trace("*** SIN CAMBIO HORARIO ***");
				sFecIni = (sDFormat.format(reg.getFecHorIniTs()) + "T" + sHFormat.format(reg.getFecHorIniTs()) + "Z");
				sFecFin = (sDFormat.format(reg.getFecHorFinTs()) + "T" + sHFormat.format(reg.getFecHorFinTs()) + "Z");
			}
		  
			// The horizon text is also copied into the history row below.
			tHor.setV(sFecIni + "/" + sFecFin);
			sT.setHorizonte(tHor);
			Log.getInstance().trace("___HORIZONTE: " + sFecIni + "/" + sFecFin);
		  
			TipoUF tUF = new TipoUF();
			tUF.setCodificacion(ListaTipoCodificacion.NES);
			tUF.setV((String)listUFCod.get(i));				  
			sT.setUF(tUF);
			Log.getInstance().trace("___UF: " + (String)listUFCod.get(i));
		        
			TipoDecimal71 t71 = new TipoDecimal71();
			// The available power goes into the message exactly as the register returns it.
			BigDecimal bD = new BigDecimal(reg.getPotDisponible());
			t71.setV(bD);
			Log.getInstance().trace("___POT DISPONIBLE: " + reg.getPotDisponible());
			sT.setCtd(t71);
		  
			// Only the motive codes A95, B18, B19 and B20 are mapped; any other code leaves the
			// element without a value, and a null code throws NullPointerException.
			TipoMotivoIndisp tMotivInd = new TipoMotivoIndisp();
			if (reg.getCodMotivoIndisp().equals("A95")){
				tMotivInd.setV(ListaMotivoIndisp.A95);
			} else if (reg.getCodMotivoIndisp().equals("B18")){
				tMotivInd.setV(ListaMotivoIndisp.B18);
			} else if (reg.getCodMotivoIndisp().equals("B19")){
				tMotivInd.setV(ListaMotivoIndisp.B19);
			} else if (reg.getCodMotivoIndisp().equals("B20")){
				tMotivInd.setV(ListaMotivoIndisp.B20);
			}
			sT.setCodigoMotivoIndisp(tMotivInd);
			Log.getInstance().trace("___TIPO MOTIVO INDISPONIBILIDAD: " + reg.getCodMotivoIndisp()); 

			TipoTextoLibre80 tl80 = new TipoTextoLibre80();
			tl80.setV(reg.getDesComentario());
			sT.setMotivo(tl80);
			Log.getInstance().trace("___MOTIVO: " + reg.getDesComentario());
		  
			TipoEstadoIndisponibilidad tEI = new TipoEstadoIndisponibilidad();
			// NI, CIF, CFI, CFF and AI map to Z01 through Z05; any other state leaves the element
			// unset.
			if (_Estado_Nueva_INDIS.equals(reg.getCodIngeEstadoInd())){
				tEI.setV(ListaEstIndiDesv.Z01);
			}else if (_Estado_Cambio_Fecha_Inicio_Fin.equals(reg.getCodIngeEstadoInd())){
				tEI.setV(ListaEstIndiDesv.Z02);
			}else if (_Estado_Cambio_Fecha_Inicio.equals(reg.getCodIngeEstadoInd())){
				tEI.setV(ListaEstIndiDesv.Z03);
			}else if (_Estado_Cambio_Fecha_Fin.equals(reg.getCodIngeEstadoInd())){
				tEI.setV(ListaEstIndiDesv.Z04);
			}else if (_Estado_Anular_INDIS.equals(reg.getCodIngeEstadoInd())){
				tEI.setV(ListaEstIndiDesv.Z05);
			}
			sT.setEstado(tEI);
			Log.getInstance().trace("___ESTADO: " + reg.getCodIngeEstadoInd());		  
			
			//Guardamos los envios a REE (historico)
			if (CenOpeShared.getOpeActHistoricoEnvioIndisp()) {
				try {
					pIndispHist.setCodIndisp(sCodIndisp);
					// The order id stored in history is the same substring as in the message,
					// parsed as a Long; a non-numeric remainder throws NumberFormatException,
					// which the SQLException catch below does not handle.
					pIndispHist.setOrden(new Long(sCodIndisp.substring(5, sCodIndisp.length())));
					pIndispHist.setHorizonte(sFecIni + "/" + sFecFin);
					pIndispHist.setPotDisponible(reg.getPotDisponible());
					pIndispHist.setCodMotivoIndisp(reg.getCodMotivoIndisp());
					pIndispHist.setComentario(reg.getDesComentario());
					pIndispHist.setEstado(reg.getCodIngeEstadoInd());
					
					// History id i pairs with register i; a value of zero or less is stored as a
					// null id. main later updates rows by searching on this id, so a row stored
					// with a null id is not among those it finds.
					lIdIngeIndisp = (new Long((String)listIdIngeIndisp.get(i))).longValue();
					if (lIdIngeIndisp > 0) {
						pIndispHist.setIdIngeIndisp(lIdIngeIndisp);
					} else {
						pIndispHist.setNullIdIngeIndisp();
					} // if lIdIngeIndisp 

					// The incidence id is copied only when the register carries the mini-hydraulic
					// flag and it is true; otherwise the column is set to null.
					if (reg.existsMiniHidraulica() && reg.getMiniHidraulica()){
						pIndispHist.setIdIngeIncidencia(reg.getIdIngeIncidencia());
					} else {
						pIndispHist.setNullIdIngeIncidencia();
					}
					
					pIndispHist.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
					pIndispHist.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
					// Records this class's name as the updating program.
					pIndispHist.setUpdateProgram(new SendIndispByWS().getClass().getName());
					pIndispHist.setUpdateUser(String.valueOf(rq.getUser().getId()));
					// A new key is fetched before each insert, so reusing the same object still
					// produces one row per series, on the same connection that main uses.
					pIndispHist.newId(header.getConn());
					pIndispHist.insert(header.getConn());
				}catch (SQLException e) {
					Log.getInstance().trace("*** EXCEPCIÓN CONTROLADA: Error al insertar en la tabla CENOPE_INGE_INDISP_HIST, el envío de la indisponibilidad sigue... ***");
				}
			} //if CenOpeShared.getOpeActHistoricoEnvioIndisp()
			
			TipoUnidadMedida tUM = new TipoUnidadMedida();
			tUM.setV(ListaTipoUnidadMedida.value6);
			sT.setUnidadMedida(tUM);
		
			// Fills slot i of the new-format series array.
			mRest.setSeriesTemporales(i,sT);
		  
		}//end for		

		}catch(SQLException e){
			String 
			KEY     = "ErrorWhileOperatingDatabase", 
			MESSAGE = String_helper.format (errorBundle.getString (KEY), e.getMessage ());
			throw new CenBusinessRuleException(-100, "ErrorWhileOperatingDatabase", MESSAGE);     				

		} catch(GcqsQuerySystemException e){
			String 
			KEY     = "ErrorWhileOperatingQuerySystem", 
			MESSAGE = String_helper.format (errorBundle.getString (KEY), e.getMessage ());
			throw new CenBusinessRuleException(-100, "ErrorWhileOperatingQuerySystem", MESSAGE);     				       			
		} catch(InvalidRequest e){
			String 
			KEY     = "InvalidXMLFormat", 
			MESSAGE = String_helper.format (errorBundle.getString (KEY), new Integer (0));
			throw new CenBusinessRuleException(-100, "InvalidXMLFormat", MESSAGE);     				              
		} catch(InvalidValueFormatException e){
			String 
			KEY     = "InvalidXMLFormat", 
			MESSAGE = String_helper.format (errorBundle.getString (KEY), new Integer (0));
			throw new CenBusinessRuleException(-100, "InvalidXMLFormat", MESSAGE);     				              

		} catch(MissingMandatoryFieldException e){
			String 
			KEY     = "InvalidXMLFormat", 
			MESSAGE = String_helper.format (errorBundle.getString (KEY), new Integer (0));
			throw new CenBusinessRuleException(-100, "InvalidXMLFormat", MESSAGE);     				              
		} catch (BusinessRuleException ex){
			String 
			KEY     = "InvalidXMLFormat", 
			MESSAGE = String_helper.format (errorBundle.getString (KEY), new Integer (0));
			throw new CenBusinessRuleException(-100, "InvalidXMLFormat", MESSAGE);     			
		} 
		
		// Returns the newly built message; the history rows are already inserted at this point.
		return mRest;		    	        

	}

    /**
     * Prepara un mensaje de indisponibilidad con el nuevo formato para permitir incluir
     * el motivo de la indisponibilidad
     */
    private static MensajeRestricciones2 buildMessage2(CenOpeRqHeaderData				header,
			MensajeRestricciones2	mRest,
			ArrayList listCodNodoAsociado,
			long lNumVersion,
			ArrayList listCodIndisp,
			String sIdRemitente,
			CenOpeIndispSinIngeRequestDOMImpl	rq,
			ArrayList listIdIngeIndisp)throws BusinessRuleException {
		
		// New-format builder for the without-InGe request: identical in steps to the with-InGe
		// overload, except that registers come through ICenOpeIndispSinIngeRequest and the
		// incidence id is never set on the history row.
		ResourceBundle errorBundle = header.getErrBundle();
		
		
		try{
			ArrayList listUFCod = new ArrayList();
			
			CenBdiSearchElementsHelper searchElementsHelper = null;
			CenBdiSearchElementsData searchElementsData = null;
			
			String sCodIndisp = null;
			
			searchElementsHelper = new CenBdiSearchElementsHelper();
			searchElementsData = new CenBdiSearchElementsData();
			
			// A single history object is reused across all series, each insert getting a fresh id.
			CenopeIngeIndispHist pIndispHist = new CenopeIngeIndispHist();
			long lIdIngeIndisp = 0;
			
			for (int iCodNodoCount = 0; iCodNodoCount < listCodNodoAsociado.size(); iCodNodoCount++) {
					searchElementsData = new CenBdiSearchElementsData();
					Vector vListaIds = new Vector();
					Vector vListaGen = new Vector();
					Vector vListaTec = new Vector();
					Vector vResult = new Vector();
					searchElementsData.setIdentifType("3");
					vListaIds.addElement((String) listCodNodoAsociado.get(iCodNodoCount));
					vListaTec.addElement("113");			
					searchElementsData.setLstId(vListaIds);
					searchElementsData.setLstGenCharact(vListaGen);
					searchElementsData.setLstTechCharact(vListaTec);
					vResult = searchElementsHelper.getCharactsOfElements(header, searchElementsData);
				
					// A short lookup result becomes InvalidXMLFormat through this method's catch.
					if (vResult.size() < 4)
						throw new BusinessRuleException(-100,"GrpCaracNotFound", ((CenOpeResourceBundle) header
								.getErrBundle()).getString("GrpCaracNotFound"));
				
					// Index i of this list is paired with register i.
					listUFCod.add((String) vResult.elementAt(4));
			
			}							
			CenOpeIndispSinIngeRequestDOMImpl insertIndispRq = rq;
			insertIndispRq.validateMandatoryFields();
			
			// Now we get the indispList node and the list
			ICenOpeIndispSinIngeRequest.IndispList insertIndispList = insertIndispRq.getIndispList();
			
			// Cojo el tamaño del array
			int intSize = 0;
			// All index-aligned lists must hold at least this many entries.
			intSize = insertIndispList.getIndispRegCount();
			
			// Time Stamp (Fecha actual)
			Timestamp tsFecHorEnvio = null;
			java.util.Date dFecHorAct = null;
			
			// Get the system date.
			
			dFecHorAct = new java.util.Date (CenOpeComunHelper.getSystemDate(header).getTime());
			tsFecHorEnvio = new Timestamp(dFecHorAct.getTime());
			
			//Construcción de mensaje
			java.util.Date fecActual = new java.util.Date();
			Calendar calendario = Calendar.getInstance();
			calendario.setTime(fecActual);
			// The same identifier is placed in the message and in every history row of this run.
			String sFileName = CenOpeInGeIndispHelper.getIDIndispName(header, tsFecHorEnvio, (String)listCodNodoAsociado.get(0));
			
			mRest = new MensajeRestricciones2();
			
			TipoIdentificacionMensaje tIdMsje = new TipoIdentificacionMensaje();
			tIdMsje.setV(sFileName);
			mRest.setIdentificacionMensaje(tIdMsje);
			Log.getInstance().trace("___IDENTIFICACION MENSAJE___" + sFileName);
			
			Long LnumV = new Long(lNumVersion);
			TipoVersion tVers = new TipoVersion();
			BigInteger bI = new BigInteger(LnumV.toString());
			tVers.setV(bI);
			mRest.setVersionMensaje(tVers);
			Log.getInstance().trace("___VERSION MENSAJE___" + LnumV.toString());
			
			TipoMensaje tMsje = new TipoMensaje();
			tMsje.setV(ListaTipoMensaje.Z22);
			mRest.setTipoMensaje(tMsje);
			Log.getInstance().trace("___TIPO MENSAJE___z22");
			
			TipoProceso tProc = new TipoProceso();
			tProc.setV(ListaTipoProceso.Z05);
			mRest.setTipoProceso(tProc);
			Log.getInstance().trace("___TIPO PROCESO___z05");
			
			TipoClasificacion tClas = new TipoClasificacion();
			tClas.setV(ListaTipoClasificacion.A01);
			mRest.setTipoClasificacion(tClas);
			Log.getInstance().trace("___TIPO CLASIFICACIÓN___a01");
			
			TipoSujetoMensaje tSuj = new TipoSujetoMensaje();
			tSuj.setCodificacion(ListaTipoCodificacion.A01);
			tSuj.setV(sIdRemitente);
			mRest.setIdentificacionRemitente(tSuj);
			Log.getInstance().trace("___IDENTIFICACIÓN REMITENTE___" + sIdRemitente);
			
			TipoFuncion fRem = new TipoFuncion();
			fRem.setV(ListaTipoFuncion.A08);
			mRest.setFuncionRemitente(fRem);
			Log.getInstance().trace("___FUNCION REMITENTE___a08");
			
			TipoSujetoMensaje tSujd = new TipoSujetoMensaje();
			tSujd.setCodificacion(ListaTipoCodificacion.A01);
			tSujd.setV("10XES-REE------E");
			mRest.setIdentificacionDestinatario(tSujd);
			Log.getInstance().trace("___IDENTIFICACION DESTINATARIO___a01");
			
			TipoFuncion fRemd = new TipoFuncion();
			fRemd.setV(ListaTipoFuncion.A04);
			mRest.setFuncionDestinatario(fRemd);
			Log.getInstance().trace("___FUNCION DESTINATARIO___a04");
			
			// The UTC calendar with the build instant is stored directly as the message date.
			Calendar fecActualUTC = new GregorianCalendar (new SimpleTimeZone (0, "UTC"));
			SimpleDateFormat sSFormat = new SimpleDateFormat ("yyyy-MM-dd'T'HH:mm:ss'Z'");
			sSFormat.setCalendar (fecActualUTC);
			TipoFechaHoraMensaje tfh = new TipoFechaHoraMensaje();
			tfh.setV(sSFormat.getCalendar());
			mRest.setFechaHoraMensaje(tfh);
			
			// History header fields are set once per message, before any series.
			if (CenOpeShared.getOpeActHistoricoEnvioIndisp()) {
				pIndispHist.setIdentMensaje(sFileName);
				pIndispHist.setNumVersion(LnumV);
				pIndispHist.setTipoMensaje("Z22");
				pIndispHist.setTipoProceso("Z05");
				pIndispHist.setTipoClasificacion("A01");
				pIndispHist.setIdentRemitente(sIdRemitente);
				pIndispHist.setFuncionRemitente("A08");
				pIndispHist.setIdentDestinatario("A01");
				pIndispHist.setFuncionDestinatario("A04");
			}
				        
			//Las series temporales
			SeriesTemporales2[] lstSTemp = new SeriesTemporales2[intSize];
			mRest.setSeriesTemporales(lstSTemp);
			
			SeriesTemporales2[] sTFinal = new SeriesTemporales2[100];
			SeriesTemporales2 sT = null;
			
			for (int i = 0; i < intSize; i++) {
				
			  ICenOpeIndispSinIngeRequest.IndispList.IndispReg reg = insertIndispList.getIndispReg(i);
			  
			  sT = new SeriesTemporales2();
					  
			  TipoIdentificacionSerie tIdsT = new TipoIdentificacionSerie();
			  // Code i drives the series id, the order id and the history code.
			  sCodIndisp = (String)listCodIndisp.get(i);
			  Log.getInstance().trace("___CODIGO_INDISP___" + sCodIndisp);
			  tIdsT.setV("COD" + sCodIndisp);
			  sT.setIdentificacionSeriesTemporales(tIdsT);
			  
			  TipoNegocio tNeg = new TipoNegocio();
			  tNeg.setV(ListaTipoNegocio.A18);
			  sT.setTipoNegocio(tNeg);
			  
			  TipoCadena10 tc10 = new TipoCadena10();
			  // Requires codes of at least five characters.
			  tc10.setV(sCodIndisp.substring(5, sCodIndisp.length()));
			  sT.setIdOrden(tc10);
			  Log.getInstance().trace("___ID_ORDEN___" + sCodIndisp.substring(5, sCodIndisp.length()));
			  
			  TipoHorizonte tHor = new TipoHorizonte();
			  
			  SimpleDateFormat sDFormat = new SimpleDateFormat ("yyyy-MM-dd"); 
			  sDFormat.setTimeZone(new SimpleTimeZone (0, "UTC"));
			  SimpleDateFormat sHFormat = new SimpleDateFormat ("HH:mm");
			  sHFormat.setTimeZone(new SimpleTimeZone (0, "UTC"));
			  
			  // Control de cambio de horario
			  String sFecIni = "";
			  String sFecFin = "";
			  // Midnight of the start day, used to test for a clock change between that day and
			  // the next.
			  Calendar c1 = Calendar.getInstance();
			  c1.setTime(reg.getFecHorIniTs()); 
			  c1.set(Calendar.HOUR_OF_DAY, 0);
			  c1.set(Calendar.MINUTE, 0);
			  c1.set(Calendar.SECOND, 0);
			  
			  // On a change day the period numbers decide the rendering; on other days both ends
			  // are formatted directly in UTC.
			  if (CenOpeDateHelper.isInHourChange(CenOpeDateHelper.addDaysDate(c1.getTime(),1),CenOpeDateHelper.addDaysDate(c1.getTime(),0))){
			  	
			  	Log.getInstance().trace("*** CAMBIO HORARIO DE OCTUBRE, LAS 3 SON LAS 2 ***");
			  	// Only period 3 gets the forced one-hour daylight offset; other periods keep the
			  	// raw timestamp.
			  	if (reg.getPeriodoIni() == 3){
			  		Log.getInstance().trace("*** PERIODO 3 ***");
			  		Calendar calIni = Calendar.getInstance();
			  		Calendar c2 = Calendar.getInstance();
			  		calIni.setTime(reg.getFecHorIniTs());
			  		calIni.set(Calendar.DST_OFFSET, 3600000);
			  		sFecIni = ((sDFormat.format(calIni.getTime())) + "T" + (sHFormat.format(calIni.getTime())) + "Z");
			  	}else{
			  		Log.getInstance().trace("*** PERIODO 4 ***");
			  		sFecIni = ((sDFormat.format(reg.getFecHorIniTs())) + "T" + (sHFormat.format(reg.getFecHorIniTs())) + "Z");
			  	}
		
			  	// The end is handled independently with the same rule.
			  	if (reg.getPeriodoFin() == 3){
			  		Log.getInstance().trace("*** PERIODO 3 ***");
			  		Calendar.getInstance();
			  		Calendar calFin = Calendar.getInstance();
			  		calFin.setTime(reg.getFecHorFinTs());
			  		calFin.set(Calendar.DST_OFFSET, 3600000);
			  		sFecFin = ((sDFormat.format(calFin.getTime())) + "T" + (sHFormat.format(calFin.getTime())) + "Z");
			  	}else{
			  		Log.getInstance().trace("*** PERIODO 4 ***");
			  		sFecFin = ((sDFormat.format(reg.getFecHorFinTs())) + "T" + (sHFormat.format(reg.getFecHorFinTs())) + "Z");
			  	}
		
			  }else{
			  	Log.getInstance().trace("*** SIN CAMBIO HORARIO ***");
			  	sFecIni = (sDFormat.format(reg.getFecHorIniTs()) + "T" + sHFormat.format(reg.getFecHorIniTs()) + "Z");
			  	sFecFin = (sDFormat.format(reg.getFecHorFinTs()) + "T" + sHFormat.format(reg.getFecHorFinTs()) + "Z");
			  }

			  // Stored in the message and, below, in the history row.
			  tHor.setV(sFecIni + "/" + sFecFin);
			  sT.setHorizonte(tHor);
			  Log.getInstance().trace("___HORIZONTE: " + sFecIni + "/" + sFecFin);
			  
			  TipoUF tUF = new TipoUF();
			  tUF.setCodificacion(ListaTipoCodificacion.NES);
			  tUF.setV((String)listUFCod.get(i));				  
			  sT.setUF(tUF);
			  Log.getInstance().trace("___UF: " + (String)listUFCod.get(i));
			        
			  TipoDecimal71 t71 = new TipoDecimal71();
			  BigDecimal bD = new BigDecimal(reg.getPotDisponible());
			  t71.setV(bD);
			  Log.getInstance().trace("___POT DISPONIBLE: " + reg.getPotDisponible());
			  sT.setCtd(t71);

			  TipoMotivoIndisp tMotivInd = new TipoMotivoIndisp();
			  // Unmapped motive codes leave the element empty; a null code throws
			  // NullPointerException.
			  if (reg.getCodMotivoIndisp().equals("A95")){
			  	tMotivInd.setV(ListaMotivoIndisp.A95);
			  } else if (reg.getCodMotivoIndisp().equals("B18")){
			  	tMotivInd.setV(ListaMotivoIndisp.B18);
			  } else if (reg.getCodMotivoIndisp().equals("B19")){
			  	tMotivInd.setV(ListaMotivoIndisp.B19);
			  } else if (reg.getCodMotivoIndisp().equals("B20")){
			  	tMotivInd.setV(ListaMotivoIndisp.B20);
			  }
			  sT.setCodigoMotivoIndisp(tMotivInd);
			  Log.getInstance().trace("___TIPO MOTIVO INDISPONIBILIDAD: " + reg.getCodMotivoIndisp()); 

			  TipoTextoLibre80 tl80 = new TipoTextoLibre80();
			  tl80.setV(reg.getDesComentario());
			  sT.setMotivo(tl80);
			  Log.getInstance().trace("___MOTIVO: " + reg.getDesComentario());
			  
			  TipoEstadoIndisponibilidad tEI = new TipoEstadoIndisponibilidad();
			  // Unmapped states leave the element empty.
			  if (_Estado_Nueva_INDIS.equals(reg.getCodIngeEstadoInd())){
			  	tEI.setV(ListaEstIndiDesv.Z01);
			  }else if (_Estado_Cambio_Fecha_Inicio_Fin.equals(reg.getCodIngeEstadoInd())){
			  	tEI.setV(ListaEstIndiDesv.Z02);
			  }else if (_Estado_Cambio_Fecha_Inicio.equals(reg.getCodIngeEstadoInd())){
			  	tEI.setV(ListaEstIndiDesv.Z03);
			  }else if (_Estado_Cambio_Fecha_Fin.equals(reg.getCodIngeEstadoInd())){
			  	tEI.setV(ListaEstIndiDesv.Z04);
			  }else if (_Estado_Anular_INDIS.equals(reg.getCodIngeEstadoInd())){
			  	tEI.setV(ListaEstIndiDesv.Z05);
			  }
			  sT.setEstado(tEI);
			  Log.getInstance().trace("___ESTADO: " + reg.getCodIngeEstadoInd());

			  //Guardamos los envios a REE (historico)
			  if (CenOpeShared.getOpeActHistoricoEnvioIndisp()) {
			  	try {
			  		pIndispHist.setCodIndisp(sCodIndisp);
			  		pIndispHist.setOrden(new Long(sCodIndisp.substring(5, sCodIndisp.length())));
			  		pIndispHist.setHorizonte(sFecIni + "/" + sFecFin);
			  		pIndispHist.setPotDisponible(reg.getPotDisponible());
			  		pIndispHist.setCodMotivoIndisp(reg.getCodMotivoIndisp());
			  		pIndispHist.setComentario(reg.getDesComentario());
			  		pIndispHist.setEstado(reg.getCodIngeEstadoInd());
			  		
			  		// A history id of zero or less stores a null id.
			  		lIdIngeIndisp = (new Long((String)listIdIngeIndisp.get(i))).longValue();
			  		if (lIdIngeIndisp > 0) {
			  			pIndispHist.setIdIngeIndisp(lIdIngeIndisp);
			  		} else {
			  			pIndispHist.setNullIdIngeIndisp();
			  		} // if lIdIngeIndisp 
			  		
			  		pIndispHist.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
			  		pIndispHist.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
			  		pIndispHist.setUpdateProgram(new SendIndispByWS().getClass().getName());
			  		pIndispHist.setUpdateUser(String.valueOf(rq.getUser().getId()));
			  		// A new key per insert, on the header's connection.
			  		pIndispHist.newId(header.getConn());
			  		pIndispHist.insert(header.getConn());
			  	}catch (SQLException e) {
			  		Log.getInstance().trace("*** EXCEPCIÓN CONTROLADA: Error al insertar en la tabla CENOPE_INGE_INDISP_HIST, el envío de la indisponibilidad sigue... ***");
			  	}
			  } //if CenOpeShared.getOpeActHistoricoEnvioIndisp()
			  
			  TipoUnidadMedida tUM = new TipoUnidadMedida();
			  tUM.setV(ListaTipoUnidadMedida.value6);
			  sT.setUnidadMedida(tUM);
			
			  // Fills slot i.
			  mRest.setSeriesTemporales(i,sT);
			  
			}//end for		
			
		}catch(SQLException e){
			String 
			KEY     = "ErrorWhileOperatingDatabase", 
			MESSAGE = String_helper.format (errorBundle.getString (KEY), e.getMessage ());
			throw new CenBusinessRuleException(-100, "ErrorWhileOperatingDatabase", MESSAGE);     				
			
		} catch(GcqsQuerySystemException e){
			String 
			KEY     = "ErrorWhileOperatingQuerySystem", 
			MESSAGE = String_helper.format (errorBundle.getString (KEY), e.getMessage ());
			throw new CenBusinessRuleException(-100, "ErrorWhileOperatingQuerySystem", MESSAGE);     				       			
		} catch(InvalidRequest e){
			String 
			KEY     = "InvalidXMLFormat", 
			MESSAGE = String_helper.format (errorBundle.getString (KEY), new Integer (0));
			throw new CenBusinessRuleException(-100, "InvalidXMLFormat", MESSAGE);     				              
		} catch(InvalidValueFormatException e){
			String 
			KEY     = "InvalidXMLFormat", 
			MESSAGE = String_helper.format (errorBundle.getString (KEY), new Integer (0));
			throw new CenBusinessRuleException(-100, "InvalidXMLFormat", MESSAGE);     				              
			
		} catch(MissingMandatoryFieldException e){
			String 
			KEY     = "InvalidXMLFormat", 
			MESSAGE = String_helper.format (errorBundle.getString (KEY), new Integer (0));
			throw new CenBusinessRuleException(-100, "InvalidXMLFormat", MESSAGE);     				              
		} catch (BusinessRuleException ex){
			String 
			KEY     = "InvalidXMLFormat", 
			MESSAGE = String_helper.format (errorBundle.getString (KEY), new Integer (0));
			throw new CenBusinessRuleException(-100, "InvalidXMLFormat", MESSAGE);     			
		} 
		
		// Returns the built message.
		return mRest;		    	        
		
	}
	

    
    
    /**
     * Runs the named query CENOPE_MET_GET_EMPRESA_INDISP with the given code as its only argument
     * and returns the id_empresa column. When several rows come back the last one wins, and when
     * there are none the result is an empty string.
     */
    private static String getIdEmpresa(String sIdGrupo, CenOpeRqHeaderData rqHeaderData) throws InvalidRequest,
			GcqsQuerySystemException,java.sql.SQLException, Exception
	{
		
		String			str_methodName			= null;
		int				int_dbErrorCode			= 0;
		List			vecArgList				= new Vector(10),
						vecArgs					= new Vector(10);
		ResultSet		rsQueryResult		= null;
		String sIdEmpresa = "";
		List			vec						= new Vector(),
						vecAux					= new Vector(10);
		GcqsQuerySystem	querySystem			= null;	
		try {
			// The query system takes a list of argument lists; here the outer list holds one inner
			// list with one value.
			vecArgs.add(sIdGrupo);
			vecArgList.add(vecArgs);
		
			str_methodName = "CENOPE_MET_GET_EMPRESA_INDISP";
			// 0L, null and the error code 0 are passed as they stand; the language and country
			// come from the request header.
			querySystem = new GcqsQuerySystem (str_methodName
					, (Vector) vecArgList
					, 0L
					, null
					, int_dbErrorCode
					, rqHeaderData.getLanguage ().getLanguageCode ()
					, rqHeaderData.getCountry ().getCountryCode ());

			// Runs on the header's connection, the same one main borrowed from the pool.
			querySystem.setConnection(rqHeaderData.getConn());
			querySystem.execute();
			vec = querySystem.getResults();	
			if (vec.size()>0)
			{
				// The first result entry is itself a vector whose element at index 1 holds the
				// ResultSet.
				vecAux = (Vector)vec.get(0);
				rsQueryResult = (ResultSet)vecAux.get(1);
		
			// Loops to the last row, so with several rows only the last company id is kept.
			while(rsQueryResult.next()){			
				sIdEmpresa = rsQueryResult.getString("id_empresa");				
				}
		
			}	

		}finally{
			// Statements are closed and then the result set, on success and on failure alike.
			if (querySystem != null) {
				querySystem.closeStatements();  
			}
			if (rsQueryResult != null) {
				rsQueryResult.close();	
			}
		}		
	
	Log.getInstance().trace("___ID_EMPRESA___" + sIdEmpresa);
	return sIdEmpresa;								
	}
    
    /**
     * Runs CENOPE_MET_BDI_OBT_CENTRAL with arguments "1", the node code and "1", and returns the
     * last ID_SECUENCIAL_ELEMENTOS value found, or an empty string when there are no rows.
     */
    private static String getCentral(String sIdHijo,CenOpeRqHeaderData rqHeaderData) throws InvalidRequest,
	GcqsQuerySystemException,java.sql.SQLException, Exception
{

String			str_methodName			= null;
int				int_dbErrorCode			= 0;
List			vecArgList				= new Vector(10),
				vecArgs					= new Vector(10);
ResultSet		rsQueryResult		= null;
String sIdCentral = "";
List			vec						= new Vector(),
				vecAux					= new Vector(10);
GcqsQuerySystem	querySystem			= null;	
try {
// The three values form one argument row in the order the named query expects: a fixed "1", the
// node code, and another fixed "1".
vecArgs.add("1");
vecArgs.add(sIdHijo);
vecArgs.add("1");
vecArgList.add(vecArgs);

str_methodName = "CENOPE_MET_BDI_OBT_CENTRAL";
querySystem = new GcqsQuerySystem (str_methodName
	, (Vector) vecArgList
	, 0L
	, null
	, int_dbErrorCode
	, rqHeaderData.getLanguage ().getLanguageCode ()
	, rqHeaderData.getCountry ().getCountryCode ());

querySystem.setConnection(rqHeaderData.getConn());
querySystem.execute();
vec = querySystem.getResults();	
// No results means the empty string set at the top is returned.
if (vec.size()>0)
{
	vecAux = (Vector)vec.get(0);
	rsQueryResult = (ResultSet)vecAux.get(1);
	
// Only the last row's value is kept.
while(rsQueryResult.next()){
	sIdCentral = rsQueryResult.getString("ID_SECUENCIAL_ELEMENTOS");
}
	
}


}finally{
	// Cleanup runs on every path, with statements closed before the result set.
	if (querySystem != null) {
		querySystem.closeStatements();  
		}
	if (rsQueryResult != null) {
		rsQueryResult.close();	
		}
}		

Log.getInstance().trace("___ID_CENTRAL___" + sIdCentral);
return sIdCentral;

}
    
	
    /**
     * Points the JVM-wide keystore at the PKCS12 file named by certsGN and the truststore at
     * certs, and, when proxyEnabled is "true", sets both HTTP and HTTPS proxy properties. Because
     * these are system properties, they affect every later connection in the process.
     */
    private static void estableceEntornoSeguridadGN(){
        // All three security setups read the same properties file and differ only in the key of
        // the client certificate file.
        Properties props_sec	=	PropertiesLoader.getInstance ().getProperties ("ocen.operacion.general.properties");
        String sJksl = props_sec.getProperty("certs");
        String sp12 = props_sec.getProperty("certsGN");

        System.setProperty( "javax.net.ssl.keyStore", sp12 );
        System.setProperty( "javax.net.ssl.keyStorePassword", "KEYSTORE_PASSWORD" );
        // The keystore type is fixed to PKCS12, so each certificate file property must point to a
        // PKCS12 file.
        System.setProperty( "javax.net.ssl.keyStoreType", "PKCS12" );	   
  	    
    	System.setProperty("javax.net.ssl.trustStore", sJksl);
    	
		// A missing proxyEnabled property makes this comparison throw NullPointerException; any
		// value other than "true" leaves the proxy properties untouched.
		if (props_sec.getProperty("proxyEnabled").equals("true")){
	        System.setProperty("http.proxySet", "true");
	        System.setProperty("http.proxyHost", props_sec.getProperty("proxyHost"));
	        System.setProperty("http.proxyPort", props_sec.getProperty("proxyPort"));
	        System.setProperty("http.proxyUser", props_sec.getProperty("proxyUser"));
	        System.setProperty("http.proxyPassword", props_sec.getProperty("proxyPassword"));       
	        System.setProperty("https.proxySet", "true");
	        System.setProperty("https.proxyHost", props_sec.getProperty("proxyHost"));
	        System.setProperty("https.proxyPort", props_sec.getProperty("proxyPort"));
	        System.setProperty("https.proxyUser", props_sec.getProperty("proxyUser"));
	        System.setProperty("https.proxyPassword", props_sec.getProperty("proxyPassword"));		        
		}	    	
    	
    }
    
    /**
     * Same setup as estableceEntornoSeguridadGN, with the client certificate taken from certsUFG;
     * main falls back to this setup for any unmatched company id.
     */
    private static void estableceEntornoSeguridadUFG(){
        Properties props_sec	=	PropertiesLoader.getInstance ().getProperties ("ocen.operacion.general.properties");
        String sJksl = props_sec.getProperty("certs");
        String sp12 = props_sec.getProperty("certsUFG");

        // Overwrites any keystore set earlier in the same process.
        System.setProperty( "javax.net.ssl.keyStore", sp12 );
        System.setProperty( "javax.net.ssl.keyStorePassword", "KEYSTORE_PASSWORD" );
        System.setProperty( "javax.net.ssl.keyStoreType", "PKCS12" );	   
  	    
    	System.setProperty("javax.net.ssl.trustStore", sJksl);
    	
		// Proxy properties are set only when proxyEnabled equals "true".
		if (props_sec.getProperty("proxyEnabled").equals("true")){
	        System.setProperty("http.proxySet", "true");
	        System.setProperty("http.proxyHost", props_sec.getProperty("proxyHost"));
	        System.setProperty("http.proxyPort", props_sec.getProperty("proxyPort"));
	        System.setProperty("http.proxyUser", props_sec.getProperty("proxyUser"));
	        System.setProperty("http.proxyPassword", props_sec.getProperty("proxyPassword"));       
	        System.setProperty("https.proxySet", "true");
	        System.setProperty("https.proxyHost", props_sec.getProperty("proxyHost"));
	        System.setProperty("https.proxyPort", props_sec.getProperty("proxyPort"));
	        System.setProperty("https.proxyUser", props_sec.getProperty("proxyUser"));
	        System.setProperty("https.proxyPassword", props_sec.getProperty("proxyPassword"));		        
		}	    	
    	
    }    

    /**
     * Same setup as the other two, with the client certificate taken from certsNGS.
     */
    private static void estableceEntornoSeguridadNGS(){
        Properties props_sec	=	PropertiesLoader.getInstance ().getProperties ("ocen.operacion.general.properties");
        String sJksl = props_sec.getProperty("certs");
        String sp12 = props_sec.getProperty("certsNGS");

        // These settings have to be in place before the first TLS connection, because the default
        // SSL context reads them when it is created.
        System.setProperty( "javax.net.ssl.keyStore", sp12 );
        System.setProperty( "javax.net.ssl.keyStorePassword", "KEYSTORE_PASSWORD" );
        System.setProperty( "javax.net.ssl.keyStoreType", "PKCS12" );	   
  	    
    	System.setProperty("javax.net.ssl.trustStore", sJksl);
    	
		// The same proxy rule as the other two setups.
		if (props_sec.getProperty("proxyEnabled").equals("true")){
	        System.setProperty("http.proxySet", "true");
	        System.setProperty("http.proxyHost", props_sec.getProperty("proxyHost"));
	        System.setProperty("http.proxyPort", props_sec.getProperty("proxyPort"));
	        System.setProperty("http.proxyUser", props_sec.getProperty("proxyUser"));
	        System.setProperty("http.proxyPassword", props_sec.getProperty("proxyPassword"));       
	        System.setProperty("https.proxySet", "true");
	        System.setProperty("https.proxyHost", props_sec.getProperty("proxyHost"));
	        System.setProperty("https.proxyPort", props_sec.getProperty("proxyPort"));
	        System.setProperty("https.proxyUser", props_sec.getProperty("proxyUser"));
	        System.setProperty("https.proxyPassword", props_sec.getProperty("proxyPassword"));		        
		}	    	
    	
    }        
    
	/**
	 * Same text as the prefix that main's RemoteException handler checks to print a fault as a
	 * reply.
	 */
	private static final String _MSG_REE = "REE-";
	/**
	 * Same text as the error marker that main prints around error messages.
	 */
	private static final String _ERROR_MASK = "@@ERROR@@";
	/**
	 * Same text as the marker that main prints around the reply summary.
	 */
	private static final String _RESPONSE_REE = "@@RESPONSE_REE@@";
	
	private static final int _INPUT				=	0,
							 _INITIAL_SIZE		=	10;
	
	private static final int _ERROR_BUSSINES_CODE = -100;
	
	private static final String _sPropsClassName						=	"ocen.operacion.general.properties";
	private static final String _szBundleClassName						=	"com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	
    /**
     * Log instance captured when the class loads; main uses it for tracing and passes it to the
     * request header.
     */
    private static Log _logInstance = Log.getInstance ();
    /**
     * Register state codes that the builders compare against: NI maps to Z01, CIF to Z02, CFI to
     * Z03, CFF to Z04 and AI to Z05.
     */
    private static String _Estado_Nueva_INDIS = "NI";
    private static String _Estado_Cambio_Fecha_Inicio_Fin = "CIF";
    private static String _Estado_Cambio_Fecha_Inicio = "CFI";
    private static String _Estado_Cambio_Fecha_Fin = "CFF";
    private static String _Estado_Anular_INDIS = "AI";

}
