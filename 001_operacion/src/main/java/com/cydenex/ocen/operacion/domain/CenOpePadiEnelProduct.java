/*
 * Builds the product section of a daily report for one node. getListProduct must run first: it
 * asks helpers for the derivations below the node, their descriptive data, and nine kinds of
 * measure codes and values, and stores these in instance tables keyed by derivation id.
 * getSectionProduct then reads those tables and makes one result row per derivation. For each
 * measure kind it looks up the measure record by code and checks it against the report date before
 * copying value, validity, code and OL into the row. A virtual tree id above zero limits the rows
 * to derivations found in that tree.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;


/**
 * Holds one node and day plus lookup tables keyed by derivation id. The tables start empty in the
 * constructors, are filled by getListProduct, and are only read by getSectionProduct.
 */
public class CenOpePadiEnelProduct 
{	

	/**
	 * This constructor leaves _ID_ARBOL_VIRTUAL at its field default of 0, so getSectionProduct
	 * applies no tree filter and makes no isInTree calls.
	 */
	public CenOpePadiEnelProduct (Long idNode, Date dateDay)
	{
		_idNode = idNode;
		_dateDay = dateDay;
		
		// Every table is created here rather than on demand because getListProduct passes them to
		// the helper calls as targets to fill, and getSectionProduct reads them afterward.
		_listIdDerivations = new ArrayList();
		_htIdDerivationsWithIdUniNeg = new Hashtable();
		_htIdDerivationsWithDesUniNeg = new Hashtable();
		_htIdDerivationsWithValorCuencaHidr= new Hashtable();
		_htIdDerivationsWithValorCuencaHidrPro= new Hashtable();
		_htIdDerivationsWithDesDeriv = new Hashtable();
		_htIdDerivationsWithCoeEneMargProd = new Hashtable();
		_htIdDerivationsWithCoeEneMargPomp = new Hashtable();
		_htIdDerivationsWithProduccionDia = new Hashtable();
		_htIdDerivationsWithEneSfioro = new Hashtable();
		_htIdDerivationsWithConsumoDia = new Hashtable();	
		_htIdDerivationsWithVarInvaso = new Hashtable();
		_htIdDerivationsWithProductivPropia = new Hashtable();
		_htIdDerivationsWithProductivTotal = new Hashtable();
		_htIdDerivationsWithProductivMedia = new Hashtable();	
		_htIdDerivationsWithPih = new Hashtable();
		
	}
	
	
	/**
	 * A tree id above zero makes getSectionProduct keep only derivations for which isInTree
	 * returns true, and zero or below turns the filter off. The value must not be null, because
	 * getSectionProduct unboxes it in a numeric comparison.
	 */
	public CenOpePadiEnelProduct (Long idNode, Date dateDay, Long lIdArbol)
	{
		_idNode = idNode;
		_dateDay = dateDay;
		// Stored in the public field, which can also be changed later, before getListProduct runs.
		_ID_ARBOL_VIRTUAL = lIdArbol;
		
		_listIdDerivations = new ArrayList();
		_htIdDerivationsWithIdUniNeg = new Hashtable();
		_htIdDerivationsWithDesUniNeg = new Hashtable();
		_htIdDerivationsWithValorCuencaHidr= new Hashtable();
		_htIdDerivationsWithValorCuencaHidrPro= new Hashtable();
		_htIdDerivationsWithDesDeriv = new Hashtable();
		_htIdDerivationsWithCoeEneMargProd = new Hashtable();
		_htIdDerivationsWithCoeEneMargPomp = new Hashtable();
		_htIdDerivationsWithProduccionDia = new Hashtable();
		_htIdDerivationsWithEneSfioro = new Hashtable();
		_htIdDerivationsWithConsumoDia = new Hashtable();	
		_htIdDerivationsWithVarInvaso = new Hashtable();
		_htIdDerivationsWithProductivPropia = new Hashtable();
		_htIdDerivationsWithProductivTotal = new Hashtable();
		_htIdDerivationsWithProductivMedia = new Hashtable();	
		_htIdDerivationsWithPih = new Hashtable();
		
	}

	/**
	 * The text form is produced by ObjectAnalyzer from this instance, so it includes the tables
	 * filled by getListProduct.
	 */
	public String toString ()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	
	
