/*
 * Holds the data that fills a report: one top-level record of 66 named string values, plus two
 * repeatable lists of sub-records. Each nested structure's constructor registers its string
 * variables, all starting empty, with the ExchangeStructure3 base and keeps the int that
 * registration returns. The top-level constructor also registers one template instance per list.
 * Every setter adds its fixed position in the registration list to that stored int to pick a
 * definition, writes the value into it, and then calls the matching update method on the same
 * definition. Rows of the two lists are separate RegRiesgos and AnexoOt objects, filled through
 * their own setters and passed to the top-level add methods. The interface declares the same add,
 * remove and set methods as the top-level nested class.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Combines the Result and IValidable contracts with one abstract method per mutator of the nested
 * top-level structure; classes nested inside an interface are implicitly public.
 */
public interface ICenopePtccSolicitudFillReportExtResult extends Result, IValidable {
	/**
	 * Top-level record of the report. Its simple variables and its two complex lists are
	 * registered once per instance in the constructor, and each entry's position in those lists is
	 * hard-coded into the methods below. A new entry must therefore go at the end of a list, or
	 * every later index has to be shifted to match.
	 */
	static class __CenopePtccSolicitudFillReportExt__
		extends ExchangeStructure3 {

		/**
		 * Int returned by appendSimpleDefinitions; each simple setter adds its list position to
		 * it, e.g. setCodPermiso uses this plus 6 because "cod_permiso" is the seventh entry in
		 * the constructor list.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Int returned by appendComplexDefinitions; adding 0 selects the RegRiesgos list and
		 * adding 1 the AnexoOt list, matching the order of the complex array in the constructor.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Builds all definitions for an instance with the given name and flags; the public no-arg
		 * constructor delegates here and then attaches the arranger.
		 */
		protected __CenopePtccSolicitudFillReportExt__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			// This order is the contract with the setters: entry k is reached as
			// nInitialSimpleDefinition + k, so the trailing index comments and the setter indexes
			// must stay in step. Every variable starts as the empty string.
			ExchangeVariable [] simpleDefinitions = { 
					new ExchangeVariable_String("firma_smp","") // 0
					,new ExchangeVariable_String("asoc_generico","") // 1
					,new ExchangeVariable_String("recurso_preventivo","") // 2
					,new ExchangeVariable_String("area_rp","") // 3
					,new ExchangeVariable_String("preventivo","") // 4
					,new ExchangeVariable_String("url_logo","") // 5
					,new ExchangeVariable_String("cod_permiso","") // 6
					,new ExchangeVariable_String("elemento","") // 7
					,new ExchangeVariable_String("id_ot","") // 8
					,new ExchangeVariable_String("item","") // 9
					,new ExchangeVariable_String("solicitante","") // 10
					,new ExchangeVariable_String("area_solicitante","") // 11
					,new ExchangeVariable_String("cod_ejecutor","") // 12
					,new ExchangeVariable_String("ejecutor","") // 13
					,new ExchangeVariable_String("area_ejecutor","") // 14
					,new ExchangeVariable_String("alcance","") // 15
					,new ExchangeVariable_String("fecha_requerida","") // 16
					,new ExchangeVariable_String("duracion","") // 17
					,new ExchangeVariable_String("riesgos","") // 18
					,new ExchangeVariable_String("cod_riesgo","") // 19
					,new ExchangeVariable_String("otros","") // 20
					,new ExchangeVariable_String("fecha_impresion","") // 21
					,new ExchangeVariable_String("coment_autorizado","") // 22
					,new ExchangeVariable_String("descargo","") // 23
					,new ExchangeVariable_String("pruebas","") // 24
					,new ExchangeVariable_String("generico","") // 25
					,new ExchangeVariable_String("fecha_sol","") // 26
					,new ExchangeVariable_String("instr","") // 27
					,new ExchangeVariable_String("codPtsAsociados","") // 28
					,new ExchangeVariable_String("instalacion_asoc","") // 29
					,new ExchangeVariable_String("supervisor","") // 30
					,new ExchangeVariable_String("area_supervisor","") // 31
					,new ExchangeVariable_String("num_pt_gen","") // 32
					,new ExchangeVariable_String("spm","") // 33
					,new ExchangeVariable_String("oculta_rp","") // 34
					,new ExchangeVariable_String("pie_pagina","") // 35
					,new ExchangeVariable_String("mostrar_renovaciones","") // 36
					,new ExchangeVariable_String("tiene_re","") // 37
					,new ExchangeVariable_String("tiene_rp","") // 38
					,new ExchangeVariable_String("termicas","") // 39
					,new ExchangeVariable_String("print_copy_sol","") // 40
					,new ExchangeVariable_String("fecha_autorizacion","") // 41
					,new ExchangeVariable_String("user_autorizacion","") // 42
					,new ExchangeVariable_String("autorizacion_electr","") // 43
					,new ExchangeVariable_String("num_copias","") // 44
					,new ExchangeVariable_String("observaciones_re","") // 45
					,new ExchangeVariable_String("medida_emer1","") // 46
					,new ExchangeVariable_String("medida_emer2","") // 47
					,new ExchangeVariable_String("mostrar_copia_autorizante","") // 48
					,new ExchangeVariable_String("mostrar_copia_ejecutor","") // 49
					,new ExchangeVariable_String("mostrar_copia_solicitante","") // 50
					,new ExchangeVariable_String("mostrar_copia_supervisor","") // 51
					,new ExchangeVariable_String("mostrar_tabla_re","") // 52
					,new ExchangeVariable_String("marca_agua","") // 53
					,new ExchangeVariable_String("spm_tsgc","") // 54
					,new ExchangeVariable_String("elem_adicionales","") // 55
					,new ExchangeVariable_String("otras_cond","") // 56
					,new ExchangeVariable_String("des_mediciones","") // 57
					,new ExchangeVariable_String("observaciones","") // 58
					,new ExchangeVariable_String("pruebas_aut","") // 59
					,new ExchangeVariable_String("comentario_solic","") // 60
					,new ExchangeVariable_String("mostrar_tabla_ot","") // 61
					,new ExchangeVariable_String("total_paginas","") // 62
					,new ExchangeVariable_String("nueva_pagina_cierre","") // 63
					,new ExchangeVariable_String("flag_generico","") // 64
					,new ExchangeVariable_String("literal_autor_elect","") // 65
			};
			
			// Registers the 66 variables with the base and keeps the returned int as the start to
			// which each setter's position is added.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			// Template instances, one per repeatable list, built through their public constructors
			// so each carries its list name and an attached arranger; RegRiesgos is position 0 and
			// AnexoOt position 1.
			ExchangeStructure [] complexDefinitions = { 
					new RegRiesgos()
					,new AnexoOt()
			};
			
			// Same scheme as the simple list: the add and remove methods reach each list through
			// this start plus the list's position.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		/**
		 * Named "CenopePtccSolicitudFillReportExt", with false for both bRepeatable and
		 * bMandatory. The arranger can only be attached after this(...) returns, because a
		 * delegating constructor call must be the first statement, so every definition already
		 * exists when writeArranger receives the structure.
		 */
		public __CenopePtccSolicitudFillReportExt__() {
			this("CenopePtccSolicitudFillReportExt", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * This field is held per instance, so each request keeps its own Session.
		 */
		Session SESSION = new Session(){
			protected Session initialValue() {
		        return new Session();
		    }
		};
		
		/**
		 * This assigns the instance field, so the new session replaces the one seen by this
		 * instance only.
		 */
		void writeSession(Session session){
			SESSION = session;
		}
		
		/**
		 * This returns this instance's session.
		 */
		Session readSession(){
			return SESSION;
		}
		
		/**
		 * Attaches one RegRiesgos row to the list at complex position 0, then passes that list's
		 * definition to updateComplexStructure; each add and remove method runs these two steps in
		 * this order.
		 */
		public void addRegRiesgos(RegRiesgos myRegRiesgos)
			throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myRegRiesgos);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		
		/**
		 * Removes the row at index n from the RegRiesgos list; removeInstance decides which values
		 * of n it accepts, and the definition is refreshed afterwards, as in the add method.
		 */
		public void removeRegRiesgos(int n)
			throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Same two steps as addRegRiesgos, but for complex position 1, the AnexoOt list.
		 */
		public void addAnexoOt(AnexoOt myAnexoOt)
			throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 1).addInstance(myAnexoOt);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}
		
