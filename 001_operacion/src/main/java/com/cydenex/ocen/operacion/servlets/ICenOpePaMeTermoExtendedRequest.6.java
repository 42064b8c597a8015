package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Request type whose payload is one CoSpBrTiCM structure holding repeatable "list" entries, each
 * with repeatable "datos" rows.
 */
public interface ICenOpePaMeTermoExtendedRequest
	extends Request, IValidable {

	/**
	 * Root structure holding only the "list" child definition. Getters throw InvalidRequest and
	 * mutators throw InvalidResult.
	 */
	public class CoSpBrTiCM extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected CoSpBrTiCM(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure [] complexDefinitions = {
				new List(),
			};
			// Accessors address the child as this returned offset plus a fixed index, so the array
			// order must match the indexes used below.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public CoSpBrTiCM() {
			this("CoSpBrTiCM", false, false);
			// The arranger is set only by this no-arg constructor, not by the protected one.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public int getListCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public List getList(int n) throws InvalidRequest {
			return (List)(List)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}

		public void addList(List list) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(list);
			// After changing the instances, the inherited definition at the same offset is
			// refreshed so the structure reflects the new contents.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeList(int n) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}


		/**
		 * Entry named "list", built as not repeatable and mandatory by the no-arg constructor. It
		 * has two simple fields and a repeatable "datos" child.
		 */
		public static class List extends ExchangeStructure {

			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;

			protected List(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable [] simpleDefinitions = {
					new ExchangeVariable_String("desGrupo", "", true),
					new ExchangeVariable_Long("id_secuencial_elementos", ""),
				};
				// Simple fields are indexed from this offset: 0 is desGrupo and 1 is
				// id_secuencial_elementos.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				ExchangeStructure [] complexDefinitions = {
					new Datos(),
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public List() {
				this("list", false, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			public int getDatosCount() throws InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}

			public Datos getDatos(int n) throws InvalidRequest {
				return (Datos)(Datos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
			}

			public void addDatos(Datos datos) throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(datos);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			public void removeDatos(int n) throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			public String getDesGrupo() throws InvalidRequest {
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

			public void setDesGrupo(String desGrupo) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], desGrupo);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			public Long getIdSecuencialElementos() throws InvalidRequest {
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			public void setIdSecuencialElementos(Long id_secuencial_elementos) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], id_secuencial_elementos);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			/**
			 * Row named "datos" with eight simple fields, addressed from nInitialSimpleDefinition
			 * at indexes 0 to 7 in the order of this array.
			 */
			public static class Datos extends ExchangeStructure {

				private int nInitialSimpleDefinition;

				protected Datos(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
					ExchangeVariable [] simpleDefinitions = {
						new ExchangeVariable_String("DesCombustible", "Descripcion del combustible", true),
						new ExchangeVariable_String("unidad", "", true),
						new ExchangeVariable_Long("id_tipo", "", true),
						new ExchangeVariable_String("des_tipo", "", true),
						new ExchangeVariable_Long("id_subtipo", "", true),
						new ExchangeVariable_String("des_subtipo", "", true),
						new ExchangeVariable_Long("nivel", "", true),
						new ExchangeVariable_Double("Valor", "", true),
					};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				public Datos() {
					this("datos", false, true);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				public String getDesCombustible() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
				}

				public void setDesCombustible(String DesCombustible) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], DesCombustible);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}

				public String getUnidad() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
				}

				public void setUnidad(String unidad) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], unidad);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}

				/**
				 * The primitive getters pass true and unbox the result, so a null read here would
				 * raise NullPointerException rather than return a value.
				 */
				public long getIdTipo() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true);
				}

				public void setIdTipo(long id_tipo) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(id_tipo));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}

				public String getDesTipo() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
				}

				public void setDesTipo(String des_tipo) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], des_tipo);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}

				public long getIdSubtipo() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true);
				}

				public void setIdSubtipo(long id_subtipo) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(id_subtipo));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
				}

				public String getDesSubtipo() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
				}

				public void setDesSubtipo(String des_subtipo) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], des_subtipo);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
				}

				public long getNivel() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true);
				}

				public void setNivel(long nivel) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(nivel));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
				}

				public double getValor() throws InvalidRequest {
					return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true);
				}

				public void setValor(double Valor) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Double(Valor));
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
				}

			}

			/**
			 * The iterator reads the live count on every call, so adds and removes made through it
			 * stay in step with the list.
			 */
			public java.util.Iterator getDatosIterator() {
				return new DatosIterator(this);
			}

			public class DatosIterator implements java.util.Iterator {
				private int nActualPos = 0;
				private boolean bRemoved = false;
				private List oContainer;

				protected DatosIterator(List oContainer) {
					this.oContainer = oContainer;
				}

				/**
				 * Iterator methods cannot throw checked exceptions, so InvalidRequest is rethrown
				 * as an unchecked exception.
				 */
				public boolean hasNext() {
					try {
						if (nActualPos >= oContainer.getDatosCount() || nActualPos < 0) return false;
						return true;
					} catch (InvalidRequest ir) {
						throw new IllegalStateException(ir.getMessage());
					}
				}

				public Object next() {
					try {
						if (nActualPos >= oContainer.getDatosCount() || nActualPos < 0)
							throw new java.util.NoSuchElementException();
						// A new element becomes current, so it may be removed again.
						bRemoved = false;
						return oContainer.getDatos(nActualPos++);
					} catch (InvalidRequest ir) {
						throw new java.util.NoSuchElementException(ir.getMessage());
					}
				}

				/**
				 * Removes the element last returned by next(). The position steps back one so the
				 * element that shifts into the freed slot is returned next. Example: after two
				 * next() calls the position is 2; remove deletes index 1 and sets the position to
				 * 1, so next() returns the former index 2.
				 */
				public void remove() {
					try {
						// Before any next() call the position is 0, so there is nothing to remove.
						if (nActualPos <= 0) throw new java.util.NoSuchElementException();
						// A second remove without an intervening next() would delete a different
						// element, so it is refused.
						if (bRemoved) throw new IllegalStateException("Current element already removed");
						bRemoved = true;
						oContainer.removeDatos(--nActualPos);
					} catch (InvalidResult ir) {
						throw new IllegalStateException(ir.getMessage());
					}
				}
			}

		}

		public java.util.Iterator getListIterator() {
			return new ListIterator(this);
		}

		/**
		 * Same position and removal rules as DatosIterator, applied to the "list" entries.
		 */
		public class ListIterator implements java.util.Iterator {
			private int nActualPos = 0;
			private boolean bRemoved = false;
			private CoSpBrTiCM oContainer;

			protected ListIterator(CoSpBrTiCM oContainer) {
				this.oContainer = oContainer;
			}

			public boolean hasNext() {
				try {
					if (nActualPos >= oContainer.getListCount() || nActualPos < 0) return false;
					return true;
				} catch (InvalidRequest ir) {
					throw new IllegalStateException(ir.getMessage());
				}
			}

			public Object next() {
				try {
					if (nActualPos >= oContainer.getListCount() || nActualPos < 0)
						throw new java.util.NoSuchElementException();
					bRemoved = false;
					return oContainer.getList(nActualPos++);
				} catch (InvalidRequest ir) {
					throw new java.util.NoSuchElementException(ir.getMessage());
				}
			}

			public void remove() {
				try {
					if (nActualPos <= 0) throw new java.util.NoSuchElementException();
					if (bRemoved) throw new IllegalStateException("Current element already removed");
					bRemoved = true;
					oContainer.removeList(--nActualPos);
				} catch (InvalidResult ir) {
					throw new IllegalStateException(ir.getMessage());
				}
			}
		}

	}

}