	/**
	 * Returns null when the node or day given to the constructor is null, or when no derivation is
	 * found below the node. Otherwise it returns the product built by getSectionProduct. The
	 * constructor's day drives every helper query. The dateDay parameter is only passed on to
	 * getSectionProduct, where it is the date used to check each measure record.
	 */
	public ICenOpePaDiEnelResult.Product getListProduct (CenRqHeaderData stHeader, Date dateDay)
			throws  
			SQLException,
			CenDynamicQueryTooManyRowsException,
			CenDynamicQueryTimeOutException,
			CenDynamicQueryNoDataFoundException,
			CenBusinessRuleException, 
			BusinessRuleException, InvalidRequest, InvalidResult
	{
		// Left null so that both early exits give null to the caller, not an empty product.
		ICenOpePaDiEnelResult.Product rs = null;
		// A single connection from the header serves the helper lookups and the per-row queries in
		// getSectionProduct.
		Connection conn = stHeader.getConn();
		// Each code list collects the measure codes of one kind for the batched measure query.
		// Each local table below maps a derivation to its code of that kind. They stay local
		// because only the value tables are read after this method returns.
		List listCodVariacInvaDia = new ArrayList ();
		List listCodProduccionDia = new ArrayList ();
		List listCodCoeEnerMargProd = new ArrayList ();
		List listCodCoeEnerMargPomp = new ArrayList ();		
		List listCodConsumoDia = new ArrayList ();
		List listCodProductivPropiaEne = new ArrayList ();
		List listCodProductivTotalEne = new ArrayList ();
		List listCodProductivMedDia = new ArrayList ();
		List listCodPih = new ArrayList ();	
		List resultMeasures = null;		
		Hashtable htIdDerivationsWithCodVariacInvaDia = new Hashtable();
		Hashtable htIdDerivationsWithCodCoeEnerMargProd = new Hashtable();
		Hashtable htIdDerivationsWithCodCoeEnerMargPomp = new Hashtable();
		Hashtable htIdDerivationsWithCodProduccionDia = new Hashtable();	
		Hashtable htIdDerivationsWithCodConsumoDia = new Hashtable();	
		Hashtable htIdDerivationsWithCodProductivPropiaEne = new Hashtable();
		Hashtable htIdDerivationsWithCodProductivTotalEne = new Hashtable();
		Hashtable htIdDerivationsWithCodProductivMedDia = new Hashtable();	
		Hashtable htIdDerivationsWithCodPih = new Hashtable();	
		Log logInstance = Log.getInstance();
		
		// Both fields come from the constructor. Without them no query is issued and the instance
		// tables stay empty.
		if(_idNode == null || _dateDay == null) 
			return rs;
		
		// First step. It fills _listIdDerivations with the derivations under the node and fills
		// the Sfioro table. getSectionProduct copies Sfioro values straight into the rows without
		// the date check that the other measures get.
		CenOpePadiEnelProductDataHelper.obtainDerivationsSfioro(conn, _idNode, _dateDay, _listIdDerivations, _htIdDerivationsWithEneSfioro);
		logInstance.trace("---- Se obtuvieron " + _listIdDerivations.size() + " derivaciones por debajo del nodo " + _idNode.toString());
		logInstance.trace("---- _htIdDerivationsWithEneSfioro.size() = " + _htIdDerivationsWithEneSfioro.size());	
		
		// With no derivations there is nothing to look up, so the method skips every further query
		// and returns null.
		if(_listIdDerivations.size()>0 )
		{
			// Fills the descriptive tables (business unit id and description, the two basin
			// values, derivation description). For each of the nine measure kinds it also fills a
			// code list and a derivation-to-code table, all for the constructor's day.
			CenOpePadiEnelProductDataHelper.obtainDataDerivations(
					conn, 
					_listIdDerivations, 
					listCodProduccionDia, 
					listCodConsumoDia,
					listCodProductivPropiaEne,
					listCodProductivTotalEne,
					listCodProductivMedDia,
					listCodCoeEnerMargProd,
					listCodCoeEnerMargPomp,
					listCodVariacInvaDia,
					listCodPih,
					_htIdDerivationsWithIdUniNeg, 
					_htIdDerivationsWithDesUniNeg, 
					_htIdDerivationsWithValorCuencaHidr, 
					_htIdDerivationsWithValorCuencaHidrPro,
					_htIdDerivationsWithDesDeriv,
					htIdDerivationsWithCodProduccionDia, 
					htIdDerivationsWithCodConsumoDia, 
					htIdDerivationsWithCodProductivPropiaEne, 
					htIdDerivationsWithCodProductivTotalEne, 
					htIdDerivationsWithCodProductivMedDia, 
					htIdDerivationsWithCodCoeEnerMargProd, 
					htIdDerivationsWithCodCoeEnerMargPomp,
					htIdDerivationsWithCodVariacInvaDia,
					htIdDerivationsWithCodPih,
					_dateDay);
			
			// One call fetches the measures for all nine code lists together. Each
			// obtainValueMeasure call below reuses this same result instead of querying again.
			resultMeasures = CenOpePadiEnelProductHelper.getListMeasures(
					stHeader,
					_dateDay,
					listCodVariacInvaDia, 
					listCodCoeEnerMargProd, 
					listCodCoeEnerMargPomp, 
					listCodProduccionDia, 
					listCodConsumoDia, 
					listCodProductivPropiaEne, 
					listCodProductivTotalEne, 
					listCodProductivMedDia, 
					listCodPih);
			
			
			// Each obtainValueMeasure call takes one derivation-to-code table and fills the
			// matching instance value table from resultMeasures. The two marginal coefficient
			// kinds pass 1 as the last argument, and the other seven pass 0.
			CenOpePadiEnelProductDataHelper.obtainValueMeasure( stHeader, _dateDay, new Long(0), _listIdDerivations, resultMeasures, htIdDerivationsWithCodCoeEnerMargProd, _htIdDerivationsWithCoeEneMargProd, 1);
			logInstance.trace("---- _htIdDerivationsWithCoeEneMargProd.size() = " + _htIdDerivationsWithCoeEneMargProd.size());				
			// Same as the previous call, for the pump marginal coefficient codes. The trace size
			// shows how many derivations got an entry.
			CenOpePadiEnelProductDataHelper.obtainValueMeasure( stHeader, _dateDay, new Long(0), _listIdDerivations, resultMeasures, htIdDerivationsWithCodCoeEnerMargPomp, _htIdDerivationsWithCoeEneMargPomp, 1);
			logInstance.trace("---- _htIdDerivationsWithCoeEneMargPomp.size() = " + _htIdDerivationsWithCoeEneMargPomp.size());	
			
			// From here on the last argument is 0. Each call pairs one local code table with its
			// instance value table, so a mismatched pair would put values under the wrong column.
			CenOpePadiEnelProductDataHelper.obtainValueMeasure( stHeader, _dateDay, new Long(0), _listIdDerivations, resultMeasures, htIdDerivationsWithCodProduccionDia, _htIdDerivationsWithProduccionDia, 0);
			logInstance.trace("---- _htIdDerivationsWithProduccionDia.size() = " + _htIdDerivationsWithProduccionDia.size());
			CenOpePadiEnelProductDataHelper.obtainValueMeasure( stHeader, _dateDay, new Long(0), _listIdDerivations, resultMeasures, htIdDerivationsWithCodConsumoDia, _htIdDerivationsWithConsumoDia, 0);
			logInstance.trace("---- _htIdDerivationsWithConsumoDia.size() = " + _htIdDerivationsWithConsumoDia.size());
       													 
			// The variation codes fill _htIdDerivationsWithVarInvaso, which getSectionProduct
			// reads for the VarVolInv part of each row.
			CenOpePadiEnelProductDataHelper.obtainValueMeasure( stHeader, _dateDay, new Long(0), _listIdDerivations, resultMeasures, htIdDerivationsWithCodVariacInvaDia, _htIdDerivationsWithVarInvaso, 0);
			logInstance.trace("---- _htIdDerivationsWithVarInvaso.size() = " + _htIdDerivationsWithVarInvaso.size());
			CenOpePadiEnelProductDataHelper.obtainValueMeasure( stHeader, _dateDay, new Long(0), _listIdDerivations, resultMeasures, htIdDerivationsWithCodProductivPropiaEne, _htIdDerivationsWithProductivPropia, 0);
			logInstance.trace("---- _htIdDerivationsWithProductivPropia.size() = " + _htIdDerivationsWithProductivPropia.size());									


			// Total and average productivity follow the same pattern, each into its own value
			// table.
			CenOpePadiEnelProductDataHelper.obtainValueMeasure( stHeader, _dateDay, new Long(0), _listIdDerivations, resultMeasures, htIdDerivationsWithCodProductivTotalEne, _htIdDerivationsWithProductivTotal, 0);
			logInstance.trace("---- _htIdDerivationsWithProductivTotal.size() = " + _htIdDerivationsWithProductivTotal.size());	
			CenOpePadiEnelProductDataHelper.obtainValueMeasure( stHeader, _dateDay, new Long(0), _listIdDerivations, resultMeasures, htIdDerivationsWithCodProductivMedDia, _htIdDerivationsWithProductivMedia, 0);
			logInstance.trace("---- _htIdDerivationsWithProductivMedia.size() = " + _htIdDerivationsWithProductivMedia.size());
			// Last of the nine value lookups. All value tables must be filled before rows are
			// built, because getSectionProduct reads every one of them for each derivation.
			CenOpePadiEnelProductDataHelper.obtainValueMeasure( stHeader, _dateDay, new Long(0), _listIdDerivations, resultMeasures, htIdDerivationsWithCodPih, _htIdDerivationsWithPih, 0);
			logInstance.trace("---- _htIdDerivationsWithPih.size() = " + _htIdDerivationsWithPih.size());	
			
			// The rows are checked against the dateDay parameter, not _dateDay. A caller that
			// passes a different date gets the derivations of the constructor's day, each measure
			// judged valid or not for the other date.
			rs = getSectionProduct(stHeader.getConn(), dateDay);
		}
		return rs;
		
	}
	
	
	/**
	 * Walks the derivations in list order and builds one List entry per derivation that passes the
	 * tree filter. The nine measure blocks share one shape. An entry of size 4 is read as [value,
	 * validity, code, OL]. An entry of size 1 is read as [code]. Anything else counts as absent. A
	 * present entry is copied only if validMeasure accepts its measure record for the report date,
	 * and otherwise all four output fields become empty strings.
	 */
	private ICenOpePaDiEnelResult.Product getSectionProduct (Connection conn, Date dateDay)
		throws InvalidResult, 
				SQLException
	{
		int numReg=0;
		Long idDerivation = null;
		ICenOpePaDiEnelResult.Product.List nodeList=null;
		ICenOpePaDiEnelResult.Product rs = new ICenOpePaDiEnelResult.Product();
		ICenOpePaDiEnelResult.Product.List.CoeEnerMargProd cCoeEnerMargProd=null;
		ICenOpePaDiEnelResult.Product.List.CoeEnerMargPomp cCoeEnerMargPomp=null;
		ICenOpePaDiEnelResult.Product.List.ProTotGroup cProTotGroup=null;
		ICenOpePaDiEnelResult.Product.List.ConsPomp cConsPomp=null;
		ICenOpePaDiEnelResult.Product.List.VarVolInv cVarVolInv=null;
		ICenOpePaDiEnelResult.Product.List.ProductividadPropia cProductividadPropia=null;
		ICenOpePaDiEnelResult.Product.List.ProductividadTotal cProductividadTotal=null;
		ICenOpePaDiEnelResult.Product.List.ProductividadMedia cProductividadMedia=null;
		ICenOpePaDiEnelResult.Product.List.Pih cPih=null;     
		List measureValueAndValidAndCode=null;		
		// The empty string stands in for every missing output value and is also passed as the
		// second argument of each CenbdmMedidas.search call.
		String sNull="";
		CenOpePadiEnelHelper coepah=new CenOpePadiEnelHelper();
		boolean lbIsinTree = false;
		
		String strWhere = null;
		CenbdmMedidas pMedida = null;
		List lstMedidas = null;
		// validMeasure takes a java.sql.Date. It is built from the same millisecond time, so the
		// report instant is unchanged.
		java.sql.Date datReport = new java.sql.Date( dateDay.getTime() ); 
		boolean booProcess = false;
																		   				
		// Row order follows the order in which obtainDerivationsSfioro put the derivations into
		// the list.
		numReg = _listIdDerivations.size();
		for(int i=0; i<numReg; i++)
		{			
			// These flags are reset for each derivation. A block sets its flag to false when it
			// accepts a measure.
			boolean booNotCoeEnerMargProd = true;
			boolean booNotCoeEnerMargPomp = true;
			boolean booNotVarVolInv = true;
			boolean booNotProductividadMedia = true;
			boolean booNotProductividadTotal = true;
			boolean booNotConsPomp = true;
			boolean booNotProductividadPropia = true;
			boolean booNotProTotGroup = true;
			boolean booNotPih = true;                   
			
			idDerivation = (Long) _listIdDerivations.get(i);
			
			// The tree check is made only when filtering is on, at one isInTree query per
			// derivation. lbIsinTree is declared outside the loop but is reassigned on every pass
			// in which it is read.
			if(_ID_ARBOL_VIRTUAL > 0)
			{
				lbIsinTree = CenOpePadiEnelHelper.isInTree(idDerivation, _ID_ARBOL_VIRTUAL, conn);				
			}
			
			// With the filter off, lbIsinTree is ignored and every derivation gets a row.
			if(_ID_ARBOL_VIRTUAL <= 0 || lbIsinTree)
			{		
				// A new entry per derivation, so no field set for one derivation carries over to
				// the next.
				nodeList = new ICenOpePaDiEnelResult.Product.List();	
				// The casts require Long for the business unit id and String for the descriptions
				// and the basin value. A derivation missing from a table just passes null to the
				// setter.
				nodeList.setIdSecuencialUniNeg( (Long) _htIdDerivationsWithIdUniNeg.get(idDerivation) );
				nodeList.setDesUniNeg( (String) _htIdDerivationsWithDesUniNeg.get(idDerivation) );
				nodeList.setCtAsta( (String) _htIdDerivationsWithValorCuencaHidr.get(idDerivation) );		
				nodeList.setIdElemento( idDerivation );
				nodeList.setDesElemento( (String) _htIdDerivationsWithDesDeriv.get(idDerivation)  );
	
				// This basin value is stored as a Double and turned into text. For example, 12.5
				// becomes "12.5", and a missing value becomes the empty string.
				if(_htIdDerivationsWithValorCuencaHidrPro.get(idDerivation)==null)
				{
					nodeList.setCtProAsta( sNull );
				}
				else
				{
					nodeList.setCtProAsta( ((Double) _htIdDerivationsWithValorCuencaHidrPro.get(idDerivation) ).toString() );
				}
				
				// A measure entry holds either [value, validity, measure code, OL] or only [measure code]
				measureValueAndValidAndCode = (List)_htIdDerivationsWithCoeEneMargProd.get(idDerivation);
				// A fresh holder for each derivation. The branches below set all four of its
				// fields whichever path is taken.
				cCoeEnerMargProd= new ICenOpePaDiEnelResult.Product.List.CoeEnerMargProd();
				// In the full form the code sits at index 2. It is used to fetch the measure
				// record, and validMeasure decides from that record and the report date whether
				// the values are shown.
				if(measureValueAndValidAndCode!=null && measureValueAndValidAndCode.size()==4)
				{					
					// The filter is built from the numeric code. For example, code 5012 gives
					// "COD_MEDIDA = 5012".
					strWhere = "COD_MEDIDA = " + ((Long)measureValueAndValidAndCode.get(2)).longValue() ;
					lstMedidas = CenbdmMedidas.search(conn, strWhere, sNull);
					// Only the first matching record is used. At least one record must exist for
					// every code in the tables, or get(0) throws IndexOutOfBoundsException.
					pMedida = (CenbdmMedidas) lstMedidas.get(0);
					booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
					if (booProcess)
					{
						booNotCoeEnerMargProd = false;
				
						// A null value at index 0 is shown as an empty string. Index 1 must be a
						// String, and indexes 2 and 3 must be Long, or the casts throw.
						if(measureValueAndValidAndCode.get(0)==null)
							cCoeEnerMargProd.setCoeEnerMargProdValue(sNull);
						else
							cCoeEnerMargProd.setCoeEnerMargProdValue(((Double)measureValueAndValidAndCode.get(0)).toString());
						// Example: [3.25, "X", 5012L, 7L] gives value "3.25", validity "X", code
						// "5012" and OL "7".
						cCoeEnerMargProd.setCoeEnerMargProdValid((String)measureValueAndValidAndCode.get(1));
						cCoeEnerMargProd.setCoeEnerMargProdCodMed(((Long)measureValueAndValidAndCode.get(2)).toString());					
						cCoeEnerMargProd.setCoeEnerMargProdOl(((Long)measureValueAndValidAndCode.get(3)).toString());
					}
				}
				else if(measureValueAndValidAndCode!=null && measureValueAndValidAndCode.size()==1)
				{
					// In the short form the only element is the code. An accepted measure then
					// shows its code with empty value, validity and OL, which keeps a known but
					// unvalued measure apart from an absent one.
					strWhere = "COD_MEDIDA = " + ((Long)measureValueAndValidAndCode.get(0)).longValue() ;
					lstMedidas = CenbdmMedidas.search(conn, strWhere, sNull);
					pMedida = (CenbdmMedidas) lstMedidas.get(0);
					booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
					if (booProcess)
					{
						booNotCoeEnerMargProd = false;
						cCoeEnerMargProd.setCoeEnerMargProdCodMed(((Long)measureValueAndValidAndCode.get(0)).toString());
						cCoeEnerMargProd.setCoeEnerMargProdValue(sNull);
						cCoeEnerMargProd.setCoeEnerMargProdValid(sNull);												
						cCoeEnerMargProd.setCoeEnerMargProdOl(sNull);
					}
				}
				else
				{
					// Null entries and entries of any size other than 4 or 1 fall here and are
					// treated like a rejected measure.
					booProcess = false;
				}
				// Reached for an absent, malformed or date-rejected measure. All four fields are
				// blanked, so the row carries no code either.
				if(!booProcess)
				{
					cCoeEnerMargProd.setCoeEnerMargProdValue(sNull);
					cCoeEnerMargProd.setCoeEnerMargProdValid(sNull);	
					cCoeEnerMargProd.setCoeEnerMargProdCodMed(sNull);
					cCoeEnerMargProd.setCoeEnerMargProdOl(sNull);
				}					
				nodeList.setCoeEnerMargProd(cCoeEnerMargProd);
				
	
				// Pump marginal coefficient, following the same four-element or one-element
				// pattern as the production coefficient block above.
				measureValueAndValidAndCode = (List)_htIdDerivationsWithCoeEneMargPomp.get(idDerivation);
				cCoeEnerMargPomp= new ICenOpePaDiEnelResult.Product.List.CoeEnerMargPomp();
				if(measureValueAndValidAndCode!=null && measureValueAndValidAndCode.size()==4)
				{
					// Same code lookup and date check as the block above, using the code at index
					// 2 of the full form.
					strWhere = "COD_MEDIDA = " + ((Long)measureValueAndValidAndCode.get(2)).longValue() ;
					lstMedidas = CenbdmMedidas.search(conn, strWhere, sNull);
					pMedida = (CenbdmMedidas) lstMedidas.get(0);
					booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
					if (booProcess)
					{
						booNotCoeEnerMargPomp = false;
					
						if(measureValueAndValidAndCode.get(0)==null)
							cCoeEnerMargPomp.setCoeEnerMargPompValue(sNull);   
						else
							cCoeEnerMargPomp.setCoeEnerMargPompValue( ((Double)measureValueAndValidAndCode.get(0)).toString() );   
						cCoeEnerMargPomp.setCoeEnerMargPompValid( (String)measureValueAndValidAndCode.get(1) );
						cCoeEnerMargPomp.setCoeEnerMargPompCodMed( ((Long)measureValueAndValidAndCode.get(2)).toString() );					
						cCoeEnerMargPomp.setCoeEnerMargPompOl( ((Long)measureValueAndValidAndCode.get(3)).toString() );
					}
				}
				else if(measureValueAndValidAndCode!=null && measureValueAndValidAndCode.size()==1)
				{
					// Short form, where only the code at index 0 is known.
					strWhere = "COD_MEDIDA = " + ((Long)measureValueAndValidAndCode.get(0)).longValue() ;
					lstMedidas = CenbdmMedidas.search(conn, strWhere, sNull);
					pMedida = (CenbdmMedidas) lstMedidas.get(0);
					booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
					if (booProcess)
					{
						booNotCoeEnerMargProd = false;
						cCoeEnerMargPomp.setCoeEnerMargPompCodMed( ((Long)measureValueAndValidAndCode.get(0)).toString() );
						cCoeEnerMargPomp.setCoeEnerMargPompValue(sNull);
						cCoeEnerMargPomp.setCoeEnerMargPompValid(sNull);	
						cCoeEnerMargPomp.setCoeEnerMargPompOl(sNull);
					}
				}
				else
				{
					booProcess = false;
				}
				if(!booProcess)
				{
					cCoeEnerMargPomp.setCoeEnerMargPompValue(sNull);
					cCoeEnerMargPomp.setCoeEnerMargPompValid(sNull);	
					cCoeEnerMargPomp.setCoeEnerMargPompCodMed(sNull);
					cCoeEnerMargPomp.setCoeEnerMargPompOl(sNull);
				}
				nodeList.setCoeEnerMargPomp(cCoeEnerMargPomp);
				
	
				// The Sfioro value bypasses the code lookup and date check. Any Double present is
				// shown, and a missing value becomes the empty string.
				if(_htIdDerivationsWithEneSfioro.get(idDerivation)==null)
				{
					nodeList.setSfioro(sNull);
				}
				else
				{
					nodeList.setSfioro(((Double)_htIdDerivationsWithEneSfioro.get(idDerivation)).toString() );
				}
				
	
				// The VarVolInv part is read from the table filled with the variation codes in
				// getListProduct.
				measureValueAndValidAndCode = (List)_htIdDerivationsWithVarInvaso.get(idDerivation);
				cVarVolInv = new ICenOpePaDiEnelResult.Product.List.VarVolInv();	
				if(measureValueAndValidAndCode!=null && measureValueAndValidAndCode.size()==4)
				{
					// Same lookup and date check on the measure record as in the blocks above.
					strWhere = "COD_MEDIDA = " + ((Long)measureValueAndValidAndCode.get(2)).longValue() ;
					lstMedidas = CenbdmMedidas.search(conn, strWhere, sNull);
					pMedida = (CenbdmMedidas) lstMedidas.get(0);
					booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
					if (booProcess)
					{
						booNotVarVolInv = false;
						if(measureValueAndValidAndCode.get(0)==null)
							cVarVolInv.setVarVolInvValue( sNull );
						else
							cVarVolInv.setVarVolInvValue( ((Double)measureValueAndValidAndCode.get(0)).toString() );
						cVarVolInv.setVarVolInvValid( (String)measureValueAndValidAndCode.get(1) );
						cVarVolInv.setVarVolInvCodMed( ((Long)measureValueAndValidAndCode.get(2)).toString() );
						cVarVolInv.setVarVolInvOl(((Long)measureValueAndValidAndCode.get(3)).toString());
					}
				}
				else if(measureValueAndValidAndCode!=null && measureValueAndValidAndCode.size()==1)
				{
					// Short form for the variation measure, where only the code is known.
					strWhere = "COD_MEDIDA = " + ((Long)measureValueAndValidAndCode.get(0)).longValue() ;
					lstMedidas = CenbdmMedidas.search(conn, strWhere, sNull);
					pMedida = (CenbdmMedidas) lstMedidas.get(0);
					booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
					if (booProcess)
					{
						booNotCoeEnerMargProd = false;
						cVarVolInv.setVarVolInvCodMed(((Long)measureValueAndValidAndCode.get(0)).toString());
						cVarVolInv.setVarVolInvValue(sNull);
						cVarVolInv.setVarVolInvValid(sNull);	
						cVarVolInv.setVarVolInvOl(sNull);
					}
				}
				else
				{
					booProcess = false;
				}
				
				if(!booProcess)
				{
					cVarVolInv.setVarVolInvValue(sNull);
					cVarVolInv.setVarVolInvValid(sNull);	
					cVarVolInv.setVarVolInvCodMed(sNull);
					cVarVolInv.setVarVolInvOl(sNull);
				}
				nodeList.setVarVolInv(cVarVolInv);
				
	
				// Average productivity, filled from the table built with the average productivity
				// codes.
				measureValueAndValidAndCode = (List)_htIdDerivationsWithProductivMedia.get(idDerivation);
				cProductividadMedia = new ICenOpePaDiEnelResult.Product.List.ProductividadMedia();
				if(measureValueAndValidAndCode!=null && measureValueAndValidAndCode.size()==4)
				{
					// Same lookup and date check on the measure record as in the other blocks.
					strWhere = "COD_MEDIDA = " + ((Long)measureValueAndValidAndCode.get(2)).longValue() ;
					lstMedidas = CenbdmMedidas.search(conn, strWhere, sNull);
					pMedida = (CenbdmMedidas) lstMedidas.get(0);
					booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
					if (booProcess)
					{
						booNotProductividadMedia = false;
						if(measureValueAndValidAndCode.get(0)==null)
							cProductividadMedia.setProductividadMediaValue(sNull);     
						else
							cProductividadMedia.setProductividadMediaValue(((Double)measureValueAndValidAndCode.get(0)).toString());     
						cProductividadMedia.setProductividadMediaValid((String)measureValueAndValidAndCode.get(1));   
						cProductividadMedia.setProductividadMediaCodMed(((Long)measureValueAndValidAndCode.get(2)).toString());					
						cProductividadMedia.setProductividadMediaOl(((Long)measureValueAndValidAndCode.get(3)).toString()); 
					}
				}
				else if(measureValueAndValidAndCode!=null && measureValueAndValidAndCode.size()==1)
				{
					strWhere = "COD_MEDIDA = " + ((Long)measureValueAndValidAndCode.get(0)).longValue() ;
					lstMedidas = CenbdmMedidas.search(conn, strWhere, sNull);
					pMedida = (CenbdmMedidas) lstMedidas.get(0);
					booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
					if (booProcess)
					{
						booNotCoeEnerMargProd = false;
						cProductividadMedia.setProductividadMediaCodMed(((Long)measureValueAndValidAndCode.get(0)).toString());
						cProductividadMedia.setProductividadMediaValue(sNull);
						cProductividadMedia.setProductividadMediaValid(sNull);	
						cProductividadMedia.setProductividadMediaOl(sNull);
					}
				}
				else
				{
					booProcess = false;
				}
				if(!booProcess)
				{
					cProductividadMedia.setProductividadMediaValue(sNull);
					cProductividadMedia.setProductividadMediaValid(sNull);	
					cProductividadMedia.setProductividadMediaCodMed(sNull);
					cProductividadMedia.setProductividadMediaOl(sNull);
				}
				nodeList.setProductividadMedia(cProductividadMedia);
				
	
				// The ProTotGroup part of the row comes from the daily production table, not from
				// a separately named table.
				measureValueAndValidAndCode = (List)_htIdDerivationsWithProduccionDia.get(idDerivation);
				cProTotGroup = new ICenOpePaDiEnelResult.Product.List.ProTotGroup();
				if(measureValueAndValidAndCode!=null && measureValueAndValidAndCode.size()==4)
				{
					// Same lookup and date check, with the code at index 2 of the full form.
					strWhere = "COD_MEDIDA = " + ((Long)measureValueAndValidAndCode.get(2)).longValue() ;
					lstMedidas = CenbdmMedidas.search(conn, strWhere, sNull);
					pMedida = (CenbdmMedidas) lstMedidas.get(0);
					booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
					if (booProcess)
					{
						booNotProTotGroup = false;
						if(measureValueAndValidAndCode.get(0)==null)
							cProTotGroup.setProTotGroupValue( sNull ); 
						else
							cProTotGroup.setProTotGroupValue( ((Double)measureValueAndValidAndCode.get(0)).toString() ); 
					
						cProTotGroup.setProTotGroupValid( (String)measureValueAndValidAndCode.get(1) ); 
						cProTotGroup.setProTotGroupCodMed( ((Long)measureValueAndValidAndCode.get(2)).toString() );					
						cProTotGroup.setProTotGroupOl( ((Long)measureValueAndValidAndCode.get(3)).toString() ); 
					}
				}
				else if(measureValueAndValidAndCode!=null && measureValueAndValidAndCode.size()==1)
				{
					strWhere = "COD_MEDIDA = " + ((Long)measureValueAndValidAndCode.get(0)).longValue() ;
					lstMedidas = CenbdmMedidas.search(conn, strWhere, sNull);
					pMedida = (CenbdmMedidas) lstMedidas.get(0);
					booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
					if (booProcess)
					{
						booNotCoeEnerMargProd = false;
						cProTotGroup.setProTotGroupCodMed(((Long)measureValueAndValidAndCode.get(0)).toString());
						cProTotGroup.setProTotGroupValue(sNull);
						cProTotGroup.setProTotGroupValid(sNull);	
						cProTotGroup.setProTotGroupOl(sNull);
					}
				}
				else
				{
					booProcess = false;
				}
				if(!booProcess)
				{
					cProTotGroup.setProTotGroupValue(sNull);
					cProTotGroup.setProTotGroupValid(sNull);	
					cProTotGroup.setProTotGroupCodMed(sNull);
					cProTotGroup.setProTotGroupOl(sNull);
				}
							
				nodeList.setProTotGroup(cProTotGroup);
				
	
				// The ConsPomp part comes from the daily consumption table.
				measureValueAndValidAndCode = (List)_htIdDerivationsWithConsumoDia.get(idDerivation);
				cConsPomp = new ICenOpePaDiEnelResult.Product.List.ConsPomp();
				if(measureValueAndValidAndCode!=null && measureValueAndValidAndCode.size()==4)
				{
					// Same lookup and date check on the measure record for the consumption code.
					strWhere = "COD_MEDIDA = " + ((Long)measureValueAndValidAndCode.get(2)).longValue() ;
					lstMedidas = CenbdmMedidas.search(conn, strWhere, sNull);
					pMedida = (CenbdmMedidas) lstMedidas.get(0);
					booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
					if (booProcess)
					{
						booNotConsPomp = false;
						
						if(measureValueAndValidAndCode.get(0)==null)
							cConsPomp.setConsPompValue(sNull);   
						else
							cConsPomp.setConsPompValue( ((Double)measureValueAndValidAndCode.get(0)).toString() );   
						cConsPomp.setConsPompValid( (String)measureValueAndValidAndCode.get(1) );
						cConsPomp.setConsPompCodMed( ((Long)measureValueAndValidAndCode.get(2)).toString() );							
						cConsPomp.setConsPompOl( ((Long)measureValueAndValidAndCode.get(3)).toString() );
					}
				}
				else if(measureValueAndValidAndCode!=null && measureValueAndValidAndCode.size()==1)
				{
					strWhere = "COD_MEDIDA = " + ((Long)measureValueAndValidAndCode.get(0)).longValue() ;
					lstMedidas = CenbdmMedidas.search(conn, strWhere, sNull);
					pMedida = (CenbdmMedidas) lstMedidas.get(0);
					booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
					if (booProcess)
					{
						booNotCoeEnerMargProd = false;
						cConsPomp.setConsPompCodMed(((Long)measureValueAndValidAndCode.get(0)).toString());
						cConsPomp.setConsPompValue(sNull);
						cConsPomp.setConsPompValid(sNull);	
						cConsPomp.setConsPompOl(sNull);
					}
				}
				else
				{
					booProcess = false;
				}
				if(!booProcess)
				{
					cConsPomp.setConsPompValue(sNull);
					cConsPomp.setConsPompValid(sNull);	
					cConsPomp.setConsPompCodMed(sNull);
					cConsPomp.setConsPompOl(sNull);
				}
				
				
				nodeList.setConsPomp(cConsPomp);
			
			
				
				// Own productivity, filled from the table built with the own productivity codes.
				measureValueAndValidAndCode = (List)_htIdDerivationsWithProductivPropia.get(idDerivation);
				cProductividadPropia = new ICenOpePaDiEnelResult.Product.List.ProductividadPropia();
				if(measureValueAndValidAndCode!=null && measureValueAndValidAndCode.size()==4)
				{
					// Same lookup and date check as the other measure blocks.
					strWhere = "COD_MEDIDA = " + ((Long)measureValueAndValidAndCode.get(2)).longValue() ;
					lstMedidas = CenbdmMedidas.search(conn, strWhere, sNull);
					pMedida = (CenbdmMedidas) lstMedidas.get(0);
					booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
					if (booProcess)
					{
						booNotProductividadPropia = false;
						if(measureValueAndValidAndCode.get(0)==null)
							cProductividadPropia.setProductividadPropiaValue(sNull);
						else
							cProductividadPropia.setProductividadPropiaValue(((Double)measureValueAndValidAndCode.get(0)).toString());
						cProductividadPropia.setProductividadPropiaValid((String)measureValueAndValidAndCode.get(1));   
						cProductividadPropia.setProductividadPropiaCodMed(((Long)measureValueAndValidAndCode.get(2)).toString());					
						cProductividadPropia.setProductividadPropiaOl(((Long)measureValueAndValidAndCode.get(3)).toString()); 
					}
				}
				else if(measureValueAndValidAndCode!=null && measureValueAndValidAndCode.size()==1)
				{
					strWhere = "COD_MEDIDA = " + ((Long)measureValueAndValidAndCode.get(0)).longValue() ;
					lstMedidas = CenbdmMedidas.search(conn, strWhere, sNull);
					pMedida = (CenbdmMedidas) lstMedidas.get(0);
					booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
					if (booProcess)
					{
						booNotCoeEnerMargProd = false;
						cProductividadPropia.setProductividadPropiaCodMed(((Long)measureValueAndValidAndCode.get(0)).toString());
						cProductividadPropia.setProductividadPropiaValue(sNull);
						cProductividadPropia.setProductividadPropiaValid(sNull);	
						cProductividadPropia.setProductividadPropiaOl(sNull);
					}
				}
				else
				{
					booProcess = false;
				}
				if(!booProcess)
				{
					cProductividadPropia.setProductividadPropiaValue(sNull);
					cProductividadPropia.setProductividadPropiaValid(sNull);	
					cProductividadPropia.setProductividadPropiaCodMed(sNull);
					cProductividadPropia.setProductividadPropiaOl(sNull);
				}
				
				nodeList.setProductividadPropia(cProductividadPropia);
				
	
				// Total productivity, filled from the table built with the total productivity
				// codes.
				measureValueAndValidAndCode = (List)_htIdDerivationsWithProductivTotal.get(idDerivation);
				cProductividadTotal = new ICenOpePaDiEnelResult.Product.List.ProductividadTotal();
				if(measureValueAndValidAndCode!=null && measureValueAndValidAndCode.size()==4)
				{
					// Same lookup and date check on the measure record.
					strWhere = "COD_MEDIDA = " + ((Long)measureValueAndValidAndCode.get(2)).longValue() ;
					lstMedidas = CenbdmMedidas.search(conn, strWhere, sNull);
					pMedida = (CenbdmMedidas) lstMedidas.get(0);
					booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
					if (booProcess)
					{
						booNotProductividadTotal = false;
						if(measureValueAndValidAndCode.get(0)==null)
							cProductividadTotal.setProductividadTotalValue(sNull);
						else
							cProductividadTotal.setProductividadTotalValue(((Double)measureValueAndValidAndCode.get(0)).toString());    
						cProductividadTotal.setProductividadTotalValid((String)measureValueAndValidAndCode.get(1));   
						cProductividadTotal.setProductividadTotalCodMed(((Long)measureValueAndValidAndCode.get(2)).toString());					
						cProductividadTotal.setProductividadTotalOl(((Long)measureValueAndValidAndCode.get(3)).toString());
					}
				}
				else if(measureValueAndValidAndCode!=null && measureValueAndValidAndCode.size()==1)
				{
					strWhere = "COD_MEDIDA = " + ((Long)measureValueAndValidAndCode.get(0)).longValue() ;
					lstMedidas = CenbdmMedidas.search(conn, strWhere, sNull);
					pMedida = (CenbdmMedidas) lstMedidas.get(0);
					booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
					if (booProcess)
					{
						booNotCoeEnerMargProd = false;
						cProductividadTotal.setProductividadTotalCodMed(((Long)measureValueAndValidAndCode.get(0)).toString());
						cProductividadTotal.setProductividadTotalValue(sNull);
						cProductividadTotal.setProductividadTotalValid(sNull);	
						cProductividadTotal.setProductividadTotalOl(sNull);
					}
				}
				else
				{
					booProcess = false;
				}
				if(!booProcess)
				{
					cProductividadTotal.setProductividadTotalValue(sNull);
					cProductividadTotal.setProductividadTotalValid(sNull);	
					cProductividadTotal.setProductividadTotalCodMed(sNull);
					cProductividadTotal.setProductividadTotalOl(sNull);
				}
				
				nodeList.setProductividadTotal(cProductividadTotal);
			
		
				
				// The Pih block writes through the PihTotal setters but otherwise follows the same
				// pattern.
				measureValueAndValidAndCode = (List)_htIdDerivationsWithPih.get(idDerivation);
				cPih = new ICenOpePaDiEnelResult.Product.List.Pih();
				if(measureValueAndValidAndCode!=null && measureValueAndValidAndCode.size()==4)
				{
					// Same lookup and date check as every other measure block.
					strWhere = "COD_MEDIDA = " + ((Long)measureValueAndValidAndCode.get(2)).longValue() ;
					lstMedidas = CenbdmMedidas.search(conn, strWhere, sNull);
					pMedida = (CenbdmMedidas) lstMedidas.get(0);
					booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
					if (booProcess)
					{
						booNotPih = false;
						if(measureValueAndValidAndCode.get(0)==null)
							cPih.setPihTotalValue(sNull);    
						else
							cPih.setPihTotalValue(((Double)measureValueAndValidAndCode.get(0)).toString());    
						cPih.setPihTotalValid((String)measureValueAndValidAndCode.get(1));   
						cPih.setPihTotalCodMed(((Long)measureValueAndValidAndCode.get(2)).toString());					
						cPih.setPihTotalOl(((Long)measureValueAndValidAndCode.get(3)).toString());
					}
				}
				else if(measureValueAndValidAndCode!=null && measureValueAndValidAndCode.size()==1)
				{
					strWhere = "COD_MEDIDA = " + ((Long)measureValueAndValidAndCode.get(0)).longValue() ;
					lstMedidas = CenbdmMedidas.search(conn, strWhere, sNull);
					pMedida = (CenbdmMedidas) lstMedidas.get(0);
					booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
					if (booProcess)
					{
						booNotCoeEnerMargProd = false;
						cPih.setPihTotalCodMed(((Long)measureValueAndValidAndCode.get(0)).toString());
						cPih.setPihTotalValue(sNull);
						cPih.setPihTotalValid(sNull);	
						cPih.setPihTotalOl(sNull);
					}
				}
				else
				{
					booProcess = false;
				}
				if(!booProcess)
				{
					cPih.setPihTotalValue(sNull);
					cPih.setPihTotalValid(sNull);	
					cPih.setPihTotalCodMed(sNull);
					cPih.setPihTotalOl(sNull);
				}
							
				nodeList.setPih(cPih);
	
				boolean bInsertRow = (booNotCoeEnerMargProd 	&& 
									  booNotCoeEnerMargPomp 	&&
									  booNotVarVolInv 			&&  
									  booNotProductividadMedia  && 
									  booNotProductividadTotal  && 
									  booNotConsPomp 			&&  
									  booNotProductividadPropia && 
									  booNotProTotGroup 		&&
									  booNotPih  );
				
				// Each derivation that passes the tree filter is added whatever its measure
				// results were. A derivation with no accepted measure still gives a row of empty
				// strings next to its descriptive fields.
				rs.addList(nodeList);
			}
		}
		// An empty but non-null product is returned when the tree filter excludes every
		// derivation. This differs from getListProduct, which returns null when none are found.
		return rs;
	}
	
	
	
