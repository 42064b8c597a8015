/*
 * Builds the tree of exchange structures for one result. A root structure named
 * CenOpePtMobileLoadAlta holds seven list structures, and each list holds one repeatable record
 * type made of typed Long and String fields. Callers first fill each record through its setters,
 * then add the records to their list with addX, and finally attach each list to the root with the
 * matching setListaX. Each protected constructor registers its child definitions and keeps the
 * base index that the append call returns. Every setter then reaches its child as base plus a
 * fixed position, so the order of a definition array and the setter offsets must stay in step.
 * Only the public no-arg constructors install a StructureArrangerNudeImpl2.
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
 * Declares the seven list setters that a result of this shape must accept, on top of Result and
 * IValidable. Each one can throw InvalidResult, so every call site has to handle or propagate it.
 */
public interface ICenOpePtMobileLoadAltaResult extends Result, IValidable {
	@SuppressWarnings("all")
	public void setListaSolicitante(ListaSolicitante myListaSolicitante) throws InvalidResult;
	@SuppressWarnings("all")
	public void setListaEjecutorSuper(ListaEjecutorSuper myListaEjecutorSuper) throws InvalidResult;
	@SuppressWarnings("all")
	public void setListaAreas(ListaAreas myListaAreas) throws InvalidResult;
	@SuppressWarnings("all")
	public void setListaCamposObligatorios(ListaCamposObligatorios myListaCamposObligatorios) throws InvalidResult;
	@SuppressWarnings("all")
	public void setListaUsuariosArea(ListaUsuariosArea myListaUsuariosArea) throws InvalidResult;
	@SuppressWarnings("all")
	public void setListaEquipos(ListaEquipos myListaEquipos) throws InvalidResult;
	@SuppressWarnings("all")
	public void setListaUsuariosAutorizantes(ListaUsuariosAutorizantes myListaUsuariosAutorizantes) throws InvalidResult;

