/*
 * Defines a filtered event-list result as nested exchange structures that callers fill through
 * typed setters. __CenOpeRelaMobileFiltro__ registers two long counters and one ListaEventos.
 * ListaEventos registers Evento as a repeatable child, and Evento registers 69 String or Long
 * fields. Each constructor appends its definition array and keeps the returned base index. Every
 * setter then reaches its definition as base plus a fixed offset, writes the value, and calls the
 * matching update method on that same definition, so reordering or inserting an array entry shifts
 * every later setter's offset.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Contract for the result: callers hand over the event list and two counters, and the declared
 * InvalidResult lets an implementation reject a value. __CenOpeRelaMobileFiltro__ below declares
 * the same three setter signatures against its own definitions.
 */
public interface ICenOpeRelaMobileFiltroResult extends Result, IValidable {
	public void setListaEventos(ListaEventos myListaEventos) throws InvalidResult;

	/**
	 * The counters are primitive long here and in __CenOpeRelaMobileFiltro__, so a caller cannot
	 * pass null for them, unlike the boxed Long setters of Evento.
	 */
	public void setNumMaxRegistros(long myNumMaxRegistros) throws InvalidResult;
	
	public void setNumRegistros(long myNumRegistros) throws InvalidResult;
	
	/**
	 * Holds the repeatable Evento elements. It is itself registered once in
	 * __CenOpeRelaMobileFiltro__, and its public constructor marks it neither repeatable nor
	 * mandatory.
	 */
	static class ListaEventos extends ExchangeStructure3 {
		/**
		 * Registers Evento as this structure's only complex definition. A subclass calling this
		 * constructor with another name gets no arranger unless it writes one, because only the
		 * public constructor calls writeArranger.
		 */
		protected ListaEventos(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			// The local array shadows the inherited complexDefinitions only inside this
			// constructor; addEvento and removeEvento later read the inherited array at the index
			// stored below. The Evento created here is passed as a definition, not as event data.
			ExchangeStructure[] complexDefinitions = {
					new ListaEventos.Evento()
			};
			// Offset 0 from this base is the Evento definition; a second entry added to the array
			// above would be reached at +1.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public ListaEventos() {
			this("lista_eventos", false, false);
			// Called after this(...) returns, so the arranger is built over a structure whose
			// definitions are already appended.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * Adds one instance under the Evento definition, which is repeatable, so repeated calls
		 * accumulate events. The update call comes after the add and names the same definition.
		 */
		public void addEvento(ListaEventos.Evento myEvento) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myEvento);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		
		/**
		 * Removes by position among the instances added through addEvento; how an out-of-range
		 * index is handled rests with removeInstance, and any InvalidResult reaches the caller.
		 */
		public void removeEvento(int index) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Set once in the constructor and then only read; base index for this class's complex
		 * definitions.
		 */
		private int nInitialComplexDefinition;
		
		/**
		 * One event row, marked repeatable by its public constructor so a single ListaEventos can
		 * hold many of them.
		 */
		public static class Evento extends ExchangeStructure3 {
			/**
			 * Setter number k writes fields[nInitialField + k], so this base plus the array order
			 * below fixes every setter's target.
			 */
			private int nInitialField;

