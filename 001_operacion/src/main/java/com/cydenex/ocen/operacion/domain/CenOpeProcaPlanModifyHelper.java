/*
 * Builds the response tree for a plan modification by copying a CenOpeProcaPlanData into a fresh
 * ICenOpeProcaPlanModifyResult. The tree goes Central, then agrupaciones, then within each
 * agrupación its module, its groups with their tramos and fuel-mix rows, its ESIM assetos with
 * their possible assetos, and its UP assetos. Nullable numeric values are turned into text with
 * toString(), and null becomes an empty string, so those output fields are never null. Other
 * values, such as dates, codes and descriptions, are passed through unchanged and may still be
 * null. Each node is created and attached to its parent before its own fields are filled.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpeProcaPlanModifyResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeProcaPlanModifyResult;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;

/**
 * Stateless helper with a single static entry point, so callers need no instance.
 */
public class CenOpeProcaPlanModifyHelper
{
	/**
	 * Walks the input depth-first and mirrors every list element into a new result node in the
	 * same order, so the output indexes match the input indexes. oInParam, its agrupaciones list
	 * and object.getRequest() must not be null, because they are dereferenced without checks.
	 */
	static public ICenOpeProcaPlanModifyResult createResult(CenOpeProcaPlanData oInParam, ExecuteObject object) throws InvalidResult, InvalidRequest
	{
		// One shared empty string is used as the substitute for every null numeric or code value
		// below.
		String sVacio = new String();
		ICenOpeProcaPlanModifyResult oResult = new CenOpeProcaPlanModifyResultDOMImpl();
		// The user comes from the executing request, not from the plan data.
		oResult.setUser(object.getRequest().getUser());
		ICenOpeProcaPlanModifyResult.Central oCentral = new ICenOpeProcaPlanModifyResult.Central();
		oResult.setCentral(oCentral);
		oCentral.setIdSecCentral(oInParam.getIdSecCentral());
		// The central id and plan date are copied as-is, with no null substitution.
		oCentral.setFecPlan(oInParam.getFecPlan());
		
		// The same pattern repeats for every optional field: a non-null value becomes its text
		// form, so an id of 42 becomes "42", and null becomes "".
		if (oInParam.getIdPlan() != null){ oCentral.setIdPlan(oInParam.getIdPlan().toString()); } 
			else { oCentral.setIdPlan(sVacio); }
		
		if (oInParam.getCodEstado() != null){ oCentral.setCodEstado(oInParam.getCodEstado()); }
			else { oCentral.setCodEstado(sVacio); }
		
		// The lock value is converted to text like any other number, so the client can send it
		// back unchanged on a later modify request.
		if (oInParam.getOptimistLock() != null){ oCentral.setOptimistLock(oInParam.getOptimistLock().toString()); }
			else { oCentral.setOptimistLock(sVacio); }
		
		if (oInParam.getCodUsuarioConv() != null){ oCentral.setCodUsuarioConv(oInParam.getCodUsuarioConv()); }
			else { oCentral.setCodUsuarioConv(new String()); }
		
		if (oInParam.getFecConvalida() != null){ oCentral.setFecConvalida(oInParam.getFecConvalida().toString()); }
			else { oCentral.setFecConvalida(sVacio); }
		
		if (oInParam.getIdDecadale() != null){ oCentral.setIdDecadale(oInParam.getIdDecadale().toString()); }
			else { oCentral.setIdDecadale(sVacio); }
		
		if (oInParam.getOlDecadale() != null){ oCentral.setOlDecadale(oInParam.getOlDecadale().toString()); } 
			else { oCentral.setOlDecadale(sVacio); }
		
		if (oInParam.getTipoMercado() != null){oCentral.setTipoMercado(oInParam.getTipoMercado()); } 
			else { oCentral.setTipoMercado(sVacio); }
	

		
		// The agrupaciones container is always attached, even when the input list is empty, so the
		// result always has a ListaAgrupaciones node under Central.
		ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones oListaAgrup = new ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones();
		oCentral.setListaAgrupaciones(oListaAgrup);
		// The list is read through a raw get(x) and cast, so every element must be a
		// CenOpeProcaPlanAgrupData or the cast fails at run time.
		for (int x=0;x<oInParam.getListAgrupaciones().size(); x++)
		{
			ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion oAgrupacion = new ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion();
			oListaAgrup.addAgrupacion(oAgrupacion);
			// The output node has already been added to the list, so filling it after the add
			// still shows up in the result.
			CenOpeProcaPlanAgrupData oData =(CenOpeProcaPlanAgrupData) oInParam.getListAgrupaciones().get(x);
			oAgrupacion.setCodUp(oData.getCodUp());
			
			if (oData.getIdProcaCjtoGrupos() != null){ oAgrupacion.setIdProcaCjtoGrupos(oData.getIdProcaCjtoGrupos().toString()); }
				else { oAgrupacion.setIdProcaCjtoGrupos(sVacio); }
			
			if (oData.getOptimistLock() != null){ oAgrupacion.setOptimistLock(oData.getOptimistLock().toString()); } 
				else { oAgrupacion.setOptimistLock(sVacio); }

			// A DatosModulo node is attached to every agrupación, even when there is no module
			// data, in which case it stays empty.
			ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.DatosModulo oAgrupDatMod = new ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.DatosModulo();
			oAgrupacion.setDatosModulo(oAgrupDatMod);
			CenOpeProcaData.Modulo oModulo = oData.getDatosModulo();

			if (oData.getTipoAgrup() != null){ oAgrupacion.setTipoAgrup(oData.getTipoAgrup().toString()); } 
				else { oAgrupacion.setTipoAgrup(sVacio); }


			// Module fields are filled only when the agrupación has a module. Descriptive fields
			// such as codTipoModulo are copied without null substitution, unlike the numeric ones.
			if (oModulo != null) {
				if (oModulo.getIdProcaModulos() != null){ oAgrupDatMod.setIdProcaModulos(oModulo.getIdProcaModulos().toString()); }
					else { oAgrupDatMod.setIdProcaModulos(sVacio); } 
				
				oAgrupDatMod.setIdSecModulo(oModulo.getIdSecModulo());
				oAgrupDatMod.setCodTipoModulo(oModulo.getCodTipoModulo());
				oAgrupDatMod.setDesTipoModulo(oModulo.getDesTipoModulo());

				if (oModulo.getGVR1() != null){ oAgrupDatMod.setNumGvr1(oModulo.getGVR1().toString()); }
					else { oAgrupDatMod.setNumGvr1(sVacio); }
				
				if (oModulo.getGVR2() != null){ oAgrupDatMod.setNumGvr2(oModulo.getGVR2().toString()); } 
					else { oAgrupDatMod.setNumGvr2(sVacio); }
				
				if (oModulo.getIdSecDispositionDef() != null){ oAgrupDatMod.setIdSecDispositionDef(oModulo.getIdSecDispositionDef().toString()); }
					else { oAgrupDatMod.setIdSecDispositionDef(sVacio); }
				
				oAgrupDatMod.setDesSecDispositionDef(oModulo.getDesSecDispositionDef());
				
				if (oModulo.getOptimistLock() != null){oAgrupDatMod.setOptimistLock(oModulo.getOptimistLock().toString()); } 
					else { oAgrupDatMod .setOptimistLock(sVacio);}
			}
			
			// A null group list produces no ListaGrupos node at all, while an empty list produces
			// an empty one. The client can therefore tell "absent" from "none". The same rule
			// applies to the tramos, fuel-mix, ESIM and UP lists below.
			if (oData.getListGrupos() != null)
			{
				ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.ListaGrupos oGrupos = new ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.ListaGrupos();
				oAgrupacion.setListaGrupos(oGrupos);
				for (int y=0; y<oData.getListGrupos().size(); y++)
				{
					ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.ListaGrupos.Grupos oGrupo = new ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.ListaGrupos.Grupos();
					oGrupos.addGrupos(oGrupo);
					CenOpeProcaPlanGroupData oDataGroup = (CenOpeProcaPlanGroupData) oData.getListGrupos().get(y);
									
					oGrupo.setIdSecGrupo(oDataGroup.getIdSecGrupo());
					
					if (oDataGroup.getIdProcaGrupos() != null){ oGrupo.setIdProcaGrupos(oDataGroup.getIdProcaGrupos().toString()); }
						else { oGrupo.setIdProcaGrupos(sVacio); } 
					
					oGrupo.setDesNota(oDataGroup.getDesNota());
					
					if (oDataGroup.getOptimistLock() != null){ oGrupo.setOptimistLock(oDataGroup.getOptimistLock().toString()); }
						else { oGrupo.setOptimistLock(sVacio); }
					

					// Each group's tramos become TramosGrupo nodes. Every power, band, gradient
					// and time value is optional and is rendered as text.
					if (oDataGroup.getListTramosGrupos() != null)
					{
						ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.ListaGrupos.Grupos.ListaTramosGrupo oListaTramosgrupo = new ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.ListaGrupos.Grupos.ListaTramosGrupo();
						oGrupo.setListaTramosGrupo(oListaTramosgrupo);
						for (int z=0; z<oDataGroup.getListTramosGrupos().size(); z++)
						{
							ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.ListaGrupos.Grupos.ListaTramosGrupo.TramosGrupo oTramosgrupo = new ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.ListaGrupos.Grupos.ListaTramosGrupo.TramosGrupo();
							oListaTramosgrupo.addTramosGrupo(oTramosgrupo);
							CenOpeProcaPlanTramoGrupoData oDatatramosGroup = (CenOpeProcaPlanTramoGrupoData)  oDataGroup.getListTramosGrupos().get(z); 
							
							oTramosgrupo.setFecIniTramo(oDatatramosGroup.getFecIniTramo());
							oTramosgrupo.setFecFinTramo(oDatatramosGroup.getFecFinTramo());					

							// Double values render through Double.toString, so a maximum power of
							// 150 becomes "150.0", not "150".
							if (oDatatramosGroup.getPotMaxima() != null){ oTramosgrupo.setPotMax(oDatatramosGroup.getPotMaxima().toString()); }
								else { oTramosgrupo.setPotMax(sVacio); }
							
							if (oDatatramosGroup.getPotMinima() != null){ oTramosgrupo.setPotMin(oDatatramosGroup.getPotMinima().toString()); }
								else { oTramosgrupo.setPotMin(sVacio); }
							
							if (oDatatramosGroup.getPotImpuesta() != null){ oTramosgrupo.setPotImp(oDatatramosGroup.getPotImpuesta().toString()); }
								else { oTramosgrupo.setPotImp(sVacio); }

							if (oDatatramosGroup.getPotDisponible() != null){ oTramosgrupo.setPotDisp(oDatatramosGroup.getPotDisponible().toString()); }
								else { oTramosgrupo.setPotDisp(sVacio); }
							
							if (oDatatramosGroup.getSemiBanda() != null){ oTramosgrupo.setSemibanda(oDatatramosGroup.getSemiBanda().toString()); }
								else { oTramosgrupo.setSemibanda(sVacio); }
							 
							if (oDatatramosGroup.getGradSal() != null){ oTramosgrupo.setGradSal(oDatatramosGroup.getGradSal().toString()); }
								else { oTramosgrupo.setGradSal(sVacio); }
							 
							if (oDatatramosGroup.getGradDis() != null){ oTramosgrupo.setGradDis(oDatatramosGroup.getGradDis().toString()); }
								else { oTramosgrupo.setGradDis(sVacio); }
							
							if (oDatatramosGroup.getTiempoAvv() != null){ oTramosgrupo.setTiempoAvv(oDatatramosGroup.getTiempoAvv().toString()); }
								else { oTramosgrupo.setTiempoAvv(sVacio); }
							
							if (oDatatramosGroup.getTiempoArr() != null){ oTramosgrupo.setTiempoArr(oDatatramosGroup.getTiempoArr().toString()); }
								else { oTramosgrupo.setTiempoArr(sVacio); }
							 }
					}
					
					// The mix note belongs to the whole fuel-mix list, so it is set only when that
					// list exists.
					if (oDataGroup.getListMixComb() != null)
					{
						ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.ListaGrupos.Grupos.ListaMixComb oListaMixCmb  = new ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.ListaGrupos.Grupos.ListaMixComb();
						oGrupo.setListaMixComb(oListaMixCmb);
						
						// desNotaMix is copied as-is and may be null even when the list exists.
						oListaMixCmb.setDesNotaMix(oDataGroup.getDesNotaMix());
						
						for (int a=0; a<oDataGroup.getListMixComb().size(); a++)
						{
							ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.ListaGrupos.Grupos.ListaMixComb.MixComb oMixCmb = new ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.ListaGrupos.Grupos.ListaMixComb.MixComb();
							oListaMixCmb.addMixComb(oMixCmb);
							CenOpeProcaPlanMixCombData oDataMixCmb = (CenOpeProcaPlanMixCombData) oDataGroup.getListMixComb().get(a); 
							
							oMixCmb.setCodSubtipoComb(oDataMixCmb.getCodSubTipoComb());
							oMixCmb.setDesSubtipoComb(oDataMixCmb.getDesSubTipoComb());
							oMixCmb.setDesCortSubtipo(oDataMixCmb.getDesCortSubtipo());
							oMixCmb.setCodCombustible(oDataMixCmb.getCodCombustible());
							oMixCmb.setDescCombustible(oDataMixCmb.getDescCombustible());
							oMixCmb.setPorcLimEmision(oDataMixCmb.getPorcLimEmision());
							oMixCmb.setPorcUtilizOpr(oDataMixCmb.getPorcUtilizOpr());
							oMixCmb.setPorcDispCentral(oDataMixCmb.getPorcDispCentral());
							oMixCmb.setPorcPiano(oDataMixCmb.getPorcPiano());
							
						}
					}

				}				
			}
			
			// ESIM assetos carry their own dates, note and GVR values, plus a nested list of
			// possible assetos.
			if (oData.getListAssetosEsim() != null)
			{
				ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.ListaAssetosEsim oListAssetoESIM = new ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.ListaAssetosEsim();
				oAgrupacion.setListaAssetosEsim(oListAssetoESIM);
				
				for (int x1=0; x1<oData.getListAssetosEsim().size(); x1++)
				{
					ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.ListaAssetosEsim.AssetoEsim oAssetoESIM = new ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.ListaAssetosEsim.AssetoEsim();
					oListAssetoESIM.addAssetoEsim(oAssetoESIM);

					CenOpeProcaPlanAssetoEsimData oAssDat = (CenOpeProcaPlanAssetoEsimData) oData.getListAssetosEsim().get(x1); 
					
					oAssetoESIM.setFecIniTramo(oAssDat.getFecIniTramo());
					oAssetoESIM.setFecFinTramo(oAssDat.getFecFinTramo());
					if (oAssDat.getNota() != null){ oAssetoESIM.setNota(oAssDat.getNota()); }
						else{ oAssetoESIM.setNota(sVacio); }

					if (oAssDat.getGVR1() != null){ oAssetoESIM.setNumGvr1(oAssDat.getGVR1().toString()); }
						else { oAssetoESIM.setNumGvr1(sVacio); }

					if (oAssDat.getGVR2() != null){ oAssetoESIM.setNumGvr2(oAssDat.getGVR2().toString()); }
						else { oAssetoESIM.setNumGvr2(sVacio); }

					// Unlike the optional lists above, ListaAssetosPosibles is created for every
					// ESIM asseto without a null check. getListAssetosPosibles() must therefore
					// return a list, which may be empty, for each element.
					ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.ListaAssetosEsim.AssetoEsim.ListaAssetosPosibles oAssetosPosibles = new ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.ListaAssetosEsim.AssetoEsim.ListaAssetosPosibles();
					oAssetoESIM.setListaAssetosPosibles(oAssetosPosibles);
 
					// Each possible asseto copies its disposition id, name and forecast flag
					// directly, with no empty-string substitution.
					for (int y1=0; y1<oAssDat.getListAssetosPosibles().size(); y1++)
					{
						ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.ListaAssetosEsim.AssetoEsim.ListaAssetosPosibles.AssetoPosible oAssetoPosible = new ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.ListaAssetosEsim.AssetoEsim.ListaAssetosPosibles.AssetoPosible();
						oAssetosPosibles.addAssetoPosible(oAssetoPosible);
						
						CenOpeProcaPlanAssetoPosibleData oAssDatPos = (CenOpeProcaPlanAssetoPosibleData)oAssDat.getListAssetosPosibles().get(y1);
						oAssetoPosible.setIdSecDisposition(oAssDatPos.getIdSecDisposition());
						oAssetoPosible.setDispName(oAssDatPos.getDispName());
						oAssetoPosible.setAssetoPrevisto(oAssDatPos.getAssetoPrevisto());
					}
				}
			} 

			// UP assetos mirror the tramo power and time fields and add TCA values, a motivation
			// code and a characteristic value.
			if (oData.getListAssetosUp() != null)
			{
				ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.ListaAssetosUp oListUp = new ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.ListaAssetosUp();
				oAgrupacion.setListaAssetosUp(oListUp);
				
				for (int x2=0; x2<oData.getListAssetosUp().size(); x2++)
				{
					 ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.ListaAssetosUp.AssettoUp oAssettoUP = new ICenOpeProcaPlanModifyResult.Central.ListaAgrupaciones.Agrupacion.ListaAssetosUp.AssettoUp();
					 oListUp.addAssettoUp(oAssettoUP);
					 CenOpeProcaPlanAssetoUpData oAsUPData = (CenOpeProcaPlanAssetoUpData)oData.getListAssetosUp().get(x2);
					 
					 oAssettoUP.setFecIniTramo(oAsUPData.getFecIniTramo());
					 oAssettoUP.setFecFinTramo(oAsUPData.getFecFinTramo());
					 oAssettoUP.setNomAssetto(oAsUPData.getNomAssetto());
					 oAssettoUP.setDisponibilidad(oAsUPData.getDisponibilidad());
					 
 
					if (oAsUPData.getPotMaxima() != null){ oAssettoUP.setPotMax(oAsUPData.getPotMaxima().toString()); }
						else { oAssettoUP.setPotMax(sVacio); }

					if (oAsUPData.getPotMinima() != null){ oAssettoUP.setPotMin(oAsUPData.getPotMinima().toString()); }
						else { oAssettoUP.setPotMin(sVacio); }
					
					if (oAsUPData.getPotImpuesta() != null){ oAssettoUP.setPotImp(oAsUPData.getPotImpuesta().toString()); }
						else { oAssettoUP.setPotImp(sVacio); }
					
					if (oAsUPData.getSemiBanda() != null){ oAssettoUP.setSemibanda(oAsUPData.getSemiBanda().toString()); }
						else { oAssettoUP.setSemibanda(sVacio); }
					
					if (oAsUPData.getGradSal() != null){ oAssettoUP.setGradSal(oAsUPData.getGradSal().toString()); }
						else { oAssettoUP.setGradSal(sVacio); }

					if (oAsUPData.getGradDis() != null){ oAssettoUP.setGradDis(oAsUPData.getGradDis().toString()); }
						else { oAssettoUP.setGradDis(sVacio); }

					if (oAsUPData.getTiempoAvv() != null){ oAssettoUP.setTiempoAvv(oAsUPData.getTiempoAvv().toString()); }
						else { oAssettoUP.setTiempoAvv(sVacio); }
					
					if (oAsUPData.getTiempoArr() != null){ oAssettoUP.setTiempoArr(oAsUPData.getTiempoArr().toString()); }
						else { oAssettoUP.setTiempoArr(sVacio); }
					
					if (oAsUPData.getTcaUp() != null){ oAssettoUP.setTcaUp(oAsUPData.getTcaUp().toString()); }
						else { oAssettoUP.setTcaUp(sVacio); }
					
					if (oAsUPData.getTcaDw() != null){ oAssettoUP.setTcaDw(oAsUPData.getTcaDw().toString()); }
						else { oAssettoUP.setTcaDw(sVacio); }
					
					// The motivation code is a string, so it is passed through without toString(),
					// but null still becomes "".
					if (oAsUPData.getCodMotivacion() != null){ oAssettoUP.setCodMotivacion(oAsUPData.getCodMotivacion()); }
						else { oAssettoUP.setCodMotivacion(sVacio); }
					
					// The characteristic value is copied without a null check, so it can reach the
					// result as null.
					oAssettoUP.setValorCaractUp(oAsUPData.getValorCaractUp());
					
				}
			} 
		
		}
		
		// The returned tree holds new nodes and shares no output nodes with other calls. String,
		// date and other values are still copied by reference from the input objects.
		return oResult;
	}
}