	/**
	 * Set once by the constructors. A null value here makes getListProduct return null without
	 * querying.
	 */
	private Long _idNode = null;
	/**
	 * The day used by every helper query in getListProduct. It can differ from the report date
	 * later passed to getSectionProduct.
	 */
	private Date _dateDay = null;
	/**
	 * Holds Long derivation ids. Its order sets the row order, and its values are the keys of
	 * every table below.
	 */
	private List _listIdDerivations = null;

	
	/**
	 * Descriptive tables keyed by derivation id. They are filled by obtainDataDerivations and
	 * copied into rows as they are, with the basin value cast to String and the second basin value
	 * cast to Double.
	 */
	private Hashtable _htIdDerivationsWithIdUniNeg = null;
	private Hashtable _htIdDerivationsWithDesUniNeg = null;
	private Hashtable _htIdDerivationsWithValorCuencaHidr = null;
	private Hashtable _htIdDerivationsWithValorCuencaHidrPro = null;
	private Hashtable _htIdDerivationsWithDesDeriv = null;
	/**
	 * Measure value tables. Each maps a derivation id to a List of either four elements [value,
	 * validity, code, OL] or one element [code], as read by getSectionProduct.
	 */
	private Hashtable _htIdDerivationsWithCoeEneMargProd = null;
	private Hashtable _htIdDerivationsWithCoeEneMargPomp = null;
	private Hashtable _htIdDerivationsWithProduccionDia = null;
	/**
	 * Maps a derivation id to a Double. It is filled together with the derivation list and shown
	 * without any measure check.
	 */
	private Hashtable _htIdDerivationsWithEneSfioro = null;
	private Hashtable _htIdDerivationsWithConsumoDia = null;		
	private Hashtable _htIdDerivationsWithVarInvaso = null;
	private Hashtable _htIdDerivationsWithProductivPropia = null;
	private Hashtable _htIdDerivationsWithProductivTotal = null;
	private Hashtable _htIdDerivationsWithProductivMedia = null;		
	private Hashtable _htIdDerivationsWithPih = null;          
	/**
	 * Public and mutable. 0 or less means no tree filter, and a positive id restricts rows to
	 * derivations in that tree.
	 */
	public Long _ID_ARBOL_VIRTUAL = new Long(0);
}