			protected Evento(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				
				// Entry k here is the field that the setter using offset k writes, and the entries
				// are sorted by name. A new field inserted in sorted position moves every later
				// field up by one, and all later setters must be renumbered. The variable class
				// must match the setter's argument type. The local array shadows the inherited
				// fields that the setters read.
				ExchangeVariable[] fields = {
					new ExchangeVariable_String("activo", ""),
					new ExchangeVariable_String("cod_equipo_afectado", ""),
					new ExchangeVariable_String("cod_func_eq_afectado", ""),
					new ExchangeVariable_String("cod_instalacion", ""),
					new ExchangeVariable_String("cod_odc", ""),
					new ExchangeVariable_String("cod_rela_tipo_origen", ""),
					new ExchangeVariable_String("cod_tipo_apunte", ""),
					new ExchangeVariable_String("cod_tipo_ev_act", ""),
					new ExchangeVariable_String("cod_tipo_generacion", ""),
					new ExchangeVariable_String("cod_usuario", ""),
					new ExchangeVariable_String("color", ""),
					new ExchangeVariable_Long("config", ""),
					new ExchangeVariable_Long("create_user", ""),
					new ExchangeVariable_String("des_apunte", ""),
					new ExchangeVariable_String("des_apunte_estado", ""),
					new ExchangeVariable_String("des_equipo_afectado", ""),
					new ExchangeVariable_String("des_instalacion", ""),
					new ExchangeVariable_String("des_odc", ""),
					new ExchangeVariable_String("des_padre_afectado", ""),
					new ExchangeVariable_String("des_tipo_apunte", ""),
					new ExchangeVariable_String("des_usuario", ""),
					new ExchangeVariable_Long("doc", ""),
					new ExchangeVariable_String("equipo_corto", ""),
					new ExchangeVariable_String("estado_ot", ""),
					new ExchangeVariable_Long("evid", ""),
					new ExchangeVariable_String("fact", ""),
					new ExchangeVariable_String("fec_fin_prevista", ""),
					new ExchangeVariable_String("fec_hor_act", ""),
					new ExchangeVariable_String("fec_hor_apunte", ""),
					new ExchangeVariable_String("fec_hor_fin", ""),
					new ExchangeVariable_String("fec_hor_ini", ""),
					new ExchangeVariable_String("fecha_validacion", ""),
					new ExchangeVariable_Long("flag_enviado", ""),
					new ExchangeVariable_Long("flg_enable_envio_1", ""),
					new ExchangeVariable_Long("flg_enable_envio_2", ""),
					new ExchangeVariable_Long("flg_envio_correo", ""),
					new ExchangeVariable_Long("flg_envio_sms", ""),
					new ExchangeVariable_String("grupo_sms", ""),
					new ExchangeVariable_String("id_apunte_aux", ""),
					new ExchangeVariable_Long("id_apunte_estado", ""),
					new ExchangeVariable_String("id_ev_act_ref", ""),
					new ExchangeVariable_String("id_indinst", ""),
					new ExchangeVariable_Long("id_ot", ""),
					new ExchangeVariable_String("id_rela_apuntes", ""),
					new ExchangeVariable_Long("id_rela_dg", ""),
					new ExchangeVariable_Long("id_rela_em", ""),
					new ExchangeVariable_String("id_rela_estados", ""),
					new ExchangeVariable_String("id_rela_ev_act", ""),
					new ExchangeVariable_Long("id_user_validacion", ""),
					new ExchangeVariable_String("ind_anomalia", ""),
					new ExchangeVariable_Long("ind_bloqueo", ""),
					new ExchangeVariable_String("ind_comentarios", ""),
					new ExchangeVariable_String("ind_corregido", ""),
					new ExchangeVariable_String("ind_email", ""),
					new ExchangeVariable_String("ind_incidencia", ""),
					new ExchangeVariable_String("ind_inge", ""),
					new ExchangeVariable_String("ind_inin", ""),
					new ExchangeVariable_Long("ind_leido", ""),
					new ExchangeVariable_String("ind_relevante", ""),
					new ExchangeVariable_Long("ind_reten", ""),
					new ExchangeVariable_String("ind_sms", ""),
					new ExchangeVariable_Long("num_ot", ""),
					new ExchangeVariable_String("optimist_lock", ""),
					new ExchangeVariable_String("padre_afec_corto", ""),
					new ExchangeVariable_String("tipologia", ""),
					new ExchangeVariable_String("ug", ""),
					new ExchangeVariable_String("unidad_oferta_eq_afect", ""),
					new ExchangeVariable_String("unidad_oferta_instalac", ""),
					new ExchangeVariable_String("usuario_validacion", "")
				};
				// With 69 entries the setter offsets run from 0 to 68 above this base.
				nInitialField = appendFields(fields);
			}
			
			public Evento() {
				this("evento", true, false);
				// Only this constructor installs the arranger, and it does so after every field
				// has been appended.
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			/**
			 * Offset 0 is "activo", the first entry. As in every setter of this class, the value
			 * goes through writeFieldValueObj, then updateField is called on the same definition,
			 * and InvalidResult is passed on to the caller, not caught.
			 */
			public void setActivo(String myActivo) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 0], myActivo);
				updateField(fields[nInitialField + 0]);
			}
			
