/*
 * Builds a Swing JTree over one or more analysed systems in two steps. The constructor walks each
 * system's packages, their classes and their methods, and passes every record to a shared
 * HierarchyNode root together with the system's index and the number of systems. buildTree then
 * reads that root's children and wraps each HierarchyNode in a DefaultMutableTreeNode, so it
 * depends on the constructor having filled rootNode. createTree runs both steps in order.
 */
package com.dalmevel.jhawk.dataviewer;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;

public class SystemTreeBuilder {

  HierarchyNode rootNode;
  /**
   * A null grouping keeps the label All Systems, a null array fails at sr.length, and an empty
   * array leaves the root with no systems.
   */
  public SystemTreeBuilder(ParserSystemRecordInterface[] sr, String grouping) {
    rootNode = null;
    rootLabel = "All Systems";
    if (grouping != null)
      rootLabel = grouping;
    rootNode = new HierarchyNode(rootLabel, sr.length, 0);
    // Each system is registered before its packages, classes and methods, and all of them carry
    // the same index and total; with two systems, the calls carry (0, 2) and then (1, 2).
    for (int i = 0; i < sr.length; i++) {
      rootNode.addSystem(i, sr.length, sr[i]);
      addPackages(sr, i);
    }

  }

  public static JTree createTree(ParserSystemRecordInterface[] sr, String rootLabel) {
    return new SystemTreeBuilder(sr, rootLabel).buildTree();
  }

  private void addPackages(ParserSystemRecordInterface[] sr, int sysIndex) {
    // Each element of allPackages() is cast to ParserPackageRecordInterface, so another element
    // type throws ClassCastException; a null element is skipped together with its classes and
    // methods.
    Enumeration en = sr[sysIndex].allPackages().elements();
    while (en.hasMoreElements()) {
      ParserPackageRecordInterface pr = (ParserPackageRecordInterface) en.nextElement();
      if (pr != null) {
        rootNode.addPackage(sysIndex, sr.length, pr);
        addClasses(sr, sysIndex, pr);
      }
  }
  }

  private void addClasses(ParserSystemRecordInterface[] sr, int sysIndex, ParserPackageRecordInterface pr) {
    Enumeration en1 = pr.getClasses().elements();
    while (en1.hasMoreElements()) {
      ParserClassRecordInterface cr = (ParserClassRecordInterface) en1.nextElement();
      if (cr != null) {
        rootNode.addClass(sysIndex, sr.length, cr);
        addMethods(sr, sysIndex, cr);
      }
    }
  }

  private void addMethods(ParserSystemRecordInterface[] sr, int sysIndex, ParserClassRecordInterface cr) {
    Enumeration en2 = cr.getMethods().elements();
    while (en2.hasMoreElements()) {
      ParserMethodRecordInterface mr = (ParserMethodRecordInterface) en2.nextElement();
      if ( mr != null) {
        rootNode.addMethod(sysIndex, sr.length, mr);
      }
    }
  }

  // Builds a four-level tree: system, package, class, method
  public JTree buildTree() {
    // The label given here is replaced at once by setUserObject(this). DefaultMutableTreeNode
    // displays its user object's toString, so the root shows rootLabel, such as the grouping
    // argument.
    DefaultMutableTreeNode root = new DefaultMutableTreeNode("All Systems");
    root.setUserObject(this);
    // At every level, order follows each children collection's values, so the tree keeps whatever
    // order HierarchyNode stores.
    Collection col = rootNode.children.values();
    Iterator iter = col.iterator();
    for (; iter.hasNext();) {
      HierarchyNode systemNode = (HierarchyNode) iter.next();
      DefaultMutableTreeNode systemNodeTree = new DefaultMutableTreeNode(systemNode.name);
      for (Iterator iter2 = systemNode.children.values().iterator(); iter2.hasNext();) {
        HierarchyNode packageNode = (HierarchyNode) iter2.next();
        DefaultMutableTreeNode packageNodeTree = new DefaultMutableTreeNode(packageNode.name);
        for (Iterator iter3 = packageNode.children.values().iterator(); iter3.hasNext();) {
          HierarchyNode classNode = (HierarchyNode) iter3.next();
          DefaultMutableTreeNode classNodeTree = new DefaultMutableTreeNode(classNode.name);
          for (Iterator iter4 = classNode.children.values().iterator(); iter4.hasNext();) {
            HierarchyNode methodNode = (HierarchyNode) iter4.next();
            DefaultMutableTreeNode methodNodeTree = new DefaultMutableTreeNode(methodNode.name);
            // Each Swing node's user object is its HierarchyNode, which keeps the model object
            // reachable; the text shown is that node's toString, not the name passed to the
            // constructor.
            methodNodeTree.setUserObject(methodNode);
            classNodeTree.add(methodNodeTree);
          }
          classNodeTree.setUserObject(classNode);
          packageNodeTree.add(classNodeTree);
        }
        packageNodeTree.setUserObject(packageNode);
        systemNodeTree.add(packageNodeTree);
      }
      systemNodeTree.setUserObject(systemNode);
      root.add(systemNodeTree);
    }

    JTree tree = new JTree(root);
    tree.setLargeModel(true);
    // With the default tree model, a committed edit stores the edited value as the node's user
    // object, replacing the HierarchyNode.
    tree.setEditable(true);
    return tree;
  }

  @Override
  public String toString() {
    return rootLabel;
  }
  /**
   * Set once in the constructor and never null afterwards, because a null grouping falls back to
   * All Systems.
   */
  String rootLabel;
}