		/**
		 * Removes row n from the AnexoOt list at complex position 1, then refreshes that list's
		 * definition.
		 */
		public void removeAnexoOt(int n)
			throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 1).removeInstance(n);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}

		/**
		 * Each simple setter follows one pattern: write the value into the definition at start
		 * plus k, then call updateSimpleStructure on that same definition. Here k is 0, key
		 * "firma_smp".
		 */
		public void setFirmaSmp(String myFirmaSmp)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myFirmaSmp);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
		
		/**
		 * Position 1 in the constructor list, key "asoc_generico".
		 */
		public void setAsocGenerico(String myAsocGenerico)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myAsocGenerico);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
		
		/**
		 * Position 2, key "recurso_preventivo".
		 */
		public void setRecursoPreventivo(String myRecursoPreventivo)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myRecursoPreventivo);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
		}
		
		/**
		 * Position 3, key "area_rp".
		 */
		public void setAreaRp(String myAreaRp)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myAreaRp);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
		}
		
		/**
		 * Position 4, key "preventivo".
		 */
		public void setPreventivo(String myPreventivo)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], myPreventivo);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
		}
		
		/**
		 * Position 5, key "url_logo"; like every field here, the value is taken as a plain string.
		 */
		public void setUrlLogo(String myUrlLogo)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], myUrlLogo);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
		}
		
		/**
		 * Position 6, key "cod_permiso".
		 */
		public void setCodPermiso(String myCodPermiso)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], myCodPermiso);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
		}
		
		/**
		 * Position 7, key "elemento".
		 */
		public void setElemento(String myElemento)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], myElemento);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
		}
		
		/**
		 * Position 8, key "id_ot".
		 */
		public void setIdOt(String myIdOt)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], myIdOt);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
		}
		
		/**
		 * Position 9, key "item".
		 */
		public void setItem(String myItem)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], myItem);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
		}
		
		/**
		 * Position 10, key "solicitante".
		 */
		public void setSolicitante(String mySolicitante)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], mySolicitante);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
		}
		
		/**
		 * Position 11, key "area_solicitante".
		 */
		public void setAreaSolicitante(String myAreaSolicitante)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], myAreaSolicitante);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
		}
		
		/**
		 * Position 12, key "cod_ejecutor".
		 */
		public void setCodEjecutor(String myCodEjecutor)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], myCodEjecutor);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
		}
		
		/**
		 * Position 13, key "ejecutor".
		 */
		public void setEjecutor(String myEjecutor)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], myEjecutor);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
		}
		
		/**
		 * Position 14, key "area_ejecutor".
		 */
		public void setAreaEjecutor(String myAreaEjecutor)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], myAreaEjecutor);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
		}
		
		/**
		 * Position 15, key "alcance".
		 */
		public void setAlcance(String myAlcance)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 15], myAlcance);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);
		}
		
		/**
		 * Position 16, key "fecha_requerida"; the value is a string, so no date parsing happens
		 * here.
		 */
		public void setFechaRequerida(String myFechaRequerida)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 16], myFechaRequerida);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 16]);
		}
		
		/**
		 * Position 17, key "duracion".
		 */
		public void setDuracion(String myDuracion)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 17], myDuracion);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 17]);
		}
		
		/**
		 * Position 18, key "riesgos"; this single string is separate from the RegRiesgos row list
		 * managed by addRegRiesgos.
		 */
		public void setRiesgos(String myRiesgos)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 18], myRiesgos);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 18]);
		}
		
		/**
		 * Position 19, key "cod_riesgo".
		 */
		public void setCodRiesgo(String myCodRiesgo)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 19], myCodRiesgo);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 19]);
		}
		
		/**
		 * Position 20, key "otros".
		 */
		public void setOtros(String myOtros)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 20], myOtros);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 20]);
		}
		
		/**
		 * Position 21, key "fecha_impresion".
		 */
		public void setFechaImpresion(String myFechaImpresion)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 21], myFechaImpresion);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 21]);
		}
		
		/**
		 * Position 22, key "coment_autorizado".
		 */
		public void setComentAutorizado(String myComentAutorizado)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 22], myComentAutorizado);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 22]);
		}
		
		/**
		 * Position 23, key "descargo".
		 */
		public void setDescargo(String myDescargo)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 23], myDescargo);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 23]);
		}
		
		/**
		 * Position 24, key "pruebas".
		 */
		public void setPruebas(String myPruebas)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 24], myPruebas);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 24]);
		}
		
		/**
		 * Position 25, key "generico"; flag_generico at position 64 is a separate variable.
		 */
		public void setGenerico(String myGenerico)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 25], myGenerico);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 25]);
		}
		
		/**
		 * Position 26, key "fecha_sol".
		 */
		public void setFechaSol(String myFechaSol)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 26], myFechaSol);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 26]);
		}
		
		/**
		 * Position 27, key "instr".
		 */
		public void setInstr(String myInstr)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 27], myInstr);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 27]);
		}
		
		/**
		 * Position 28, key "codPtsAsociados", the only camel-case key in the list.
		 */
		public void setCodPtsAsociados(String myCodPtsAsociados)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 28], myCodPtsAsociados);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 28]);
		}
		
		/**
		 * Position 29, key "instalacion_asoc".
		 */
		public void setInstalacionAsoc(String myInstalacionAsoc)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 29], myInstalacionAsoc);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 29]);
		}
		
		/**
		 * Position 30, key "supervisor".
		 */
		public void setSupervisor(String mySupervisor)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 30], mySupervisor);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 30]);
		}
		
		/**
		 * Position 31, key "area_supervisor".
		 */
		public void setAreaSupervisor(String myAreaSupervisor)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 31], myAreaSupervisor);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 31]);
		}
		
		/**
		 * Position 32, key "num_pt_gen".
		 */
		public void setNumPtGen(String myNumPtGen)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 32], myNumPtGen);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 32]);
		}
		
		/**
		 * Position 33, key "spm"; spm_tsgc at position 54 is a separate variable.
		 */
		public void setSpm(String mySpm)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 33], mySpm);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 33]);
		}
		
		/**
		 * Position 34, key "oculta_rp".
		 */
		public void setOcultaRp(String myOcultaRp)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 34], myOcultaRp);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 34]);
		}
		
		/**
		 * Position 35, key "pie_pagina".
		 */
		public void setPiePagina(String myPiePagina)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 35], myPiePagina);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 35]);
		}
		
		/**
		 * Position 36, key "mostrar_renovaciones".
		 */
		public void setMostrarRenovaciones(String myMostrarRenovaciones)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 36], myMostrarRenovaciones);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 36]);
		}
		
		/**
		 * Position 37, key "tiene_re".
		 */
		public void setTieneRe(String myTieneRe)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 37], myTieneRe);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 37]);
		}
		
		/**
		 * Position 38, key "tiene_rp".
		 */
		public void setTieneRp(String myTieneRp)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 38], myTieneRp);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 38]);
		}
		
		/**
		 * Position 39, key "termicas".
		 */
		public void setTermicas(String myTermicas)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 39], myTermicas);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 39]);
		}
		
		/**
		 * Position 40, key "print_copy_sol".
		 */
		public void setPrintCopySol(String myPrintCopySol)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 40], myPrintCopySol);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 40]);
		}
		
		/**
		 * Position 41, key "fecha_autorizacion".
		 */
		public void setFechaAutorizacion(String myFechaAutorizacion)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 41], myFechaAutorizacion);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 41]);
		}
		
		/**
		 * Position 42, key "user_autorizacion".
		 */
		public void setUserAutorizacion(String myUserAutorizacion)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 42], myUserAutorizacion);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 42]);
		}
		
		/**
		 * Position 43, key "autorizacion_electr".
		 */
		public void setAutorizacionElectr(String myAutorizacionElectr)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 43], myAutorizacionElectr);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 43]);
		}
		
		/**
		 * Position 44, key "num_copias"; although the name suggests a count, the value is stored
		 * as a string.
		 */
		public void setNumCopias(String myNumCopias)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 44], myNumCopias);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 44]);
		}
		
		/**
		 * Position 45, key "observaciones_re".
		 */
		public void setObservacionesRe(String myObservacionesRe)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 45], myObservacionesRe);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 45]);
		}
		
		/**
		 * Position 46, key "medida_emer1".
		 */
		public void setMedidaEmer1(String myMedidaEmer1)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 46], myMedidaEmer1);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 46]);
		}
		
		/**
		 * Position 47, key "medida_emer2".
		 */
		public void setMedidaEmer2(String myMedidaEmer2)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 47], myMedidaEmer2);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 47]);
		}
		
		/**
		 * Position 48, key "mostrar_copia_autorizante".
		 */
		public void setMostrarCopiaAutorizante(String myMostrarCopiaAutorizante)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 48], myMostrarCopiaAutorizante);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 48]);
		}
		
		/**
		 * Position 49, key "mostrar_copia_ejecutor".
		 */
		public void setMostrarCopiaEjecutor(String myMostrarCopiaEjecutor)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 49], myMostrarCopiaEjecutor);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 49]);
		}
		
		/**
		 * Position 50, key "mostrar_copia_solicitante".
		 */
		public void setMostrarCopiaSolicitante(String myMostrarCopiaSolicitante)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 50], myMostrarCopiaSolicitante);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 50]);
		}
		
		/**
		 * Position 51, key "mostrar_copia_supervisor".
		 */
		public void setMostrarCopiaSupervisor(String myMostrarCopiaSupervisor)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 51], myMostrarCopiaSupervisor);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 51]);
		}
		
		/**
		 * Position 52, key "mostrar_tabla_re".
		 */
		public void setMostrarTablaRe(String myMostrarTablaRe)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 52], myMostrarTablaRe);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 52]);
		}
		
		/**
		 * Position 53, key "marca_agua".
		 */
		public void setMarcaAgua(String myMarcaAgua)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 53], myMarcaAgua);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 53]);
		}
		
		/**
		 * Position 54, key "spm_tsgc".
		 */
		public void setSpmTsgc(String mySpmTsgc)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 54], mySpmTsgc);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 54]);
		}
		
		/**
		 * Position 55, key "elem_adicionales".
		 */
		public void setElemAdicionales(String myElemAdicionales)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 55], myElemAdicionales);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 55]);
		}
		
		/**
		 * Position 56, key "otras_cond".
		 */
		public void setOtrasCond(String myOtrasCond)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 56], myOtrasCond);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 56]);
		}
		
		/**
		 * Position 57, key "des_mediciones".
		 */
		public void setDesMediciones(String myDesMediciones)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 57], myDesMediciones);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 57]);
		}
		
		/**
		 * Position 58, key "observaciones"; observaciones_re at position 45 is a separate
		 * variable.
		 */
		public void setObservaciones(String myObservaciones)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 58], myObservaciones);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 58]);
		}
		
		/**
		 * Position 59, key "pruebas_aut".
		 */
		public void setPruebasAut(String myPruebasAut)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 59], myPruebasAut);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 59]);
		}
		
		/**
		 * Position 60, key "comentario_solic".
		 */
		public void setComentarioSolic(String myComentarioSolic)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 60], myComentarioSolic);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 60]);
		}
		
		/**
		 * Position 61, key "mostrar_tabla_ot".
		 */
		public void setMostrarTablaOt(String myMostrarTablaOt)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 61], myMostrarTablaOt);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 61]);
		}
		
		/**
		 * Position 62, key "total_paginas".
		 */
		public void setTotalPaginas(String myTotalPaginas)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 62], myTotalPaginas);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 62]);
		}
		
		/**
		 * Position 63, key "nueva_pagina_cierre".
		 */
		public void setNuevaPaginaCierre(String myNuevaPaginaCierre)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 63], myNuevaPaginaCierre);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 63]);
		}
		
		/**
		 * Position 64, key "flag_generico".
		 */
		public void setFlagGenerico(String myFlagGenerico)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 64], myFlagGenerico);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 64]);
		}
		
		/**
		 * Position 65, key "literal_autor_elect", the last entry; a key appended to the list would
		 * take position 66 and need its own setter using that index plus a declaration in the
		 * interface.
		 */
		public void setLiteralAutorElect(String myLiteralAutorElect)
			throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 65], myLiteralAutorElect);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 65]);
		}
	}

	/**
	 * Row type of the repeatable list named "reg_riesgos": ten string columns registered in its
	 * constructor. Each setter adds the column's position to nInitialField, writes the value, then
	 * calls updateField on the same definition.
	 */
	static class RegRiesgos
		extends ExchangeStructure3 {
			
		/**
		 * Int returned by appendFields; column k is at nInitialField + k, e.g. "condicion_si" is
		 * at plus 5.
		 */
		private int nInitialField;

		/**
		 * Registers the ten columns for a row with the given name and flags; the public
		 * constructor supplies "reg_riesgos" and the flags.
		 */
		protected RegRiesgos(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			// This order must match the indexes used by the setters below; all columns start as
			// the empty string.
			ExchangeVariable [] fields = { 
					new ExchangeVariable_String("check_desc_medios_especificos","") // 0
					,new ExchangeVariable_String("check_desc_riesgos_especificos","") // 1
					,new ExchangeVariable_String("check_desc_tipo_trabajo","") // 2
					,new ExchangeVariable_String("condicion_na","") // 3
					,new ExchangeVariable_String("condicion_no","") // 4
					,new ExchangeVariable_String("condicion_si","") // 5
					,new ExchangeVariable_String("desc_condiciones","") // 6
					,new ExchangeVariable_String("desc_medios_especificos","") // 7
					,new ExchangeVariable_String("desc_riesgos_especificos","") // 8
					,new ExchangeVariable_String("desc_tipo_trabajo","") // 9
			};
			
			// Keeps the returned start so the setters reach each column as this value plus its
			// position.
			nInitialField = appendFields(fields);
		}

		/**
		 * Passes true for bRepeatable and false for bMandatory, then attaches the arranger once
		 * the columns exist; the same no-arg form builds the template registered by the top-level
		 * constructor.
		 */
		public RegRiesgos() {
			this("reg_riesgos", true, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * Column 0, "check_desc_medios_especificos"; every row setter writes first and then calls
		 * updateField on that same definition.
		 */
		public void setCheckDescMediosEspecificos(String myCheckDescMediosEspecificos)
			throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 0], myCheckDescMediosEspecificos);
				updateField(fields[nInitialField + 0]);
		}
		
		/**
		 * Column 1, "check_desc_riesgos_especificos".
		 */
		public void setCheckDescRiesgosEspecificos(String myCheckDescRiesgosEspecificos)
			throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 1], myCheckDescRiesgosEspecificos);
				updateField(fields[nInitialField + 1]);
		}
		
		/**
		 * Column 2, "check_desc_tipo_trabajo".
		 */
		public void setCheckDescTipoTrabajo(String myCheckDescTipoTrabajo)
			throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 2], myCheckDescTipoTrabajo);
				updateField(fields[nInitialField + 2]);
		}
		
		/**
		 * Column 3, "condicion_na"; condicion_no and condicion_si are separate columns, and the
		 * code does not enforce that only one of the three is set.
		 */
		public void setCondicionNa(String myCondicionNa)
			throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 3], myCondicionNa);
				updateField(fields[nInitialField + 3]);
		}
		
		/**
		 * Column 4, "condicion_no".
		 */
		public void setCondicionNo(String myCondicionNo)
			throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 4], myCondicionNo);
				updateField(fields[nInitialField + 4]);
		}
		
		/**
		 * Column 5, "condicion_si".
		 */
		public void setCondicionSi(String myCondicionSi)
			throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 5], myCondicionSi);
				updateField(fields[nInitialField + 5]);
		}
		
		/**
		 * Column 6, "desc_condiciones".
		 */
		public void setDescCondiciones(String myDescCondiciones)
			throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 6], myDescCondiciones);
				updateField(fields[nInitialField + 6]);
		}
		
		/**
		 * Column 7, "desc_medios_especificos".
		 */
		public void setDescMediosEspecificos(String myDescMediosEspecificos)
			throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 7], myDescMediosEspecificos);
				updateField(fields[nInitialField + 7]);
		}
		
		/**
		 * Column 8, "desc_riesgos_especificos".
		 */
		public void setDescRiesgosEspecificos(String myDescRiesgosEspecificos)
			throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 8], myDescRiesgosEspecificos);
				updateField(fields[nInitialField + 8]);
		}
		
		/**
		 * Column 9, "desc_tipo_trabajo", the last column; a new one would go at position 10.
		 */
		public void setDescTipoTrabajo(String myDescTipoTrabajo)
			throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 9], myDescTipoTrabajo);
				updateField(fields[nInitialField + 9]);
		}
	}

	/**
	 * Row type of the repeatable list named "anexo_ot": four string columns, registered and set
	 * with the same start-plus-position scheme as RegRiesgos.
	 */
	static class AnexoOt
		extends ExchangeStructure3 {
			
		/**
		 * Int returned by appendFields; column k is at nInitialField + k, so "num_ot" is at plus
		 * 3.
		 */
		private int nInitialField;

		/**
		 * Registers the four columns for a row with the given name and flags.
		 */
		protected AnexoOt(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			// The order must match the setter indexes; every column starts as the empty string.
			ExchangeVariable [] fields = { 
					new ExchangeVariable_String("desc_agrupacion","") // 0
					,new ExchangeVariable_String("desc_ot","") // 1
					,new ExchangeVariable_String("elem_agrup","") // 2
					,new ExchangeVariable_String("num_ot","") // 3
			};
			
			nInitialField = appendFields(fields);
		}

		/**
		 * Named "anexo_ot", with true for bRepeatable and false for bMandatory; the arranger is
		 * attached after the columns are registered.
		 */
		public AnexoOt() {
			this("anexo_ot", true, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * Column 0, "desc_agrupacion"; written first, then refreshed with updateField.
		 */
		public void setDescAgrupacion(String myDescAgrupacion)
			throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 0], myDescAgrupacion);
				updateField(fields[nInitialField + 0]);
		}
		
		/**
		 * Column 1, "desc_ot".
		 */
		public void setDescOt(String myDescOt)
			throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 1], myDescOt);
				updateField(fields[nInitialField + 1]);
		}
		
		/**
		 * Column 2, "elem_agrup".
		 */
		public void setElemAgrup(String myElemAgrup)
			throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 2], myElemAgrup);
				updateField(fields[nInitialField + 2]);
		}
		
		/**
		 * Column 3, "num_ot", the last column; like the others it is stored as a string.
		 */
		public void setNumOt(String myNumOt)
			throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 3], myNumOt);
				updateField(fields[nInitialField + 3]);
		}
	}

	/**
	 * Abstract counterparts of the nested top-level structure's methods, with the same names and
	 * signatures. Adding a report field touches three places: the constructor list, a nested
	 * setter with the next index, and a declaration here.
	 */
	public void addRegRiesgos(RegRiesgos myRegRiesgos)
		throws InvalidResult;

	/**
	 * n is the row index in the RegRiesgos list; the nested version passes it unchanged to
	 * removeInstance.
	 */
	public void removeRegRiesgos(int n)
		throws InvalidResult;
		
	/**
	 * Takes a separately built AnexoOt row; the nested version adds it to the list at complex
	 * position 1.
	 */
	public void addAnexoOt(AnexoOt myAnexoOt)
		throws InvalidResult;

	/**
	 * n is the row index in the AnexoOt list, passed unchanged to removeInstance by the nested
	 * version.
	 */
	public void removeAnexoOt(int n)
		throws InvalidResult;

	/**
	 * The simple setters follow in the same order as the constructor list, from "firma_smp" at
	 * position 0 to "literal_autor_elect" at position 65.
	 */
	public void setFirmaSmp(String myFirmaSmp)
		throws InvalidResult;

	public void setAsocGenerico(String myAsocGenerico)
		throws InvalidResult;

	public void setRecursoPreventivo(String myRecursoPreventivo)
		throws InvalidResult;

	public void setAreaRp(String myAreaRp)
		throws InvalidResult;

	public void setPreventivo(String myPreventivo)
		throws InvalidResult;

	public void setUrlLogo(String myUrlLogo)
		throws InvalidResult;

	public void setCodPermiso(String myCodPermiso)
		throws InvalidResult;

	public void setElemento(String myElemento)
		throws InvalidResult;

	public void setIdOt(String myIdOt)
		throws InvalidResult;

	public void setItem(String myItem)
		throws InvalidResult;

	public void setSolicitante(String mySolicitante)
		throws InvalidResult;

	public void setAreaSolicitante(String myAreaSolicitante)
		throws InvalidResult;

	public void setCodEjecutor(String myCodEjecutor)
		throws InvalidResult;

	public void setEjecutor(String myEjecutor)
		throws InvalidResult;

	public void setAreaEjecutor(String myAreaEjecutor)
		throws InvalidResult;

	public void setAlcance(String myAlcance)
		throws InvalidResult;

	public void setFechaRequerida(String myFechaRequerida)
		throws InvalidResult;

	public void setDuracion(String myDuracion)
		throws InvalidResult;

	public void setRiesgos(String myRiesgos)
		throws InvalidResult;

	public void setCodRiesgo(String myCodRiesgo)
		throws InvalidResult;

	public void setOtros(String myOtros)
		throws InvalidResult;

	/**
	 * Position 21 in the nested list, key "fecha_impresion".
	 */
	public void setFechaImpresion(String myFechaImpresion)
		throws InvalidResult;

	public void setComentAutorizado(String myComentAutorizado)
		throws InvalidResult;

	public void setDescargo(String myDescargo)
		throws InvalidResult;

	public void setPruebas(String myPruebas)
		throws InvalidResult;

	public void setGenerico(String myGenerico)
		throws InvalidResult;

	public void setFechaSol(String myFechaSol)
		throws InvalidResult;

	public void setInstr(String myInstr)
		throws InvalidResult;

	public void setCodPtsAsociados(String myCodPtsAsociados)
		throws InvalidResult;

	public void setInstalacionAsoc(String myInstalacionAsoc)
		throws InvalidResult;

	public void setSupervisor(String mySupervisor)
		throws InvalidResult;

	public void setAreaSupervisor(String myAreaSupervisor)
		throws InvalidResult;

	public void setNumPtGen(String myNumPtGen)
		throws InvalidResult;

	public void setSpm(String mySpm)
		throws InvalidResult;

	public void setOcultaRp(String myOcultaRp)
		throws InvalidResult;

	public void setPiePagina(String myPiePagina)
		throws InvalidResult;

	public void setMostrarRenovaciones(String myMostrarRenovaciones)
		throws InvalidResult;

	public void setTieneRe(String myTieneRe)
		throws InvalidResult;

	public void setTieneRp(String myTieneRp)
		throws InvalidResult;

	/**
	 * Position 39 in the nested list, key "termicas".
	 */
	public void setTermicas(String myTermicas)
		throws InvalidResult;

	public void setPrintCopySol(String myPrintCopySol)
		throws InvalidResult;

	public void setFechaAutorizacion(String myFechaAutorizacion)
		throws InvalidResult;

	public void setUserAutorizacion(String myUserAutorizacion)
		throws InvalidResult;

	public void setAutorizacionElectr(String myAutorizacionElectr)
		throws InvalidResult;

	public void setNumCopias(String myNumCopias)
		throws InvalidResult;

	public void setObservacionesRe(String myObservacionesRe)
		throws InvalidResult;

	public void setMedidaEmer1(String myMedidaEmer1)
		throws InvalidResult;

	public void setMedidaEmer2(String myMedidaEmer2)
		throws InvalidResult;

	public void setMostrarCopiaAutorizante(String myMostrarCopiaAutorizante)
		throws InvalidResult;

	public void setMostrarCopiaEjecutor(String myMostrarCopiaEjecutor)
		throws InvalidResult;

	public void setMostrarCopiaSolicitante(String myMostrarCopiaSolicitante)
		throws InvalidResult;

	public void setMostrarCopiaSupervisor(String myMostrarCopiaSupervisor)
		throws InvalidResult;

	public void setMostrarTablaRe(String myMostrarTablaRe)
		throws InvalidResult;

	/**
	 * Position 53 in the nested list, key "marca_agua".
	 */
	public void setMarcaAgua(String myMarcaAgua)
		throws InvalidResult;

	public void setSpmTsgc(String mySpmTsgc)
		throws InvalidResult;

	public void setElemAdicionales(String myElemAdicionales)
		throws InvalidResult;

	public void setOtrasCond(String myOtrasCond)
		throws InvalidResult;

	public void setDesMediciones(String myDesMediciones)
		throws InvalidResult;

	public void setObservaciones(String myObservaciones)
		throws InvalidResult;

	public void setPruebasAut(String myPruebasAut)
		throws InvalidResult;

	public void setComentarioSolic(String myComentarioSolic)
		throws InvalidResult;

	public void setMostrarTablaOt(String myMostrarTablaOt)
		throws InvalidResult;

	public void setTotalPaginas(String myTotalPaginas)
		throws InvalidResult;

	public void setNuevaPaginaCierre(String myNuevaPaginaCierre)
		throws InvalidResult;

	public void setFlagGenerico(String myFlagGenerico)
		throws InvalidResult;

	/**
	 * Last declaration, matching position 65 of the nested list.
	 */
	public void setLiteralAutorElect(String myLiteralAutorElect)
		throws InvalidResult;

}