			public void setCodEquipoAfectado(String myCodEquipoAfectado) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 1], myCodEquipoAfectado);
				updateField(fields[nInitialField + 1]);
			}
			
			public void setCodFuncEqAfectado(String myCodFuncEqAfectado) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 2], myCodFuncEqAfectado);
				updateField(fields[nInitialField + 2]);
			}
			
			public void setCodInstalacion(String myCodInstalacion) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 3], myCodInstalacion);
				updateField(fields[nInitialField + 3]);
			}
			
			public void setCodOdc(String myCodOdc) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 4], myCodOdc);
				updateField(fields[nInitialField + 4]);
			}
			
			public void setCodRelaTipoOrigen(String myCodRelaTipoOrigen) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 5], myCodRelaTipoOrigen);
				updateField(fields[nInitialField + 5]);
			}
			
			public void setCodTipoApunte(String myCodTipoApunte) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 6], myCodTipoApunte);
				updateField(fields[nInitialField + 6]);
			}
			
			public void setCodTipoEvAct(String myCodTipoEvAct) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 7], myCodTipoEvAct);
				updateField(fields[nInitialField + 7]);
			}
			
			public void setCodTipoGeneracion(String myCodTipoGeneracion) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 8], myCodTipoGeneracion);
				updateField(fields[nInitialField + 8]);
			}
			
			public void setCodUsuario(String myCodUsuario) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 9], myCodUsuario);
				updateField(fields[nInitialField + 9]);
			}
			
			/**
			 * Worked check: "color" is the eleventh entry in the array, index 10, so this setter
			 * uses nInitialField + 10.
			 */
			public void setColor(String myColor) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 10], myColor);
				updateField(fields[nInitialField + 10]);
			}
			
			/**
			 * Takes Long because index 11, "config", is declared as ExchangeVariable_Long; the
			 * String setters on either side pair with ExchangeVariable_String entries in the same
			 * way.
			 */
			public void setConfig(Long myConfig) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 11], myConfig);
				updateField(fields[nInitialField + 11]);
			}
			
			public void setCreateUser(Long myCreateUser) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 12], myCreateUser);
				updateField(fields[nInitialField + 12]);
			}
			
			public void setDesApunte(String myDesApunte) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 13], myDesApunte);
				updateField(fields[nInitialField + 13]);
			}
			
			public void setDesApunteEstado(String myDesApunteEstado) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 14], myDesApunteEstado);
				updateField(fields[nInitialField + 14]);
			}
			
			public void setDesEquipoAfectado(String myDesEquipoAfectado) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 15], myDesEquipoAfectado);
				updateField(fields[nInitialField + 15]);
			}
			
			public void setDesInstalacion(String myDesInstalacion) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 16], myDesInstalacion);
				updateField(fields[nInitialField + 16]);
			}
			
			public void setDesOdc(String myDesOdc) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 17], myDesOdc);
				updateField(fields[nInitialField + 17]);
			}
			
			public void setDesPadreAfectado(String myDesPadreAfectado) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 18], myDesPadreAfectado);
				updateField(fields[nInitialField + 18]);
			}
			
			public void setDesTipoApunte(String myDesTipoApunte) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 19], myDesTipoApunte);
				updateField(fields[nInitialField + 19]);
			}
			
			public void setDesUsuario(String myDesUsuario) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 20], myDesUsuario);
				updateField(fields[nInitialField + 20]);
			}
			
			public void setDoc(Long myDoc) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 21], myDoc);
				updateField(fields[nInitialField + 21]);
			}
			
			public void setEquipoCorto(String myEquipoCorto) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 22], myEquipoCorto);
				updateField(fields[nInitialField + 22]);
			}
			
			public void setEstadoOt(String myEstadoOt) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 23], myEstadoOt);
				updateField(fields[nInitialField + 23]);
			}
			
			public void setEvid(Long myEvid) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 24], myEvid);
				updateField(fields[nInitialField + 24]);
			}
			
			public void setFact(String myFact) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 25], myFact);
				updateField(fields[nInitialField + 25]);
			}
			
			public void setFecFinPrevista(String myFecFinPrevista) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 26], myFecFinPrevista);
				updateField(fields[nInitialField + 26]);
			}
			
			public void setFecHorAct(String myFecHorAct) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 27], myFecHorAct);
				updateField(fields[nInitialField + 27]);
			}
			
			public void setFecHorApunte(String myFecHorApunte) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 28], myFecHorApunte);
				updateField(fields[nInitialField + 28]);
			}
			
			public void setFecHorFin(String myFecHorFin) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 29], myFecHorFin);
				updateField(fields[nInitialField + 29]);
			}
			
			public void setFecHorIni(String myFecHorIni) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 30], myFecHorIni);
				updateField(fields[nInitialField + 30]);
			}
			
			/**
			 * "fecha_validacion" sorts after the "fec_" names because '_' comes before 'h', which
			 * is why it sits at 31, right after fec_hor_ini at 30.
			 */
			public void setFechaValidacion(String myFechaValidacion) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 31], myFechaValidacion);
				updateField(fields[nInitialField + 31]);
			}
			
			public void setFlagEnviado(Long myFlagEnviado) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 32], myFlagEnviado);
				updateField(fields[nInitialField + 32]);
			}
			
			public void setFlgEnableEnvio1(Long myFlgEnableEnvio1) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 33], myFlgEnableEnvio1);
				updateField(fields[nInitialField + 33]);
			}
			
			public void setFlgEnableEnvio2(Long myFlgEnableEnvio2) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 34], myFlgEnableEnvio2);
				updateField(fields[nInitialField + 34]);
			}
			
			public void setFlgEnvioCorreo(Long myFlgEnvioCorreo) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 35], myFlgEnvioCorreo);
				updateField(fields[nInitialField + 35]);
			}
			
			public void setFlgEnvioSms(Long myFlgEnvioSms) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 36], myFlgEnvioSms);
				updateField(fields[nInitialField + 36]);
			}
			
			public void setGrupoSms(String myGrupoSms) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 37], myGrupoSms);
				updateField(fields[nInitialField + 37]);
			}
			
			public void setIdApunteAux(String myIdApunteAux) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 38], myIdApunteAux);
				updateField(fields[nInitialField + 38]);
			}
			
			public void setIdApunteEstado(Long myIdApunteEstado) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 39], myIdApunteEstado);
				updateField(fields[nInitialField + 39]);
			}
			
			public void setIdEvActRef(String myIdEvActRef) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 40], myIdEvActRef);
				updateField(fields[nInitialField + 40]);
			}
			
			public void setIdIndinst(String myIdIndinst) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 41], myIdIndinst);
				updateField(fields[nInitialField + 41]);
			}
			
			public void setIdOt(Long myIdOt) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 42], myIdOt);
				updateField(fields[nInitialField + 42]);
			}
			
			/**
			 * "id_rela_apuntes" is a String field, while its neighbours id_rela_dg and id_rela_em
			 * at 44 and 45 are Long. The argument type therefore changes field by field and must
			 * follow the ExchangeVariable class at the same position.
			 */
			public void setIdRelaApuntes(String myIdRelaApuntes) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 43], myIdRelaApuntes);
				updateField(fields[nInitialField + 43]);
			}
			
			public void setIdRelaDg(Long myIdRelaDg) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 44], myIdRelaDg);
				updateField(fields[nInitialField + 44]);
			}
			
			public void setIdRelaEm(Long myIdRelaEm) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 45], myIdRelaEm);
				updateField(fields[nInitialField + 45]);
			}
			
			public void setIdRelaEstados(String myIdRelaEstados) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 46], myIdRelaEstados);
				updateField(fields[nInitialField + 46]);
			}
			
			public void setIdRelaEvAct(String myIdRelaEvAct) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 47], myIdRelaEvAct);
				updateField(fields[nInitialField + 47]);
			}
			
			public void setIdUserValidacion(Long myIdUserValidacion) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 48], myIdUserValidacion);
				updateField(fields[nInitialField + 48]);
			}
			
			public void setIndAnomalia(String myIndAnomalia) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 49], myIndAnomalia);
				updateField(fields[nInitialField + 49]);
			}
			
			public void setIndBloqueo(Long myIndBloqueo) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 50], myIndBloqueo);
				updateField(fields[nInitialField + 50]);
			}
			
			public void setIndComentarios(String myIndComentarios) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 51], myIndComentarios);
				updateField(fields[nInitialField + 51]);
			}
			
			public void setIndCorregido(String myIndCorregido) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 52], myIndCorregido);
				updateField(fields[nInitialField + 52]);
			}
			
			public void setIndEmail(String myIndEmail) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 53], myIndEmail);
				updateField(fields[nInitialField + 53]);
			}
			
			public void setIndIncidencia(String myIndIncidencia) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 54], myIndIncidencia);
				updateField(fields[nInitialField + 54]);
			}
			
			public void setIndInge(String myIndInge) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 55], myIndInge);
				updateField(fields[nInitialField + 55]);
			}
			
			public void setIndInin(String myIndInin) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 56], myIndInin);
				updateField(fields[nInitialField + 56]);
			}
			
			public void setIndLeido(Long myIndLeido) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 57], myIndLeido);
				updateField(fields[nInitialField + 57]);
			}
			
			public void setIndRelevante(String myIndRelevante) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 58], myIndRelevante);
				updateField(fields[nInitialField + 58]);
			}
			
			public void setIndReten(Long myIndReten) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 59], myIndReten);
				updateField(fields[nInitialField + 59]);
			}
			
			public void setIndSms(String myIndSms) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 60], myIndSms);
				updateField(fields[nInitialField + 60]);
			}
			
			public void setNumOt(Long myNumOt) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 61], myNumOt);
				updateField(fields[nInitialField + 61]);
			}
			
			public void setOptimistLock(String myOptimistLock) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 62], myOptimistLock);
				updateField(fields[nInitialField + 62]);
			}
			
			public void setPadreAfecCorto(String myPadreAfecCorto) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 63], myPadreAfecCorto);
				updateField(fields[nInitialField + 63]);
			}
			
			public void setTipologia(String myTipologia) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 64], myTipologia);
				updateField(fields[nInitialField + 64]);
			}
			
			public void setUg(String myUg) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 65], myUg);
				updateField(fields[nInitialField + 65]);
			}
			
			public void setUnidadOfertaEqAfect(String myUnidadOfertaEqAfect) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 66], myUnidadOfertaEqAfect);
				updateField(fields[nInitialField + 66]);
			}
			
			public void setUnidadOfertaInstalac(String myUnidadOfertaInstalac) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 67], myUnidadOfertaInstalac);
				updateField(fields[nInitialField + 67]);
			}
			
			/**
			 * Last field, index 68; a field appended at the end of the array would be reached at
			 * nInitialField + 69.
			 */
			public void setUsuarioValidacion(String myUsuarioValidacion) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 68], myUsuarioValidacion);
				updateField(fields[nInitialField + 68]);
			}		
		}
	}
	
	/**
	 * Top-level result structure holding num_max_registros, num_registros and one ListaEventos.
	 * Its setters mirror the interface's three methods.
	 */
	static class __CenOpeRelaMobileFiltro__ extends ExchangeStructure3 {

		/**
		 * Appends simple definitions before complex ones and keeps a separate base for each,
		 * because the setters index two different inherited arrays. The counters use
		 * simpleDefinitions and the list uses complexDefinitions. The local arrays shadow those
		 * inherited names only inside this constructor.
		 */
		protected __CenOpeRelaMobileFiltro__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			
			ExchangeVariable[] simpleDefinitions = {
		   		new ExchangeVariable_Long("num_max_registros", ""),
		   		new ExchangeVariable_Long("num_registros","") 
	   		};
			// Counter base: +0 is num_max_registros and +1 is num_registros, following the order
			// of the array above.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
						
			ExchangeStructure[] complexDefinitions = {
					new ListaEventos()
			};
			// Offset 0 from this base is the ListaEventos definition that setListaEventos writes.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeRelaMobileFiltro__() {
			this("CenOpeRelaMobileFiltro", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * Uses writeOnlyInstance rather than addInstance, in line with ListaEventos being
		 * non-repeatable: the list is given as one instance instead of accumulated as addEvento
		 * does with Evento.
		 */
		public void setListaEventos(ListaEventos myListaEventos) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListaEventos);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		
		public void setNumMaxRegistros(long myNumMaxRegistros) throws InvalidResult {
			// Boxes the primitive because writeFieldValueObj receives objects, Strings and Longs
			// alike in the Evento setters. It calls updateSimpleStructure rather than updateField
			// or updateComplexStructure, matching the kind of definition written.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myNumMaxRegistros));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
		
		public void setNumRegistros(long myNumRegistros) throws InvalidResult {
			// Offset 1, num_registros. The caller sets it separately from num_max_registros, and
			// this setter does not compare the two values.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(myNumRegistros));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
		
		/**
		 * Base into simpleDefinitions; it is unrelated to the complex base below, and mixing them
		 * would make a setter write the wrong definition.
		 */
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
		
		/**
		 * SESSION is held per instance, so this replaces the session of this instance only.
		 */
		void writeSession(Session session) {
			// Package-private, as is readSession, so only classes in
			// com.cydenex.ocen.operacion.servlets can replace or read this session.
			SESSION = session;
		}
		
		/**
		 * Returns this instance's session, the one last passed to its writeSession.
		 */
		Session readSession() {
			// Before any call to writeSession, this returns the default Session created with the
			// instance.
			return SESSION;
		}
		
		/**
		 * A default is created with each instance. The anonymous subclass overrides
		 * initialValue to build a new Session, and Session decides when that is called.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				// A plain Session is built here, not another instance of this anonymous subclass.
				return new Session();
			}
		};
	}
}