	/**
	 * Root structure, neither repeatable nor mandatory, whose seven children are the list types
	 * declared below. Its setters have the same signatures as the interface's, and each one places
	 * a single list instance in its own slot.
	 */
	class __CenOpePtMobileLoadAlta__ extends ExchangeStructure3 {
		/**
		 * Holds the base index returned when the seven list definitions were appended. Every
		 * setter adds a fixed position from 0 to 6 to it, which works because the constructor
		 * assigns it before any setter can run.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Held per instance, so each instance keeps its own Session. A writeSession call
		 * changes what readSession returns on that instance only.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
			};
		};

		/**
		 * Registers one prototype of each list, and the position of each entry is the offset its
		 * setter uses. Reordering this array without renumbering the setters would send a list
		 * into another list's slot. This constructor installs no arranger.
		 */
		protected __CenOpePtMobileLoadAlta__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,
					bRepeatable,
					bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new ListaSolicitante(),
					new ListaEjecutorSuper(),
					new ListaAreas(),
					new ListaCamposObligatorios(),
					new ListaUsuariosArea(),
					new ListaEquipos(),
					new ListaUsuariosAutorizantes() };
			// The returned value becomes the base for every complexDefinitions lookup in this
			// class. For example, if it were 3, setListaAreas would address slot 3 + 2 = 5 and
			// setListaEquipos slot 3 + 5 = 8.
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}
		/**
		 * Fixes the name and both flags through the protected constructor. The arranger is
		 * attached only after that constructor has registered the children, because the this()
		 * call has to come first.
		 */
		public __CenOpePtMobileLoadAlta__() {
			this("CenOpePtMobileLoadAlta",
					false,
					false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Replaces the Session of this instance only.
		 */
		void writeSession(Session session) {
			SESSION = session;
		}
		Session readSession() {
			return SESSION;
		}

		/**
		 * Fetches the final structure at base + 0 for writing and stores the list through
		 * writeOnlyInstance, then calls updateComplexStructure on that same definition. Every
		 * setter in this class repeats this write-then-update pair and changes only the offset.
		 */
		public void setListaSolicitante(ListaSolicitante myListaSolicitante) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(myListaSolicitante);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}

		/**
		 * Offset 1 is the second entry of the constructor's array, the ListaEjecutorSuper
		 * prototype.
		 */
		public void setListaEjecutorSuper(ListaEjecutorSuper myListaEjecutorSuper) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 1).writeOnlyInstance(myListaEjecutorSuper);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 1]);
		}

		/**
		 * Offset 2 matches ListaAreas, the third registered prototype.
		 */
		public void setListaAreas(ListaAreas myListaAreas) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 2).writeOnlyInstance(myListaAreas);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 2]);
		}

		/**
		 * Offset 3 matches ListaCamposObligatorios, the fourth registered prototype.
		 */
		public void setListaCamposObligatorios(ListaCamposObligatorios myListaCamposObligatorios) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 3).writeOnlyInstance(myListaCamposObligatorios);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 3]);
		}

		/**
		 * Offset 4 matches ListaUsuariosArea, the fifth registered prototype.
		 */
		public void setListaUsuariosArea(ListaUsuariosArea myListaUsuariosArea) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 4).writeOnlyInstance(myListaUsuariosArea);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 4]);
		}

		/**
		 * Offset 5 matches ListaEquipos, the sixth registered prototype.
		 */
		public void setListaEquipos(ListaEquipos myListaEquipos) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 5).writeOnlyInstance(myListaEquipos);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 5]);
		}

		/**
		 * Offset 6 is the last entry of the constructor's array, ListaUsuariosAutorizantes. Adding
		 * an eighth list would mean appending a prototype there and using offset 7.
		 */
		public void setListaUsuariosAutorizantes(ListaUsuariosAutorizantes myListaUsuariosAutorizantes) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 6).writeOnlyInstance(myListaUsuariosAutorizantes);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 6]);
		}

	}

	/**
	 * List named lista_solicitante that sits once under the root and holds
	 * ListaSolicitante.Usuario records. Those records are built repeatable, and they enter through
	 * addInstance rather than writeOnlyInstance.
	 */
	class ListaSolicitante extends ExchangeStructure3 {
		/**
		 * Base index of the single Usuario definition, and both addUsuario and removeUsuario use
		 * base + 0.
		 */
		private int nInitialComplexDefinition;

		protected ListaSolicitante(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,
					bRepeatable,
					bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new Usuario() };
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}
		public ListaSolicitante() {
			this("lista_solicitante",
					false,
					false);
			// Installs the arranger only after the name and flags are set and the Usuario
			// prototype is registered.
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Passes the record to addInstance on slot base + 0, then calls updateComplexStructure on
		 * that same definition. removeUsuario follows the same order.
		 */
		public void addUsuario(Usuario myUsuario) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myUsuario);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}

		/**
		 * Hands index unchanged to removeInstance. What happens for an index outside the current
		 * records depends on that call, not on this class.
		 */
		public void removeUsuario(int index) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(index);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}

		/**
		 * Record named usuario, built repeatable and not mandatory, with user_id as a Long at
		 * position 0 and user_name as a String at position 1.
		 */
		public static class Usuario extends ExchangeStructure3 {
			/**
			 * Base index for the two simple field definitions. setUserId writes base + 0 and
			 * setUserName writes base + 1.
			 */
			private int nInitialSimpleDefinition;

			protected Usuario(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName,
						bRepeatable,
						bMandatory);
				// The order of this array fixes the positions the setters use. Swapping the two
				// entries would make setUserId write into the user_name slot.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
						new ExchangeVariable_Long("user_id",
								""),
						new ExchangeVariable_String("user_name",
								"") };
				this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
			}
			public Usuario() {
				this("usuario",
						true,
						false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Wraps the primitive in a Long, the type user_id was declared with. It writes the
			 * value first and then calls updateSimpleStructure on the same definition.
			 */
			public void setUserId(long value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], new Long(value));
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}

			/**
			 * Passes the String on exactly as given, with no null or length check in this method.
			 */
			public void setUserName(String value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], value);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}

		}
	}

	/**
	 * Has the same shape as lista_solicitante under the name lista_ejecutor_super. Its Usuario is
	 * a separate nested type, so a ListaSolicitante.Usuario does not compile as an argument to
	 * this addUsuario.
	 */
	class ListaEjecutorSuper extends ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected ListaEjecutorSuper(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,
					bRepeatable,
					bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new Usuario() };
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}
		public ListaEjecutorSuper() {
			this("lista_ejecutor_super",
					false,
					false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Adds one ListaEjecutorSuper.Usuario at base + 0, then updates that definition.
		 */
		public void addUsuario(Usuario myUsuario) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myUsuario);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}

		/**
		 * Hands index straight to removeInstance on the only child slot.
		 */
		public void removeUsuario(int index) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(index);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}

		/**
		 * Uses the same field names and positions as ListaSolicitante.Usuario: user_id at base + 0
		 * and user_name at base + 1.
		 */
		public static class Usuario extends ExchangeStructure3 {
			private int nInitialSimpleDefinition;

			protected Usuario(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName,
						bRepeatable,
						bMandatory);
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
						new ExchangeVariable_Long("user_id",
								""),
						new ExchangeVariable_String("user_name",
								"") };
				this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
			}
			public Usuario() {
				this("usuario",
						true,
						false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Boxes the primitive into a Long before writing it, as in the other Usuario type.
			 */
			public void setUserId(long value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], new Long(value));
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}

			public void setUserName(String value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], value);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}

		}
	}

	/**
	 * List named lista_areas whose repeatable Area records go in and out through addArea and
	 * removeArea at base + 0.
	 */
	class ListaAreas extends ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected ListaAreas(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,
					bRepeatable,
					bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new Area() };
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}
		public ListaAreas() {
			this("lista_areas",
					false,
					false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void addArea(Area myArea) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myArea);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}

		public void removeArea(int index) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(index);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}

		/**
		 * Record named area that carries cod_area and des_area as Strings and filtrar as a Long.
		 */
		public static class Area extends ExchangeStructure3 {
			private int nInitialSimpleDefinition;

			protected Area(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName,
						bRepeatable,
						bMandatory);
				// Fixes the positions: cod_area is 0, des_area is 1 and filtrar is 2. setCodArea,
				// setDesArea and setFiltrar each add their position to the base.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
						new ExchangeVariable_String("cod_area",
								""),
						new ExchangeVariable_String("des_area",
								""),
						new ExchangeVariable_Long("filtrar",
								"") };
				this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
			}
			public Area() {
				this("area",
						true,
						false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setCodArea(String value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], value);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}

			public void setDesArea(String value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], value);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}

			/**
			 * filtrar takes a primitive, so the caller cannot leave the value empty through this
			 * setter. It is boxed before the write.
			 */
			public void setFiltrar(long value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], new Long(value));
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
			}

		}
	}

	/**
	 * List named lista_campos_obligatorios, holding repeatable CamposOblig records at its single
	 * child slot.
	 */
	class ListaCamposObligatorios extends ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected ListaCamposObligatorios(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,
					bRepeatable,
					bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new CamposOblig() };
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}
		public ListaCamposObligatorios() {
			this("lista_campos_obligatorios",
					false,
					false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Adds one record to slot base + 0 and then updates that definition, the same order used
		 * by removeCamposOblig.
		 */
		public void addCamposOblig(CamposOblig myCamposOblig) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myCamposOblig);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}

		public void removeCamposOblig(int index) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(index);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}

		/**
		 * Record named campos_oblig with four simple fields.
		 */
		public static class CamposOblig extends ExchangeStructure3 {
			private int nInitialSimpleDefinition;

			protected CamposOblig(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName,
						bRepeatable,
						bMandatory);
				// Fixes the positions: cod_campo is 0, des_campo is 1, ind_obligatorio (a Long) is
				// 2 and cod_nodo_asociado is 3. Each setter below hard-codes one of these
				// positions.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
						new ExchangeVariable_String("cod_campo",
								""),
						new ExchangeVariable_String("des_campo",
								""),
						new ExchangeVariable_Long("ind_obligatorio",
								""),
						new ExchangeVariable_String("cod_nodo_asociado",
								"") };
				this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
			}
			public CamposOblig() {
				this("campos_oblig",
						true,
						false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setCodCampo(String value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], value);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}

			public void setDesCampo(String value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], value);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}

			/**
			 * Boxes the primitive argument into a Long for ind_obligatorio at base + 2.
			 */
			public void setIndObligatorio(long value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], new Long(value));
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
			}

			/**
			 * Writes cod_nodo_asociado, the last field, at base + 3.
			 */
			public void setCodNodoAsociado(String value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], value);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 3]);
			}

		}
	}

	/**
	 * List named lista_usuarios_area holding repeatable UsuariosArea records.
	 */
	class ListaUsuariosArea extends ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected ListaUsuariosArea(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,
					bRepeatable,
					bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new UsuariosArea() };
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}
		public ListaUsuariosArea() {
			this("lista_usuarios_area",
					false,
					false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void addUsuariosArea(UsuariosArea myUsuariosArea) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myUsuariosArea);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}

		public void removeUsuariosArea(int index) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(index);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}

		/**
		 * Record named usuarios_area that pairs a Long user id with two String codes.
		 */
		public static class UsuariosArea extends ExchangeStructure3 {
			private int nInitialSimpleDefinition;

			protected UsuariosArea(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName,
						bRepeatable,
						bMandatory);
				// Fixes the positions: id_usu is 0, cod_area is 1 and cod_sub_area is 2. This
				// cod_area is a separate definition from the one in Area, and nothing here links
				// the two.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
						new ExchangeVariable_Long("id_usu",
								""),
						new ExchangeVariable_String("cod_area",
								""),
						new ExchangeVariable_String("cod_sub_area",
								"") };
				this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
			}
			public UsuariosArea() {
				this("usuarios_area",
						true,
						false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Boxes the primitive into a Long for id_usu at base + 0.
			 */
			public void setIdUsu(long value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], new Long(value));
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}

			public void setCodArea(String value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], value);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}

			/**
			 * Writes cod_sub_area at base + 2, the last of the three positions.
			 */
			public void setCodSubArea(String value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], value);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
			}

		}
	}

	/**
	 * List whose name string is ListaEquipos, and whose record name string is Equipo, exactly as
	 * written. The other lists in this file use lower-case names with underscores.
	 */
	class ListaEquipos extends ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected ListaEquipos(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,
					bRepeatable,
					bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new Equipo() };
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}
		public ListaEquipos() {
			this("ListaEquipos",
					false,
					false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Adds one Equipo at slot base + 0 and then updates that definition.
		 */
		public void addEquipo(Equipo myEquipo) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myEquipo);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}

		public void removeEquipo(int index) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(index);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}

		/**
		 * Record with ten simple fields: six Longs at positions 0 to 5 and four Strings at
		 * positions 6 to 9.
		 */
		public static class Equipo extends ExchangeStructure3 {
			private int nInitialSimpleDefinition;

			protected Equipo(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName,
						bRepeatable,
						bMandatory);
				// Five variables use a third constructor argument of true: id_sec_elementos,
				// id_sec_inventario, cod_funcional, nom_funcional and item_f. The other five use
				// the two-argument form. Positions 0 to 9 follow the order of this array, and each
				// setter below hard-codes one of them.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
						new ExchangeVariable_Long("id_sec_elementos",
								"",
								true),
						new ExchangeVariable_Long("id_sec_inventario",
								"",
								true),
						new ExchangeVariable_Long("num_nivel",
								""),
						new ExchangeVariable_Long("cod_estado_activo",
								""),
						new ExchangeVariable_Long("cod_estado_borrado",
								""),
						new ExchangeVariable_Long("cod_estado_disponible",
								""),
						new ExchangeVariable_String("cod_tipo_elemento",
								""),
						new ExchangeVariable_String("cod_funcional",
								"",
								true),
						new ExchangeVariable_String("nom_funcional",
								"",
								true),
						new ExchangeVariable_String("item_f",
								"",
								true) };
				this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
			}
			public Equipo() {
				this("Equipo",
						true,
						false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Unlike the Long setters of the other records, Equipo's Long setters take a boxed
			 * Long and pass it on unchanged. The caller's object, null included, therefore reaches
			 * writeFieldValueObj as is.
			 */
			public void setIdSecElementos(Long value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], value);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}

			public void setIdSecInventario(Long value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], value);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}

			public void setNumNivel(Long value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], value);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
			}

			/**
			 * Writes cod_estado_activo at base + 3. The three estado setters occupy positions 3, 4
			 * and 5 in that order.
			 */
			public void setCodEstadoActivo(Long value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], value);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 3]);
			}

			public void setCodEstadoBorrado(Long value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 4], value);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 4]);
			}

			public void setCodEstadoDisponible(Long value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 5], value);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 5]);
			}

			/**
			 * Writes cod_tipo_elemento at base + 6, the first of the String fields.
			 */
			public void setCodTipoElemento(String value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 6], value);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 6]);
			}

			public void setCodFuncional(String value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 7], value);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 7]);
			}

			public void setNomFuncional(String value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 8], value);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 8]);
			}

			/**
			 * Writes item_f at base + 9, the last position. A new field would have to be appended
			 * to the array and given offset 10.
			 */
			public void setItemF(String value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 9], value);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 9]);
			}

		}
	}

	/**
	 * List named lista_usuarios_autorizantes whose repeatable child record type is called
	 * ListaUsuarios.
	 */
	class ListaUsuariosAutorizantes extends ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected ListaUsuariosAutorizantes(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,
					bRepeatable,
					bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new ListaUsuarios() };
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}
		public ListaUsuariosAutorizantes() {
			this("lista_usuarios_autorizantes",
					false,
					false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Each ListaUsuarios record holds a single id_usu, so listing several users takes one call
		 * per user.
		 */
		public void addListaUsuarios(ListaUsuarios myListaUsuarios) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myListaUsuarios);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}

		public void removeListaUsuarios(int index) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(index);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}

		/**
		 * Record named lista_usuarios, built repeatable, with one Long field id_usu at position 0.
		 */
		public static class ListaUsuarios extends ExchangeStructure3 {
			private int nInitialSimpleDefinition;

			protected ListaUsuarios(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName,
						bRepeatable,
						bMandatory);
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
						new ExchangeVariable_Long("id_usu",
								"") };
				this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
			}
			public ListaUsuarios() {
				this("lista_usuarios",
						true,
						false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Boxes the primitive into a Long and writes it at base + 0, then updates that
			 * definition.
			 */
			public void setIdUsu(long value) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], new Long(value));
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}

		}
	}

}
